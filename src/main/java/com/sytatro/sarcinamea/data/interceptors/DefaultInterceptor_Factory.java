/*
 * Dagger factory for DefaultInterceptor that supplies a preferences helper and two String values,
 * app id first and then app secret. It can work through providers or take the values directly.
 */
package com.sytatro.sarcinamea.data.interceptors;

import com.sytatro.sarcinamea.util.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultInterceptor_Factory implements Factory<DefaultInterceptor> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<String> appIdProvider;
  private final Provider<String> appSecretProvider;

  public DefaultInterceptor_Factory(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<String> appIdProvider,
      Provider<String> appSecretProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.appIdProvider = appIdProvider;
    this.appSecretProvider = appSecretProvider;
  }

  /**
   * Reads all three providers on every call and builds a new interceptor each time.
   */
  @Override
  public DefaultInterceptor get() {
    return new DefaultInterceptor(
        preferencesHelperProvider.get(), appIdProvider.get(), appSecretProvider.get());
  }

  public static Factory<DefaultInterceptor> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<String> appIdProvider,
      Provider<String> appSecretProvider) {
    return new DefaultInterceptor_Factory(preferencesHelperProvider, appIdProvider, appSecretProvider);
  }

  /**
   * Static helper that skips the providers, so the caller must pass the three values in the same
   * order as the constructor.
   */
  public static DefaultInterceptor newDefaultInterceptor(
      PreferencesHelper preferencesHelper, String appId, String appSecret) {
    return new DefaultInterceptor(preferencesHelper, appId, appSecret);
  }
}
