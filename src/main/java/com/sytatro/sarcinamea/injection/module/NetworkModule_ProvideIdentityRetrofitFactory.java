/*
 * Supplies the identity Retrofit by passing an OkHttpClient and a Gson to
 * NetworkModule.provideIdentityRetrofit. Both are taken from their providers at each get(). A null
 * Retrofit from the module is turned into a NullPointerException. The static proxy calls the
 * module directly with given instances and performs no check.
 */
package com.sytatro.sarcinamea.injection.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the identity Retrofit from whatever client and Gson the providers give at the time of
 * get().
 */
public final class NetworkModule_ProvideIdentityRetrofitFactory
    implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * A plain Provider<OkHttpClient>; its type alone does not say which client the graph binds here.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideIdentityRetrofitFactory(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved before the Gson, and both are resolved again on every call.
    return Preconditions.checkNotNull(
        module.provideIdentityRetrofit(okHttpClientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideIdentityRetrofitFactory(
        module,
        okHttpClientProvider,
        gsonProvider);
  }

  /** Proxies {@link NetworkModule#provideIdentityRetrofit(OkHttpClient, Gson)}. */
  public static Retrofit proxyProvideIdentityRetrofit(
      NetworkModule instance,
      OkHttpClient okHttpClient,
      Gson gson) {
    // Returns the module's result as-is, without the non-null check that get() applies.
    return instance.provideIdentityRetrofit(okHttpClient, gson);
  }
}
