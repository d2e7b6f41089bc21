/*
 * Supplies NameListAdapter to Dagger. get() constructs a fresh adapter and runs the members
 * injector over it, so no two consumers share rows or a click stream.
 */
package com.sytatro.sarcinamea.features.names;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Unscoped: every get() builds a new adapter.
 */
public final class NameListAdapter_Factory implements Factory<NameListAdapter> {
  private final MembersInjector<NameListAdapter> nameListAdapterMembersInjector;

  public NameListAdapter_Factory(MembersInjector<NameListAdapter> nameListAdapterMembersInjector) {
    this.nameListAdapterMembersInjector = nameListAdapterMembersInjector;
  }

  @Override
  public NameListAdapter get() {
    // injectMembers returns the adapter it was given once member injection has run.
    return MembersInjectors.injectMembers(
        nameListAdapterMembersInjector, new NameListAdapter());
  }

  public static Factory<NameListAdapter> create(
      MembersInjector<NameListAdapter> nameListAdapterMembersInjector) {
    return new NameListAdapter_Factory(nameListAdapterMembersInjector);
  }
}
