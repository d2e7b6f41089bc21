/*
 * Fills the injected fields of a DoctorListFragment. injectMembers first sets the base fragment's
 * update helper through BaseFragment_MembersInjector, then the presenter and adapter from their
 * providers. The static inject methods each set one field, for callers that inject fields
 * separately.
 */
package com.sytatro.sarcinamea.features.doctors;

import com.sytatro.sarcinamea.features.base.BaseFragment_MembersInjector;
import com.sytatro.sarcinamea.util.UpdateHelper;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class DoctorListFragment_MembersInjector implements MembersInjector<DoctorListFragment> {
  private final Provider<UpdateHelper> updateHelperProvider;

  private final Provider<DoctorsListPresenter> doctorsListPresenterProvider;

  private final Provider<DoctorsListAdapter> adapterProvider;

  public DoctorListFragment_MembersInjector(
      Provider<UpdateHelper> updateHelperProvider,
      Provider<DoctorsListPresenter> doctorsListPresenterProvider,
      Provider<DoctorsListAdapter> adapterProvider) {
    this.updateHelperProvider = updateHelperProvider;
    this.doctorsListPresenterProvider = doctorsListPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<DoctorListFragment> create(
      Provider<UpdateHelper> updateHelperProvider,
      Provider<DoctorsListPresenter> doctorsListPresenterProvider,
      Provider<DoctorsListAdapter> adapterProvider) {
    return new DoctorListFragment_MembersInjector(
        updateHelperProvider, doctorsListPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(DoctorListFragment instance) {
    // Throws a NullPointerException carrying this message before any field is touched, so a null
    // fragment is never partly injected.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseFragment_MembersInjector.injectUpdateHelper(instance, updateHelperProvider);
    // Each injection takes a value from the provider, so whether the fragment gets a shared or a
    // fresh presenter and adapter depends on the provider's scope.
    instance.doctorsListPresenter = doctorsListPresenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectDoctorsListPresenter(
      DoctorListFragment instance,
      Provider<DoctorsListPresenter> doctorsListPresenterProvider) {
    instance.doctorsListPresenter = doctorsListPresenterProvider.get();
  }

  public static void injectAdapter(
      DoctorListFragment instance, Provider<DoctorsListAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
