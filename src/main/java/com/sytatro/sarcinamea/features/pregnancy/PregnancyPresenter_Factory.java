/*
 * Creates PregnancyPresenter instances for Dagger. Each get() reads one value from each of the
 * three providers and passes them to the constructor in the order data manager, preferences
 * helper, user repository. It then runs the members injector on the new presenter. The static
 * create method wraps the four dependencies in a factory.
 */
package com.sytatro.sarcinamea.features.pregnancy;

import com.sytatro.sarcinamea.data.DataManager;
import com.sytatro.sarcinamea.data.repositories.UserRepository;
import com.sytatro.sarcinamea.util.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PregnancyPresenter_Factory implements Factory<PregnancyPresenter> {
  /**
   * Applied to every presenter after construction, for any members injected outside the
   * constructor.
   */
  private final MembersInjector<PregnancyPresenter> pregnancyPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PregnancyPresenter_Factory(
      MembersInjector<PregnancyPresenter> pregnancyPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.pregnancyPresenterMembersInjector = pregnancyPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PregnancyPresenter get() {
    // The providers are queried on each call, so every get() builds a new presenter from the
    // values they return at that moment.
    return MembersInjectors.injectMembers(
        pregnancyPresenterMembersInjector,
        new PregnancyPresenter(
            dataManagerProvider.get(),
            preferencesHelperProvider.get(),
            userRepositoryProvider.get()));
  }

  /**
   * Same as the constructor; it only returns the result typed as Factory.
   */
  public static Factory<PregnancyPresenter> create(
      MembersInjector<PregnancyPresenter> pregnancyPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PregnancyPresenter_Factory(
        pregnancyPresenterMembersInjector,
        dataManagerProvider,
        preferencesHelperProvider,
        userRepositoryProvider);
  }
}
