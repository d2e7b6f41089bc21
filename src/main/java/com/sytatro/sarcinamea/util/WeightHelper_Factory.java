/*
 * Builds a WeightHelper by taking a Context and a DecimalFormat from its two providers; create is
 * a static shortcut for the constructor.
 */
package com.sytatro.sarcinamea.util;

import android.content.Context;

import dagger.internal.Factory;

import java.text.DecimalFormat;

import javax.inject.Provider;

public final class WeightHelper_Factory implements Factory<WeightHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<DecimalFormat> decimalFormatProvider;

  public WeightHelper_Factory(Provider<Context> contextProvider,
      Provider<DecimalFormat> decimalFormatProvider) {
    this.contextProvider = contextProvider;
    this.decimalFormatProvider = decimalFormatProvider;
  }

  @Override
  public WeightHelper get() {
    // Each call constructs a new instance and fetches fresh values from both providers, and get
    // itself caches nothing.
    return new WeightHelper(contextProvider.get(), decimalFormatProvider.get());
  }

  public static Factory<WeightHelper> create(
      Provider<Context> contextProvider, Provider<DecimalFormat> decimalFormatProvider) {
    return new WeightHelper_Factory(contextProvider, decimalFormatProvider);
  }
}
