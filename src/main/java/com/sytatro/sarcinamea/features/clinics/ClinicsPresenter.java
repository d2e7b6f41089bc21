/*
 * Fetches filtered locations for ClinicsFragment through DataManager and reports them back through
 * ClinicsMvpView. Each request turns the loading indicator on, and either outcome turns it off
 * before delivering the list or the error.
 */
package com.sytatro.sarcinamea.features.clinics;

import com.sytatro.sarcinamea.data.DataManager;
import com.sytatro.sarcinamea.features.base.BasePresenter;
import com.sytatro.sarcinamea.injection.ConfigPersistent;
import com.sytatro.sarcinamea.util.rx.scheduler.SchedulerUtils;

import javax.inject.Inject;

@ConfigPersistent
public class ClinicsPresenter extends BasePresenter<ClinicsMvpView> {

    private final DataManager dataManager;

    @Inject
    ClinicsPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(ClinicsMvpView mvpView) {
        super.attachView(mvpView);
    }

    void getLocations(String typeFilter, String cityFilter, String specialityFilter) {
        checkViewAttached();
        getView().showLoading(true);
        // The subscription is added to the presenter's disposables when it starts. The success
        // branch passes response.body() unchecked, so a null body reaches showLocations, which
        // treats it like an empty result.
        dataManager.getLocations(typeFilter, cityFilter, specialityFilter)
                .compose(SchedulerUtils.ioToMain())
                .doOnSubscribe(this::addDisposable)
                .subscribe(
                        response -> {
                            getView().showLoading(false);
                            getView().showLocations(response.body());
                        },
                        error -> {
                            getView().showLoading(false);
                            getView().showError(error);
                        }
                );
    }

}
