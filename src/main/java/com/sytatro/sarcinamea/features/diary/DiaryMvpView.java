/*
 * Callbacks that DiaryPresenter drives on the diary screen: progress, errors, and the entry lists
 * for a day and for a month.
 */
package com.sytatro.sarcinamea.features.diary;

import com.sytatro.sarcinamea.data.model.response.Diary;
import com.sytatro.sarcinamea.features.base.MvpView;

import java.util.List;

public interface DiaryMvpView extends MvpView {
    void showProgress(boolean show);

    void showError(Throwable e);

    void onGetDiaryForDay(List<Diary> diaries);

    void onGetDiaryForMonth (List<Diary> diaries);
}
