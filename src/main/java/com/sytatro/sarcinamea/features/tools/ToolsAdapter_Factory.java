/*
 * Supplies ToolsAdapter instances to Dagger. Each get call builds a new adapter with its
 * no-argument constructor and passes it through the given members injector before returning it, so
 * no instance is shared across calls here.
 */
package com.sytatro.sarcinamea.features.tools;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ToolsAdapter_Factory implements Factory<ToolsAdapter> {
  private final MembersInjector<ToolsAdapter> toolsAdapterMembersInjector;

  public ToolsAdapter_Factory(MembersInjector<ToolsAdapter> toolsAdapterMembersInjector) {
    this.toolsAdapterMembersInjector = toolsAdapterMembersInjector;
  }

  @Override
  public ToolsAdapter get() {
    return MembersInjectors.injectMembers(
        toolsAdapterMembersInjector, new ToolsAdapter());
  }

  public static Factory<ToolsAdapter> create(
      MembersInjector<ToolsAdapter> toolsAdapterMembersInjector) {
    return new ToolsAdapter_Factory(toolsAdapterMembersInjector);
  }
}
