/*
 * View contract the doctors presenter drives: it hands over loaded doctors, toggles a loading
 * indicator and reports failures.
 */
package com.sytatro.sarcinamea.features.doctors;

import com.sytatro.sarcinamea.data.model.response.DoctorInfoResponse;
import com.sytatro.sarcinamea.features.base.MvpView;

import java.util.List;

public interface DoctorsListMvpView extends MvpView {

  void addDoctors(List<DoctorInfoResponse> doctors);

  void showLoading(boolean show);

  void showError(Throwable e);

}
