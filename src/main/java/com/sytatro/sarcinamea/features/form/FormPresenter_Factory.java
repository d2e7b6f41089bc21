/*
 * Builds FormPresenter instances for Dagger. get() takes one value from each of the four
 * constructor providers, constructs a new presenter, then passes it through the members injector
 * before returning it. create is a static shortcut to the constructor with the same arguments.
 */
package com.sytatro.sarcinamea.features.form;

import com.sytatro.sarcinamea.data.DataManager;
import com.sytatro.sarcinamea.data.repositories.ToolItemRepository;
import com.sytatro.sarcinamea.data.repositories.UserRepository;
import com.sytatro.sarcinamea.util.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FormPresenter_Factory implements Factory<FormPresenter> {
  /**
   * Applied to each new presenter after construction, for any injection that the constructor does
   * not cover.
   */
  private final MembersInjector<FormPresenter> formPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ToolItemRepository> toolItemRepositoryProvider;

  /**
   * The constructor only stores the providers; no provider is called until get().
   */
  public FormPresenter_Factory(
      MembersInjector<FormPresenter> formPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ToolItemRepository> toolItemRepositoryProvider) {
    this.formPresenterMembersInjector = formPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.toolItemRepositoryProvider = toolItemRepositoryProvider;
  }

  @Override
  public FormPresenter get() {
    // Each call builds a new FormPresenter, because this factory keeps no instance between calls;
    // the providers are called in constructor argument order.
    return MembersInjectors.injectMembers(
        formPresenterMembersInjector,
        new FormPresenter(
            dataManagerProvider.get(),
            preferencesHelperProvider.get(),
            userRepositoryProvider.get(),
            toolItemRepositoryProvider.get()));
  }

  public static Factory<FormPresenter> create(
      MembersInjector<FormPresenter> formPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ToolItemRepository> toolItemRepositoryProvider) {
    return new FormPresenter_Factory(
        formPresenterMembersInjector,
        dataManagerProvider,
        preferencesHelperProvider,
        userRepositoryProvider,
        toolItemRepositoryProvider);
  }
}
