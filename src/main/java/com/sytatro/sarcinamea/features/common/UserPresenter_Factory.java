/*
 * Builds UserPresenter instances for Dagger. The providers are stored at construction and resolved
 * only when get is called. Each get call pulls one value from each of the three providers,
 * constructs a presenter, and runs the members injector on it. The static create method is the
 * entry point that returns the factory.
 */
package com.sytatro.sarcinamea.features.common;

import com.sytatro.sarcinamea.data.DataManager;
import com.sytatro.sarcinamea.data.repositories.UserRepository;
import com.sytatro.sarcinamea.util.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserPresenter_Factory<T extends UserMvpView> implements Factory<UserPresenter<T>> {
  private final MembersInjector<UserPresenter<T>> userPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public UserPresenter_Factory(MembersInjector<UserPresenter<T>> userPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.userPresenterMembersInjector = userPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public UserPresenter<T> get() {
    // Creates a new presenter on every call. The constructor arguments are fetched in declaration
    // order, and member injection runs only after construction finishes.
    return MembersInjectors.injectMembers(userPresenterMembersInjector, new UserPresenter<T>(dataManagerProvider.get(), userRepositoryProvider.get(), preferencesHelperProvider.get()));
  }

  /**
   * The type parameter T is fixed when the factory is created, and every presenter it returns
   * shares that view type.
   */
  public static <T extends UserMvpView> Factory<UserPresenter<T>> create(MembersInjector<UserPresenter<T>> userPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new UserPresenter_Factory<T>(userPresenterMembersInjector, dataManagerProvider, userRepositoryProvider, preferencesHelperProvider);
  }
}
