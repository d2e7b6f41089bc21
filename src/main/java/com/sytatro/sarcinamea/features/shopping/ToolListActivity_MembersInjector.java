/*
 * Fills a ToolListActivity's update helper, adapter and presenter fields from the three providers
 * given at construction. injectMembers asks each provider in turn, so whether the activity gets a
 * shared or a fresh object depends only on that provider. The static inject methods each set one
 * field for callers that hold their own provider. The fields are written directly, so they must be
 * visible from this package.
 */
package com.sytatro.sarcinamea.features.shopping;

import com.sytatro.sarcinamea.util.UpdateHelper;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ToolListActivity_MembersInjector implements MembersInjector<ToolListActivity> {
  private final Provider<UpdateHelper> updateHelperProvider;

  private final Provider<ToolListAdapter> toolListAdapterProvider;

  private final Provider<ShoppingPresenter> shoppingPresenterProvider;

  public ToolListActivity_MembersInjector(Provider<UpdateHelper> updateHelperProvider,
      Provider<ToolListAdapter> toolListAdapterProvider,
      Provider<ShoppingPresenter> shoppingPresenterProvider) {
    this.updateHelperProvider = updateHelperProvider;
    this.toolListAdapterProvider = toolListAdapterProvider;
    this.shoppingPresenterProvider = shoppingPresenterProvider;
  }

  public static MembersInjector<ToolListActivity> create(
      Provider<UpdateHelper> updateHelperProvider,
      Provider<ToolListAdapter> toolListAdapterProvider,
      Provider<ShoppingPresenter> shoppingPresenterProvider) {
    return new ToolListActivity_MembersInjector(updateHelperProvider, toolListAdapterProvider, shoppingPresenterProvider);
  }

  @Override
  public void injectMembers(ToolListActivity instance) {
    // A null activity fails here with this message, before any provider is asked for an instance.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.updateHelper = updateHelperProvider.get();
    instance.toolListAdapter = toolListAdapterProvider.get();
    instance.shoppingPresenter = shoppingPresenterProvider.get();
  }

  public static void injectToolListAdapter(ToolListActivity instance,
      Provider<ToolListAdapter> toolListAdapterProvider) {
    // Unlike injectMembers, this makes no null check on the activity, so a null instance ends in a
    // NullPointerException at the assignment.
    instance.toolListAdapter = toolListAdapterProvider.get();
  }

  public static void injectShoppingPresenter(ToolListActivity instance,
      Provider<ShoppingPresenter> shoppingPresenterProvider) {
    instance.shoppingPresenter = shoppingPresenterProvider.get();
  }
}
