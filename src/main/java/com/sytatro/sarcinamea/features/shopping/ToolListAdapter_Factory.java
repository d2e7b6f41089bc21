/*
 * get() makes the adapter with its no-argument constructor and passes it through
 * MembersInjectors.injectMembers, which runs the given members injector on it and returns the same
 * object. create only wraps the injector in a new factory.
 */
package com.sytatro.sarcinamea.features.shopping;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Unscoped: every get() builds a new adapter.
 */
public final class ToolListAdapter_Factory implements Factory<ToolListAdapter> {
  private final MembersInjector<ToolListAdapter> toolListAdapterMembersInjector;

  public ToolListAdapter_Factory(MembersInjector<ToolListAdapter> toolListAdapterMembersInjector) {
    this.toolListAdapterMembersInjector = toolListAdapterMembersInjector;
  }

  @Override
  public ToolListAdapter get() {
    return MembersInjectors.injectMembers(
        toolListAdapterMembersInjector, new ToolListAdapter());
  }

  public static Factory<ToolListAdapter> create(
      MembersInjector<ToolListAdapter> toolListAdapterMembersInjector) {
    return new ToolListAdapter_Factory(toolListAdapterMembersInjector);
  }
}
