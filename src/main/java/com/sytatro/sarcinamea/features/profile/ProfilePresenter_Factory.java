/*
 * Creates ProfilePresenter instances for Dagger. Each get() reads a fresh value from each of the
 * four providers and passes them to the constructor in the order data manager, user repository,
 * preferences helper, decimal format. It then runs the members injector on the new presenter
 * before returning it. The static create method wraps the dependencies in a new factory. Adding a
 * constructor parameter to ProfilePresenter needs a matching provider field, constructor argument
 * and get() argument here, in the same order.
 */
package com.sytatro.sarcinamea.features.profile;

import com.sytatro.sarcinamea.data.DataManager;
import com.sytatro.sarcinamea.data.repositories.UserRepository;
import com.sytatro.sarcinamea.util.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.text.DecimalFormat;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  /**
   * Applied to each presenter after construction, for any members injected outside the
   * constructor.
   */
  private final MembersInjector<ProfilePresenter> profilePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * Supplies the formatter that ProfilePresenter stores at construction.
   */
  private final Provider<DecimalFormat> decimalFormatProvider;

  public ProfilePresenter_Factory(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DecimalFormat> decimalFormatProvider) {
    this.profilePresenterMembersInjector = profilePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.decimalFormatProvider = decimalFormatProvider;
  }

  @Override
  public ProfilePresenter get() {
    // The providers are queried on every call, so each get() builds a separate presenter.
    return MembersInjectors.injectMembers(
        profilePresenterMembersInjector,
        new ProfilePresenter(
            dataManagerProvider.get(),
            userRepositoryProvider.get(),
            preferencesHelperProvider.get(),
            decimalFormatProvider.get()));
  }

  /**
   * Same as the constructor; it only returns the result typed as Factory.
   */
  public static Factory<ProfilePresenter> create(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DecimalFormat> decimalFormatProvider) {
    return new ProfilePresenter_Factory(
        profilePresenterMembersInjector,
        dataManagerProvider,
        userRepositoryProvider,
        preferencesHelperProvider,
        decimalFormatProvider);
  }
}
