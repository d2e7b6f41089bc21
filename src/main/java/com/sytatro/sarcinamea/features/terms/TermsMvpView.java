/*
 * Callbacks that TermsPresenter drives while loading a category: the loading indicator, the
 * failure, and the loaded category.
 */
package com.sytatro.sarcinamea.features.terms;

import com.sytatro.sarcinamea.data.model.response.Category;
import com.sytatro.sarcinamea.features.base.MvpView;

public interface TermsMvpView extends MvpView {

  void showLoading(boolean show);

  void errorLoading(Throwable error);

  void showTermsAndConditions(Category category);
}
