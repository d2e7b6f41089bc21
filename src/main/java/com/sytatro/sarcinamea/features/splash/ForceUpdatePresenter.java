/*
 * Asks the backend whether an update must be forced, and passes the answer to the attached view
 * together with the store's latest version. The request runs on an I/O thread and its results come
 * back on the main thread. Its disposable is handed to addDisposable on subscribe.
 */
package com.sytatro.sarcinamea.features.splash;

import com.sytatro.sarcinamea.data.DataManager;
import com.sytatro.sarcinamea.features.base.BasePresenter;
import com.sytatro.sarcinamea.util.UpdateHelper;
import com.sytatro.sarcinamea.util.rx.scheduler.SchedulerUtils;

import javax.inject.Inject;

public class ForceUpdatePresenter extends BasePresenter<ForceUpdateMvpView> {

  private final DataManager dataManager;

  @Inject
  public ForceUpdatePresenter(DataManager dataManager, UpdateHelper updateHelper) {
    this.dataManager = dataManager;
  }

  @Override
  public void attachView(ForceUpdateMvpView mvpView) {
    super.attachView(mvpView);
  }

  public void checkForceUpdate(String version, String latestVersion) {
    dataManager.checkForceUpdate(version)
        .compose(SchedulerUtils.ioToMain())
        .doOnSubscribe(this::addDisposable)
        .subscribe(response -> {
          // The view may have detached while the request was in flight, so each callback checks
          // for it before using it.
          if (isViewAttached()) {
            getView().onSuccessAnswer(response, latestVersion);
          }
        }, throwable -> {
          if (isViewAttached()) {
            getView().onErrorAnswer();
          }
        });
  }

}
