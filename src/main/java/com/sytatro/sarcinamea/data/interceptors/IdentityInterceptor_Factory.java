/*
 * Dagger factory that makes IdentityInterceptor instances from one PreferencesHelper provider. It
 * offers create for a factory backed by a provider and newIdentityInterceptor for building one
 * directly.
 */
package com.sytatro.sarcinamea.data.interceptors;

import com.sytatro.sarcinamea.util.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdentityInterceptor_Factory implements Factory<IdentityInterceptor> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public IdentityInterceptor_Factory(Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Fetches the helper from the provider on each call and wraps it in a new interceptor.
   */
  @Override
  public IdentityInterceptor get() {
    return new IdentityInterceptor(preferencesHelperProvider.get());
  }

  public static Factory<IdentityInterceptor> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new IdentityInterceptor_Factory(preferencesHelperProvider);
  }

  public static IdentityInterceptor newIdentityInterceptor(PreferencesHelper preferencesHelper) {
    return new IdentityInterceptor(preferencesHelper);
  }
}
