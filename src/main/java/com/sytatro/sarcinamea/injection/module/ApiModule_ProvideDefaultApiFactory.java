/*
 * Connects ApiModule.provideDefaultApi to a Factory: get() takes a Retrofit from the provider,
 * passes it to the module and returns the service. create builds the factory, and the static proxy
 * calls the module directly.
 */
package com.sytatro.sarcinamea.injection.module;

import com.sytatro.sarcinamea.data.remote.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds ApiService from whatever Retrofit the provider gives at the time of get(), not at
 * construction.
 */
public final class ApiModule_ProvideDefaultApiFactory
    implements Factory<ApiService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideDefaultApiFactory(
      ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // A null from the module throws a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.provideDefaultApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(
      ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideDefaultApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#provideDefaultApi(Retrofit)}. */
  public static ApiService proxyProvideDefaultApi(
      ApiModule instance,
      Retrofit retrofit) {
    // This path makes no null check; a null from the module is returned as is.
    return instance.provideDefaultApi(retrofit);
  }
}
