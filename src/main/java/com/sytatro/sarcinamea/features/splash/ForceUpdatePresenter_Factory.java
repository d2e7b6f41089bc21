/*
 * Dagger factory that builds ForceUpdatePresenter from providers for its two constructor
 * arguments. It then runs the presenter's members injector on the new instance before returning
 * it.
 */
package com.sytatro.sarcinamea.features.splash;

import com.sytatro.sarcinamea.data.DataManager;
import com.sytatro.sarcinamea.util.UpdateHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForceUpdatePresenter_Factory implements Factory<ForceUpdatePresenter> {
  private final MembersInjector<ForceUpdatePresenter> forceUpdatePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<UpdateHelper> updateHelperProvider;

  public ForceUpdatePresenter_Factory(
      MembersInjector<ForceUpdatePresenter> forceUpdatePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<UpdateHelper> updateHelperProvider) {
    this.forceUpdatePresenterMembersInjector = forceUpdatePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.updateHelperProvider = updateHelperProvider;
  }

  @Override
  public ForceUpdatePresenter get() {
    // Each call builds a fresh presenter with newly fetched dependencies. Nothing is cached here,
    // so any sharing of one instance comes from the scope of whoever calls get().
    return MembersInjectors.injectMembers(
        forceUpdatePresenterMembersInjector,
        new ForceUpdatePresenter(dataManagerProvider.get(), updateHelperProvider.get()));
  }

  public static Factory<ForceUpdatePresenter> create(
      MembersInjector<ForceUpdatePresenter> forceUpdatePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<UpdateHelper> updateHelperProvider) {
    // Static form of the constructor, returning the factory under its Factory interface.
    return new ForceUpdatePresenter_Factory(forceUpdatePresenterMembersInjector, dataManagerProvider, updateHelperProvider);
  }
}
