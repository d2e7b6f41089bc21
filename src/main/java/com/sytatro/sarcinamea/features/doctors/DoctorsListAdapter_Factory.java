/*
 * Supplies DoctorsListAdapter instances for injection. Each get builds a fresh adapter with the
 * no-argument constructor, runs the stored members injector on it, and then returns it.
 */
package com.sytatro.sarcinamea.features.doctors;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DoctorsListAdapter_Factory implements Factory<DoctorsListAdapter> {
  private final MembersInjector<DoctorsListAdapter> doctorsListAdapterMembersInjector;

  public DoctorsListAdapter_Factory(
      MembersInjector<DoctorsListAdapter> doctorsListAdapterMembersInjector) {
    this.doctorsListAdapterMembersInjector = doctorsListAdapterMembersInjector;
  }

  @Override
  public DoctorsListAdapter get() {
    return MembersInjectors.injectMembers(
        doctorsListAdapterMembersInjector, new DoctorsListAdapter());
  }

  /**
   * Static entry point that wraps the given members injector in a new factory.
   */
  public static Factory<DoctorsListAdapter> create(
      MembersInjector<DoctorsListAdapter> doctorsListAdapterMembersInjector) {
    return new DoctorsListAdapter_Factory(doctorsListAdapterMembersInjector);
  }
}
