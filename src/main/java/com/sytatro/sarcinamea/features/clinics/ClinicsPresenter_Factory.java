/*
 * Builds ClinicsPresenter instances for dependency injection. get() constructs a new presenter
 * from one DataManager taken from the provider, runs the members injector over it and returns that
 * same instance. create only wraps the constructor, so callers receive the factory typed as
 * Factory<ClinicsPresenter>.
 */
package com.sytatro.sarcinamea.features.clinics;

import com.sytatro.sarcinamea.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClinicsPresenter_Factory implements Factory<ClinicsPresenter> {
  private final MembersInjector<ClinicsPresenter> clinicsPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ClinicsPresenter_Factory(
      MembersInjector<ClinicsPresenter> clinicsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.clinicsPresenterMembersInjector = clinicsPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ClinicsPresenter get() {
    // No instance is cached here, so each call yields a new presenter.
    return MembersInjectors.injectMembers(
        clinicsPresenterMembersInjector, new ClinicsPresenter(dataManagerProvider.get()));
  }

  public static Factory<ClinicsPresenter> create(
      MembersInjector<ClinicsPresenter> clinicsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ClinicsPresenter_Factory(clinicsPresenterMembersInjector, dataManagerProvider);
  }
}
