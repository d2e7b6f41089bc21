/*
 * Builds MainPresenter for Dagger. get() takes a DataManager, a UserRepository and a
 * PreferencesHelper from the providers, passes them to the constructor, and then runs the members
 * injector on the new object. Nothing is cached here, so every get() creates a new presenter. Any
 * @ConfigPersistent reuse has to come from the component that wraps this factory.
 */
package com.sytatro.sarcinamea.features.main;

import com.sytatro.sarcinamea.data.DataManager;
import com.sytatro.sarcinamea.data.repositories.UserRepository;
import com.sytatro.sarcinamea.util.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public MainPresenter_Factory(MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public MainPresenter get() {
    // Constructor arguments come first and member injection second, so injected members are never
    // set before the constructor has finished; MembersInjectors.injectMembers returns the same
    // instance it was given.
    return MembersInjectors.injectMembers(mainPresenterMembersInjector, new MainPresenter(dataManagerProvider.get(), userRepositoryProvider.get(), preferencesHelperProvider.get()));
  }

  public static Factory<MainPresenter> create(MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new MainPresenter_Factory(mainPresenterMembersInjector, dataManagerProvider, userRepositoryProvider, preferencesHelperProvider);
  }
}
