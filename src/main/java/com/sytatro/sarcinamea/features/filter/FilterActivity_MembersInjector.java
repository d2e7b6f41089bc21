/*
 * Fills FilterActivity's injected fields from Dagger providers. injectMembers sets updateHelper,
 * filterPresenter and filterAdapter in one pass, while the two static helpers each set a single
 * field. Every field gets whatever its provider's get() returns at that moment, so whether two
 * injections share an instance depends on how each provider is scoped.
 */
package com.sytatro.sarcinamea.features.filter;

import com.sytatro.sarcinamea.util.UpdateHelper;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class FilterActivity_MembersInjector implements MembersInjector<FilterActivity> {
  private final Provider<UpdateHelper> updateHelperProvider;

  private final Provider<FilterPresenter> filterPresenterProvider;

  private final Provider<FilterAdapter> filterAdapterProvider;

  public FilterActivity_MembersInjector(Provider<UpdateHelper> updateHelperProvider,
      Provider<FilterPresenter> filterPresenterProvider,
      Provider<FilterAdapter> filterAdapterProvider) {
    this.updateHelperProvider = updateHelperProvider;
    this.filterPresenterProvider = filterPresenterProvider;
    this.filterAdapterProvider = filterAdapterProvider;
  }

  public static MembersInjector<FilterActivity> create(
      Provider<UpdateHelper> updateHelperProvider,
      Provider<FilterPresenter> filterPresenterProvider,
      Provider<FilterAdapter> filterAdapterProvider) {
    return new FilterActivity_MembersInjector(updateHelperProvider, filterPresenterProvider, filterAdapterProvider);
  }

  @Override
  public void injectMembers(FilterActivity instance) {
    // Fails fast with this message instead of a bare NullPointerException on the first field
    // write.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Only injectMembers sets updateHelper; no single-field helper exists for it.
    instance.updateHelper = updateHelperProvider.get();
    instance.filterPresenter = filterPresenterProvider.get();
    instance.filterAdapter = filterAdapterProvider.get();
  }

  public static void injectFilterPresenter(FilterActivity instance,
      Provider<FilterPresenter> filterPresenterProvider) {
    instance.filterPresenter = filterPresenterProvider.get();
  }

  public static void injectFilterAdapter(FilterActivity instance,
      Provider<FilterAdapter> filterAdapterProvider) {
    instance.filterAdapter = filterAdapterProvider.get();
  }
}
