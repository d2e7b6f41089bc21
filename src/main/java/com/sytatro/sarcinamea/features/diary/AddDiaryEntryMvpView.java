/*
 * Callbacks the presenter uses to drive the add-entry screen: progress, errors, the image preview
 * and save success.
 */
package com.sytatro.sarcinamea.features.diary;

import android.graphics.Bitmap;

import com.sytatro.sarcinamea.features.base.MvpView;

public interface AddDiaryEntryMvpView extends MvpView{
    void showProgress(boolean show);

    void showError(Throwable error);

    void showPreview(Bitmap thumbnail);

    void addDiarySuccess();
}
