/*
 * Loads the doctors list for an attached view in two chained network steps: a guest login, then
 * the doctors request. Each step runs on an io scheduler and delivers its result on the main
 * thread. The loading indicator is switched on before the login and switched off by whichever
 * outcome ends the chain, success or an error from either step.
 */
package com.sytatro.sarcinamea.features.doctors;

import com.sytatro.sarcinamea.data.DataManager;
import com.sytatro.sarcinamea.data.model.response.DoctorsInfoRequest;
import com.sytatro.sarcinamea.data.model.response.LoginRequest;
import com.sytatro.sarcinamea.features.base.BasePresenter;
import com.sytatro.sarcinamea.injection.ConfigPersistent;
import com.sytatro.sarcinamea.util.rx.scheduler.SchedulerUtils;

import javax.inject.Inject;

@ConfigPersistent
public class DoctorsListPresenter extends BasePresenter<DoctorsListMvpView> {

  private DataManager dataManager;

  @Inject
  public DoctorsListPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  @Override
  public void attachView(DoctorsListMvpView mvpView) {
    super.attachView(mvpView);
  }

  // Logs in with the guest account first, then loads the doctors.
  void getDoctorsInfo(DoctorsInfoRequest request) {
    // Guards the getView calls below, which need an attached view.
    checkViewAttached();
    getView().showLoading(true);
    dataManager.loginPrivate(new LoginRequest("guest.user@service.example", "GUEST_PASSWORD_PLACEHOLDER"))
        .compose(SchedulerUtils.ioToMain())
        .doOnSubscribe(this::addDisposable)
        .subscribe(response -> {
              dataManager.getDoctorsInfo(request)
                  .compose(SchedulerUtils.ioToMain())
                  .doOnSubscribe(this::addDisposable)
                  .subscribe(doctorsResponse -> {
                    getView().showLoading(false);
                    getView().addDoctors(doctorsResponse.getDoctorInfoResponses());
                  }, throwable -> {
                    getView().showLoading(false);
                    getView().showError(throwable);
                  });
            },
            throwable -> {
              getView().showLoading(false);
              getView().showError(throwable);
            });
  }
}
