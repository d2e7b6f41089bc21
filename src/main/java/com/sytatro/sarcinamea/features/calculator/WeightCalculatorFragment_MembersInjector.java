/*
 * Fills the injectable fields of a WeightCalculatorFragment from four providers. The update helper
 * goes through the base-fragment injector; the adapter, presenter and date format are assigned
 * directly. Each injectMembers call asks every provider once. Whether the fragment receives fresh
 * or shared objects is therefore decided by the providers' scopes, not here.
 */
package com.sytatro.sarcinamea.features.calculator;

import com.sytatro.sarcinamea.features.base.BaseFragment_MembersInjector;
import com.sytatro.sarcinamea.util.UpdateHelper;

import dagger.MembersInjector;

import java.text.DateFormat;

import javax.inject.Provider;

public final class WeightCalculatorFragment_MembersInjector
    implements MembersInjector<WeightCalculatorFragment> {
  private final Provider<UpdateHelper> updateHelperProvider;

  private final Provider<WeightAdapter> adapterProvider;

  private final Provider<WeightPresenter> presenterProvider;

  private final Provider<DateFormat> dateFormatProvider;

  public WeightCalculatorFragment_MembersInjector(
      Provider<UpdateHelper> updateHelperProvider,
      Provider<WeightAdapter> adapterProvider,
      Provider<WeightPresenter> presenterProvider,
      Provider<DateFormat> dateFormatProvider) {
    this.updateHelperProvider = updateHelperProvider;
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
    this.dateFormatProvider = dateFormatProvider;
  }

  public static MembersInjector<WeightCalculatorFragment> create(
      Provider<UpdateHelper> updateHelperProvider,
      Provider<WeightAdapter> adapterProvider,
      Provider<WeightPresenter> presenterProvider,
      Provider<DateFormat> dateFormatProvider) {
    return new WeightCalculatorFragment_MembersInjector(
        updateHelperProvider, adapterProvider, presenterProvider, dateFormatProvider);
  }

  @Override
  public void injectMembers(WeightCalculatorFragment instance) {
    // Fails fast with a clear message instead of a NullPointerException deeper inside an
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields first, then this fragment's own fields in declaration order.
    BaseFragment_MembersInjector.injectUpdateHelper(instance, updateHelperProvider);
    // Direct assignment from this class means these fragment fields cannot be private. Renaming or
    // changing the type of any of them requires the same change here.
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.dateFormat = dateFormatProvider.get();
  }

  /**
   * Each static helper sets one field alone, the same way injectMembers does, for callers that
   * inject fields one at a time.
   */
  public static void injectAdapter(
      WeightCalculatorFragment instance, Provider<WeightAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(
      WeightCalculatorFragment instance, Provider<WeightPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectDateFormat(
      WeightCalculatorFragment instance, Provider<DateFormat> dateFormatProvider) {
    instance.dateFormat = dateFormatProvider.get();
  }
}
