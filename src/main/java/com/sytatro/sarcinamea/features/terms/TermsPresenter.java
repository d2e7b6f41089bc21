/*
 * Loads a category list by key through DataManager and shows its first entry in the attached
 * TermsMvpView. The request runs off the main thread and its results are delivered on the main
 * thread. Its disposable is handed to addDisposable on subscribe. Every outcome first clears the
 * loading indicator.
 */
package com.sytatro.sarcinamea.features.terms;

import com.sytatro.sarcinamea.data.DataManager;
import com.sytatro.sarcinamea.data.model.response.Category;
import com.sytatro.sarcinamea.features.base.BasePresenter;
import com.sytatro.sarcinamea.injection.ConfigPersistent;
import com.sytatro.sarcinamea.util.rx.scheduler.SchedulerUtils;

import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class TermsPresenter extends BasePresenter<TermsMvpView> {

  private final DataManager dataManager;

  @Inject
  public TermsPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  @Override
  public void attachView(TermsMvpView mvpView) {
    super.attachView(mvpView);
  }

  /**
   * The loading indicator is cleared before the error is shown, because showLoading also hides the
   * error view.
   */
  private void onError(Throwable t) {
    getView().showLoading(false);
    getView().errorLoading(t);
  }

  public void getTermsAndConditions(String id) {
    checkViewAttached();
    getView().showLoading(true);

    dataManager.getCategoriesForKey(id)
        .compose(SchedulerUtils.ioToMain())
        .doOnSubscribe(this::addDisposable)
        .subscribe(this::onGetTermsAndConditionsSuccess, this::onError);
  }

  private void onGetTermsAndConditionsSuccess(List<Category> categories) {
    getView().showLoading(false);
    // Only the first category is shown. An empty list is reported as an error, so
    // showLoading(false) runs twice on that path.
    if (categories.size() > 0) {
      getView().showTermsAndConditions(categories.get(0));
    } else {
      onError(new Throwable("Empty terms and conditions received"));
    }
  }
}
