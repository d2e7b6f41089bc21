/*
 * Fills the injected fields of a ClinicsFragment that already exists. injectMembers first injects
 * the base fragment's update helper, then takes a presenter from its provider into the
 * package-visible clinicsPresenter field. The static injectClinicsPresenter does only the second
 * step.
 */
package com.sytatro.sarcinamea.features.clinics;

import com.sytatro.sarcinamea.features.base.BaseFragment_MembersInjector;
import com.sytatro.sarcinamea.util.UpdateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClinicsFragment_MembersInjector implements MembersInjector<ClinicsFragment> {
  private final Provider<UpdateHelper> updateHelperProvider;

  private final Provider<ClinicsPresenter> clinicsPresenterProvider;

  public ClinicsFragment_MembersInjector(
      Provider<UpdateHelper> updateHelperProvider,
      Provider<ClinicsPresenter> clinicsPresenterProvider) {
    this.updateHelperProvider = updateHelperProvider;
    this.clinicsPresenterProvider = clinicsPresenterProvider;
  }

  public static MembersInjector<ClinicsFragment> create(
      Provider<UpdateHelper> updateHelperProvider,
      Provider<ClinicsPresenter> clinicsPresenterProvider) {
    return new ClinicsFragment_MembersInjector(updateHelperProvider, clinicsPresenterProvider);
  }

  @Override
  public void injectMembers(ClinicsFragment instance) {
    // A null instance fails with a NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before this class's own field.
    BaseFragment_MembersInjector.injectUpdateHelper(instance, updateHelperProvider);
    instance.clinicsPresenter = clinicsPresenterProvider.get();
  }

  public static void injectClinicsPresenter(
      ClinicsFragment instance, Provider<ClinicsPresenter> clinicsPresenterProvider) {
    instance.clinicsPresenter = clinicsPresenterProvider.get();
  }
}
