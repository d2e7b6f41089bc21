/*
 * Declares the callbacks that a user presenter can drive: a progress toggle, delivery of a loaded
 * profile, and error reporting.
 */
package com.sytatro.sarcinamea.features.common;

import com.sytatro.sarcinamea.data.model.UserProfileView;
import com.sytatro.sarcinamea.features.base.MvpView;

public interface UserMvpView extends MvpView {
    void showProgress(boolean show);
    void showUserProfile(UserProfileView user);
    void showError(Throwable throwable);
}
