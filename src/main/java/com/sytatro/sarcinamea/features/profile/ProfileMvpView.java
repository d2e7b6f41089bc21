package com.sytatro.sarcinamea.features.profile;

import com.sytatro.sarcinamea.features.common.UserMvpView;

/**
 * Profile screen contract: the user view methods plus showing pregnancy data.
 */
public interface ProfileMvpView extends UserMvpView {
    void showPregnancyData();
}
