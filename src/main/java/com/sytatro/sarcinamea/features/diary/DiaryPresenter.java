/*
 * Loads and deletes diary entries through DiaryRepository, composed with SchedulerUtils.ioToMain,
 * and hands results to the attached DiaryMvpView. Each subscription is registered with the base
 * presenter through addDisposable, both in doOnSubscribe and for the returned disposable. A delete
 * reloads the entry's day. Day results go to onGetDiaryForDay and month results to
 * onGetDiaryForMonth, and each error is logged and passed to showError.
 */
package com.sytatro.sarcinamea.features.diary;

import android.util.Log;

import com.sytatro.sarcinamea.data.DataManager;
import com.sytatro.sarcinamea.data.model.response.Diary;
import com.sytatro.sarcinamea.data.repositories.DiaryRepository;
import com.sytatro.sarcinamea.features.base.BasePresenter;
import com.sytatro.sarcinamea.injection.ConfigPersistent;
import com.sytatro.sarcinamea.util.rx.scheduler.SchedulerUtils;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import org.joda.time.LocalDate;

@ConfigPersistent
public class DiaryPresenter extends BasePresenter<DiaryMvpView> {

    public static final String TAG = "DiaryPresenter";

    private final DataManager dataManager;
    private DiaryRepository diaryRepository;

    @Inject
    public DiaryPresenter(DataManager dataManager, DiaryRepository diaryRepository) {
        this.dataManager = dataManager;
        this.diaryRepository = diaryRepository;
    }

    /**
     * After a successful delete, the entry's day is reloaded, which then refreshes the month
     * marks. A failure is logged and shown by the view.
     */
    public void deleteDiary(Diary diary) {
        // Needs an attached view, since both callbacks use getView.
        checkViewAttached();
        addDisposable(diaryRepository
                .deleteDiary(diary)
                .compose(SchedulerUtils.ioToMain())
                .doOnSubscribe(this::addDisposable)
                .subscribe(() -> {
                    // Reloads the deleted entry's day, so the list and the marks reflect the
                    // removal.
                    getDiaryForDay(diary.getDate());
                }, throwable -> {
                    Log.d(TAG, "deleteDiary: " + throwable.getMessage());
                    getView().showError(throwable);
                }));
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * Errors are logged and shown by the view.
     */
    public void getDiaryForDay(Date date) {
        // Unlike the other two methods, this one does not call checkViewAttached before it starts.
        addDisposable(diaryRepository
                .getDiaryForDay(date)
                .compose(SchedulerUtils.ioToMain())
                .doOnSubscribe(this::addDisposable)
                .subscribe(diary -> getView().onGetDiaryForDay(diary),
                        throwable -> {
                            Log.d(TAG, "getDiaryForDay: " + throwable.getMessage());
                            getView().showError(throwable);
                        }));
    }

    public void getDiaryForMonth(Calendar calendar) {
        checkViewAttached();
        // Only the month and year of the calendar's time are used, and the day is ignored.
        LocalDate date = LocalDate.fromDateFields(calendar.getTime());
        // Two-digit month number, e.g. "03" or "11"
        String monthNumber = String.format("%02d", date.getMonthOfYear());
        String year = String.valueOf(date.getYear());
        // The repository is queried by the zero-padded month string and the decimal year string.
        addDisposable(diaryRepository
                .getDiaryForMonth(monthNumber, year)
                .compose(SchedulerUtils.ioToMain())
                .doOnSubscribe(this::addDisposable)
                .subscribe(diaries -> getView().onGetDiaryForMonth(diaries),
                        throwable -> {
                            Log.d(TAG, "getDiaryForMonth: " + throwable.getMessage());
                            getView().showError(throwable);
                        }));

    }
}
