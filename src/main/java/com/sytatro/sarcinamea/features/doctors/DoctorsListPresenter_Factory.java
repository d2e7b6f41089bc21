/*
 * Supplies DoctorsListPresenter instances for injection. Each get asks the DataManager provider
 * for a data manager, passes it to the presenter's constructor, and then runs the members injector
 * on the new presenter. Every call builds a new presenter; nothing here caches one across calls.
 */
package com.sytatro.sarcinamea.features.doctors;

import com.sytatro.sarcinamea.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DoctorsListPresenter_Factory implements Factory<DoctorsListPresenter> {
  private final MembersInjector<DoctorsListPresenter> doctorsListPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public DoctorsListPresenter_Factory(
      MembersInjector<DoctorsListPresenter> doctorsListPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.doctorsListPresenterMembersInjector = doctorsListPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DoctorsListPresenter get() {
    return MembersInjectors.injectMembers(
        doctorsListPresenterMembersInjector,
        new DoctorsListPresenter(dataManagerProvider.get()));
  }

  /**
   * Static entry point that stores both arguments in a new factory without calling either.
   */
  public static Factory<DoctorsListPresenter> create(
      MembersInjector<DoctorsListPresenter> doctorsListPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new DoctorsListPresenter_Factory(
        doctorsListPresenterMembersInjector, dataManagerProvider);
  }
}
