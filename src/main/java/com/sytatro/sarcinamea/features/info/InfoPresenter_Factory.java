/*
 * Builds a new InfoPresenter on each get() call: the constructor receives the DataManager from its
 * provider, then the members injector fills any injected fields of the new presenter before it is
 * returned. create only stores its two arguments.
 */
package com.sytatro.sarcinamea.features.info;

import com.sytatro.sarcinamea.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InfoPresenter_Factory implements Factory<InfoPresenter> {
  private final MembersInjector<InfoPresenter> infoPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public InfoPresenter_Factory(
      MembersInjector<InfoPresenter> infoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.infoPresenterMembersInjector = infoPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public InfoPresenter get() {
    // Construction comes first, since member injection needs an existing instance.
    return MembersInjectors.injectMembers(
        infoPresenterMembersInjector, new InfoPresenter(dataManagerProvider.get()));
  }

  public static Factory<InfoPresenter> create(
      MembersInjector<InfoPresenter> infoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new InfoPresenter_Factory(infoPresenterMembersInjector, dataManagerProvider);
  }
}
