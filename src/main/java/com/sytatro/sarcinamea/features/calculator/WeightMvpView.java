package com.sytatro.sarcinamea.features.calculator;

import com.sytatro.sarcinamea.data.model.UserProfileView;
import com.sytatro.sarcinamea.data.model.response.Weight;
import com.sytatro.sarcinamea.features.base.MvpView;

import java.util.List;

/**
 * Weight calculator screen: the profile decides between the missing-data form and the history.
 */
public interface WeightMvpView extends MvpView {

    void showProgress(boolean isLoadingVisible);

    void showError(Throwable error);

    void showWeightHistory(List<Weight> data);

    void showNecessaryDataMissing();

    void showUserProfile(UserProfileView userProfileView);
}
