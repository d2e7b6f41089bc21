/*
 * Fills a ToolsFragment's injected fields from Dagger providers. injectMembers first lets the base
 * fragment's injector set the update helper, then takes a ToolsAdapter from its provider. Each
 * call asks the provider again, so what the fragment gets depends on how that provider is scoped.
 */
package com.sytatro.sarcinamea.features.tools;

import com.sytatro.sarcinamea.features.base.BaseFragment_MembersInjector;
import com.sytatro.sarcinamea.util.UpdateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToolsFragment_MembersInjector implements MembersInjector<ToolsFragment> {
  private final Provider<UpdateHelper> updateHelperProvider;

  private final Provider<ToolsAdapter> toolsAdapterProvider;

  public ToolsFragment_MembersInjector(
      Provider<UpdateHelper> updateHelperProvider,
      Provider<ToolsAdapter> toolsAdapterProvider) {
    this.updateHelperProvider = updateHelperProvider;
    this.toolsAdapterProvider = toolsAdapterProvider;
  }

  public static MembersInjector<ToolsFragment> create(
      Provider<UpdateHelper> updateHelperProvider,
      Provider<ToolsAdapter> toolsAdapterProvider) {
    return new ToolsFragment_MembersInjector(updateHelperProvider, toolsAdapterProvider);
  }

  @Override
  public void injectMembers(ToolsFragment instance) {
    // A null fragment fails at once, before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUpdateHelper(instance, updateHelperProvider);
    instance.toolsAdapter = toolsAdapterProvider.get();
  }

  /**
   * Sets only the adapter field and leaves the update helper as it was.
   */
  public static void injectToolsAdapter(
      ToolsFragment instance, Provider<ToolsAdapter> toolsAdapterProvider) {
    instance.toolsAdapter = toolsAdapterProvider.get();
  }
}
