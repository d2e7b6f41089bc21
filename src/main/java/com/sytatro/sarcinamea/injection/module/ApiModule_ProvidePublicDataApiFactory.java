/*
 * Builds PublicDataApiService for injection by taking a Retrofit from its provider and handing it
 * to ApiModule.providePublicDataApi. The component ties this provider to the public_data_retrofit
 * qualifier. get() rejects a null service, and create() and the static proxy give the factory or a
 * direct call.
 */
package com.sytatro.sarcinamea.injection.module;

import com.sytatro.sarcinamea.data.remote.PublicDataApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidePublicDataApiFactory
    implements Factory<PublicDataApiService> {
  private final ApiModule module;

  /**
   * Queried on each get(), so creating the factory does not yet build any Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePublicDataApiFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PublicDataApiService get() {
    // The module simply calls Retrofit.create, and the null check turns any null into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePublicDataApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublicDataApiService> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePublicDataApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#providePublicDataApi(Retrofit)}. */
  public static PublicDataApiService proxyProvidePublicDataApi(
      ApiModule instance, Retrofit retrofit) {
    return instance.providePublicDataApi(retrofit);
  }
}
