/*
 * Passes diary reads and writes straight to the database's diary DAO, one call per method, and
 * returns the DAO's RxJava types unchanged so that callers choose the threads. Queries for a
 * single day take a Date, while queries for a month take strings.
 */
package com.sytatro.sarcinamea.data.repositories;

import com.sytatro.sarcinamea.data.model.response.Diary;
import com.sytatro.sarcinamea.data.persistance.SarcinaMeaDatabase;
import com.sytatro.sarcinamea.util.PreferencesHelper;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DiaryRepository {

    private final PreferencesHelper preferenceHelper;
    private SarcinaMeaDatabase database;

    @Inject
    public DiaryRepository(PreferencesHelper preferenceHelper, SarcinaMeaDatabase database) {
        this.preferenceHelper = preferenceHelper;
        this.database = database;
    }

    public Completable addDiary(Diary diary) {
        return database.diaryDao().insert(diary);
    }

    /**
     * Hands the Date to the DAO as given, and the DAO query decides how it maps to a day.
     */
    public Single<List<Diary>> getDiaryForDay(Date date) {
        return database.diaryDao().getDiaryForDay(date);
    }

    /**
     * Month ("MM") and year ("yyyy") arrive as strings, unlike the Date used per day, so both must
     * match the format the DAO query compares against.
     */
    public Single<List<Diary>> getDiaryForMonth(String month, String year) {
        return database.diaryDao().getDiaryForMonth(month, year);
    }

    /**
     * Removal goes through the DAO's delete and is given the Diary object itself rather than an
     * id.
     */
    public Completable deleteDiary(Diary diary) {
        return database.diaryDao().delete(diary);
    }
}
