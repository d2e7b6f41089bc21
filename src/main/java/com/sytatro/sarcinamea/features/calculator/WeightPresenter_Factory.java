/*
 * Builds WeightPresenter instances on demand for dependency injection. Each get() call takes one
 * value from each of the five providers, passes them to the WeightPresenter constructor, then
 * hands the new object to the members injector for field injection before returning it. The static
 * create method only wraps the constructor, so a caller receives the factory typed as
 * Factory<WeightPresenter>.
 */
package com.sytatro.sarcinamea.features.calculator;

import com.sytatro.sarcinamea.data.DataManager;
import com.sytatro.sarcinamea.data.repositories.UserRepository;
import com.sytatro.sarcinamea.data.repositories.WeightRepository;
import com.sytatro.sarcinamea.util.WeightHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.text.DateFormat;

import javax.inject.Provider;

public final class WeightPresenter_Factory implements Factory<WeightPresenter> {
  /**
   * Runs after construction; MembersInjectors.injectMembers applies it to the new presenter and
   * returns that same instance.
   */
  private final MembersInjector<WeightPresenter> weightPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DateFormat> dateFormatProvider;

  private final Provider<WeightHelper> weightHelperProvider;

  private final Provider<WeightRepository> weightRepositoryProvider;

  public WeightPresenter_Factory(
      MembersInjector<WeightPresenter> weightPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DateFormat> dateFormatProvider,
      Provider<WeightHelper> weightHelperProvider,
      Provider<WeightRepository> weightRepositoryProvider) {
    this.weightPresenterMembersInjector = weightPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.weightHelperProvider = weightHelperProvider;
    this.weightRepositoryProvider = weightRepositoryProvider;
  }

  @Override
  public WeightPresenter get() {
    // Nothing is cached here, so every call yields a new presenter. Each provider is read once per
    // call, so whether dependencies are shared between presenters depends only on what the
    // providers return.
    return MembersInjectors.injectMembers(
        weightPresenterMembersInjector,
        new WeightPresenter(
            dataManagerProvider.get(),
            userRepositoryProvider.get(),
            dateFormatProvider.get(),
            weightHelperProvider.get(),
            weightRepositoryProvider.get()));
  }

  public static Factory<WeightPresenter> create(
      MembersInjector<WeightPresenter> weightPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DateFormat> dateFormatProvider,
      Provider<WeightHelper> weightHelperProvider,
      Provider<WeightRepository> weightRepositoryProvider) {
    return new WeightPresenter_Factory(
        weightPresenterMembersInjector,
        dataManagerProvider,
        userRepositoryProvider,
        dateFormatProvider,
        weightHelperProvider,
        weightRepositoryProvider);
  }
}
