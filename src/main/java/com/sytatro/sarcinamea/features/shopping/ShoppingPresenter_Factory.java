/*
 * Builds ShoppingPresenter instances for Dagger. get() takes a DataManager, a UserRepository and a
 * ToolItemRepository from their providers and calls the constructor. It then passes the new
 * presenter through the members injector before returning it. create is a static shortcut for the
 * constructor. Each get() call builds a new presenter; any reuse under the ConfigPersistent scope
 * has to come from whatever holds this factory.
 */
package com.sytatro.sarcinamea.features.shopping;

import com.sytatro.sarcinamea.data.DataManager;
import com.sytatro.sarcinamea.data.repositories.ToolItemRepository;
import com.sytatro.sarcinamea.data.repositories.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShoppingPresenter_Factory implements Factory<ShoppingPresenter> {
  private final MembersInjector<ShoppingPresenter> shoppingPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ToolItemRepository> toolItemRepositoryProvider;

  public ShoppingPresenter_Factory(
      MembersInjector<ShoppingPresenter> shoppingPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ToolItemRepository> toolItemRepositoryProvider) {
    this.shoppingPresenterMembersInjector = shoppingPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.toolItemRepositoryProvider = toolItemRepositoryProvider;
  }

  @Override
  public ShoppingPresenter get() {
    // Members injection runs only after the constructor has returned, so fields set by the
    // injector are not yet available inside the constructor.
    return MembersInjectors.injectMembers(
        shoppingPresenterMembersInjector,
        new ShoppingPresenter(
            dataManagerProvider.get(),
            userRepositoryProvider.get(),
            toolItemRepositoryProvider.get()));
  }

  public static Factory<ShoppingPresenter> create(
      MembersInjector<ShoppingPresenter> shoppingPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ToolItemRepository> toolItemRepositoryProvider) {
    return new ShoppingPresenter_Factory(
        shoppingPresenterMembersInjector,
        dataManagerProvider,
        userRepositoryProvider,
        toolItemRepositoryProvider);
  }
}
