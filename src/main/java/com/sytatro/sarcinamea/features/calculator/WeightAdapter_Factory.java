/*
 * Dagger factory for WeightAdapter. It keeps the members injector and the DateFormat provider
 * passed to create. get() builds the adapter through its constructor first and only then hands it
 * to the members injector, so constructor arguments are set before any field injection runs.
 */
package com.sytatro.sarcinamea.features.calculator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.text.DateFormat;

import javax.inject.Provider;

/**
 * Builds a new WeightAdapter with the DateFormat from the provider on every get().
 */
public final class WeightAdapter_Factory implements Factory<WeightAdapter> {
  private final MembersInjector<WeightAdapter> weightAdapterMembersInjector;

  private final Provider<DateFormat> dateFormatProvider;

  public WeightAdapter_Factory(MembersInjector<WeightAdapter> weightAdapterMembersInjector,
      Provider<DateFormat> dateFormatProvider) {
    this.weightAdapterMembersInjector = weightAdapterMembersInjector;
    this.dateFormatProvider = dateFormatProvider;
  }

  @Override
  public WeightAdapter get() {
    // The provider is asked on every call. Whether adapters share one DateFormat depends on that
    // provider's scope.
    return MembersInjectors.injectMembers(
        weightAdapterMembersInjector, new WeightAdapter(dateFormatProvider.get()));
  }

  public static Factory<WeightAdapter> create(
      MembersInjector<WeightAdapter> weightAdapterMembersInjector,
      Provider<DateFormat> dateFormatProvider) {
    return new WeightAdapter_Factory(weightAdapterMembersInjector, dateFormatProvider);
  }
}
