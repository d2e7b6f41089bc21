package com.sytatro.sarcinamea.data.persistance;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.sytatro.sarcinamea.data.model.response.Diary;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Day and month lookups are turned into [from, to) bounds in the device's time zone, so an entry
 * stored with a time of day still belongs to its calendar day.
 */
@Dao
public abstract class DiaryDao {

    @Insert
    public abstract Completable insert(Diary diary);

    @Delete
    public abstract Completable delete(Diary diary);

    @Query("SELECT * FROM Diary WHERE date >= :from AND date < :to ORDER BY date, id")
    abstract Single<List<Diary>> getDiaryBetween(Date from, Date to);

    public Single<List<Diary>> getDiaryForDay(Date day) {
        Calendar from = Calendar.getInstance();
        from.setTime(day);
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        from.set(Calendar.MILLISECOND, 0);
        Calendar to = (Calendar) from.clone();
        to.add(Calendar.DAY_OF_MONTH, 1);
        return getDiaryBetween(from.getTime(), to.getTime());
    }

    /**
     * Takes the month as "MM" (01-12) and the year as "yyyy", as DiaryPresenter sends them.
     */
    public Single<List<Diary>> getDiaryForMonth(String month, String year) {
        Calendar from = Calendar.getInstance();
        from.clear();
        from.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
        Calendar to = (Calendar) from.clone();
        to.add(Calendar.MONTH, 1);
        return getDiaryBetween(from.getTime(), to.getTime());
    }
}
