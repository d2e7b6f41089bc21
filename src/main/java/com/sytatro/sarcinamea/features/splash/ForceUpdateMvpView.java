/*
 * Callback contract through which the splash screen receives the outcome of the backend
 * force-update check.
 */
package com.sytatro.sarcinamea.features.splash;

import com.sytatro.sarcinamea.data.model.response.ForceUpdateResponse;
import com.sytatro.sarcinamea.features.base.MvpView;

public interface ForceUpdateMvpView extends MvpView {

    void onSuccessAnswer(ForceUpdateResponse response, String latestVersion);

    void onErrorAnswer();
}
