/*
 * Fills the injected fields of a ShoppingFragment from two providers. The UpdateHelper field
 * declared by BaseFragment is set through BaseFragment_MembersInjector, and the fragment's own
 * toolsAdapter is set directly. injectMembers sets both fields, while the static
 * injectToolsAdapter sets only the adapter.
 */
package com.sytatro.sarcinamea.features.shopping;

import com.sytatro.sarcinamea.features.base.BaseFragment_MembersInjector;
import com.sytatro.sarcinamea.features.tools.ToolsAdapter;
import com.sytatro.sarcinamea.util.UpdateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingFragment_MembersInjector implements MembersInjector<ShoppingFragment> {
   private final Provider<UpdateHelper> updateHelperProvider;

   private final Provider<ToolsAdapter> toolsAdapterProvider;

   public ShoppingFragment_MembersInjector(Provider<UpdateHelper> updateHelperProvider,
       Provider<ToolsAdapter> toolsAdapterProvider) {
     this.updateHelperProvider = updateHelperProvider;
     this.toolsAdapterProvider = toolsAdapterProvider;
   }

  public static MembersInjector<ShoppingFragment> create(
      Provider<UpdateHelper> updateHelperProvider, Provider<ToolsAdapter> toolsAdapterProvider) {
    return new ShoppingFragment_MembersInjector(updateHelperProvider, toolsAdapterProvider);
  }

  @Override
  public void injectMembers(ShoppingFragment instance) {
    // A null instance is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUpdateHelper(instance, updateHelperProvider);
    // The provider is asked on each injection, so whether fragments share one adapter depends on
    // how that provider is scoped.
    instance.toolsAdapter = toolsAdapterProvider.get();
  }

  public static void injectToolsAdapter(ShoppingFragment instance,
      Provider<ToolsAdapter> toolsAdapterProvider) {
    instance.toolsAdapter = toolsAdapterProvider.get();
  }
}
