/*
 * Dagger factory that builds a DataManager by asking each of the four providers for its service at
 * the moment get() runs. The providers, not this class, decide whether those services are shared
 * or created fresh.
 */
package com.sytatro.sarcinamea.data;

import com.sytatro.sarcinamea.data.remote.ApiService;
import com.sytatro.sarcinamea.data.remote.CaptchaService;
import com.sytatro.sarcinamea.data.remote.IdentityService;
import com.sytatro.sarcinamea.data.remote.PublicDataApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new DataManager from the four services; singleton scope is
 * applied by whatever caches this factory.
 */
public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<IdentityService> identityServiceProvider;

  private final Provider<PublicDataApiService> publicDataApiServiceProvider;

  private final Provider<CaptchaService> captchaServiceProvider;

  public DataManager_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<IdentityService> identityServiceProvider,
      Provider<PublicDataApiService> publicDataApiServiceProvider,
      Provider<CaptchaService> captchaServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.identityServiceProvider = identityServiceProvider;
    this.publicDataApiServiceProvider = publicDataApiServiceProvider;
    this.captchaServiceProvider = captchaServiceProvider;
  }

  /**
   * Calls every provider on each get(), so an unscoped provider yields a new service object for
   * each DataManager built.
   */
  @Override
  public DataManager get() {
    return new DataManager(
        apiServiceProvider.get(),
        identityServiceProvider.get(),
        publicDataApiServiceProvider.get(),
        captchaServiceProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; no provider is called until get() runs.
   */
  public static Factory<DataManager> create(
      Provider<ApiService> apiServiceProvider,
      Provider<IdentityService> identityServiceProvider,
      Provider<PublicDataApiService> publicDataApiServiceProvider,
      Provider<CaptchaService> captchaServiceProvider) {
    return new DataManager_Factory(
        apiServiceProvider, identityServiceProvider, publicDataApiServiceProvider, captchaServiceProvider);
  }
}
