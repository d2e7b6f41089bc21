/*
 * Fills a LocationFiltersFragment's injected fields: injectMembers rejects a null instance with a
 * NullPointerException, then hands the UpdateHelper provider to BaseFragment_MembersInjector, so
 * the only field set is the one declared in the base fragment.
 */
package com.sytatro.sarcinamea.features.clinics;

import com.sytatro.sarcinamea.features.base.BaseFragment_MembersInjector;
import com.sytatro.sarcinamea.util.UpdateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationFiltersFragment_MembersInjector
    implements MembersInjector<LocationFiltersFragment> {
  private final Provider<UpdateHelper> updateHelperProvider;

  public LocationFiltersFragment_MembersInjector(Provider<UpdateHelper> updateHelperProvider) {
    this.updateHelperProvider = updateHelperProvider;
  }

  /**
   * Static factory with the same effect as calling the constructor.
   */
  public static MembersInjector<LocationFiltersFragment> create(
      Provider<UpdateHelper> updateHelperProvider) {
    return new LocationFiltersFragment_MembersInjector(updateHelperProvider);
  }

  @Override
  public void injectMembers(LocationFiltersFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUpdateHelper(instance, updateHelperProvider);
  }
}
