/*
 * Builds a new FilterPresenter on each get(). It takes the DataManager from its provider at that
 * moment, passes it to the constructor, and runs the members injector on the new presenter before
 * returning it.
 */
package com.sytatro.sarcinamea.features.filter;

import com.sytatro.sarcinamea.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FilterPresenter_Factory implements Factory<FilterPresenter> {
  private final MembersInjector<FilterPresenter> filterPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public FilterPresenter_Factory(
      MembersInjector<FilterPresenter> filterPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.filterPresenterMembersInjector = filterPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FilterPresenter get() {
    // get() keeps no instance itself, so every call yields a fresh presenter.
    return MembersInjectors.injectMembers(
        filterPresenterMembersInjector, new FilterPresenter(dataManagerProvider.get()));
  }

  public static Factory<FilterPresenter> create(
      MembersInjector<FilterPresenter> filterPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new FilterPresenter_Factory(filterPresenterMembersInjector, dataManagerProvider);
  }
}
