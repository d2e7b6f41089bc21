/*
 * Callbacks the form presenter makes on its view to report progress, errors and each finished
 * step.
 */
package com.sytatro.sarcinamea.features.form;

import com.sytatro.sarcinamea.features.base.MvpView;

public interface FormMvpView  extends MvpView {
    void showProgress(boolean show);

    void showError(Throwable e);

    void showSuccess();

    void onCaptchaSuccess();

    void onWritePresetNamesSucces();
}
