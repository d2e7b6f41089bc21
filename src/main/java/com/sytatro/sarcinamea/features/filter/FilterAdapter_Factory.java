/*
 * Dagger factory for FilterAdapter: each get() builds a new adapter with the no-argument
 * constructor and runs the members injector on it before returning it.
 */
package com.sytatro.sarcinamea.features.filter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FilterAdapter_Factory implements Factory<FilterAdapter> {
  private final MembersInjector<FilterAdapter> filterAdapterMembersInjector;

  public FilterAdapter_Factory(MembersInjector<FilterAdapter> filterAdapterMembersInjector) {
    this.filterAdapterMembersInjector = filterAdapterMembersInjector;
  }

  @Override
  public FilterAdapter get() {
    return MembersInjectors.injectMembers(filterAdapterMembersInjector, new FilterAdapter());
  }

  public static Factory<FilterAdapter> create(
      MembersInjector<FilterAdapter> filterAdapterMembersInjector) {
    return new FilterAdapter_Factory(filterAdapterMembersInjector);
  }
}
