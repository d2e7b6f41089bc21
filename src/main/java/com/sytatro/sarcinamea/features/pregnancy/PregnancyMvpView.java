/*
 * Callbacks the pregnancy presenter uses to push results to the screen: category lists, load
 * errors and loading state, on top of those inherited from UserMvpView.
 */
package com.sytatro.sarcinamea.features.pregnancy;

import com.sytatro.sarcinamea.data.model.response.Category;
import com.sytatro.sarcinamea.features.common.UserMvpView;

import java.util.List;

/**
 * Interface for pregnancies screen.
 */

public interface PregnancyMvpView extends UserMvpView {

    void showError(Throwable error);

    void showLoading(boolean pullToRefresh);

    void showCategories(List<Category> categories);

}
