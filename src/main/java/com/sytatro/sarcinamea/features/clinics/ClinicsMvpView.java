/*
 * Callbacks ClinicsPresenter uses to report a location request to ClinicsFragment: loading state,
 * the result list, or the error.
 */
package com.sytatro.sarcinamea.features.clinics;

import com.sytatro.sarcinamea.data.model.response.LocationsResponse;
import com.sytatro.sarcinamea.features.base.MvpView;

import java.util.List;

interface ClinicsMvpView extends MvpView {

    void showLoading(boolean loading);

    void showLocations(List<LocationsResponse> locationsResponses);

    void showError(Throwable error);
}
