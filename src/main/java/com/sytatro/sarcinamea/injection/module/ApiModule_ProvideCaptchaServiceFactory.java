/*
 * Builds CaptchaService for injection by fetching a Retrofit from its provider and passing it to
 * ApiModule.provideCaptchaService. The component picks which Retrofit this provider yields from
 * the captcha_retrofit qualifier. get() rejects null, and the static proxy lets a caller pass a
 * Retrofit directly.
 */
package com.sytatro.sarcinamea.injection.module;

import com.sytatro.sarcinamea.data.remote.CaptchaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideCaptchaServiceFactory
    implements Factory<CaptchaService> {
  private final ApiModule module;

  /**
   * Read only inside get(), so no Retrofit is built until a CaptchaService is actually requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideCaptchaServiceFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CaptchaService get() {
    // The Retrofit is resolved first and then handed to the module; a null service ends in a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCaptchaService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CaptchaService> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideCaptchaServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#provideCaptchaService(Retrofit)}. */
  public static CaptchaService proxyProvideCaptchaService(
      ApiModule instance, Retrofit retrofit) {
    return instance.provideCaptchaService(retrofit);
  }
}
