/*
 * Supplies the public data Retrofit by passing an OkHttpClient and a Gson to
 * NetworkModule.providePublicDataRetrofit. Both are resolved from their providers at each get(). A
 * null Retrofit from the module is turned into a NullPointerException. The static proxy calls the
 * module directly with given instances and checks nothing.
 */
package com.sytatro.sarcinamea.injection.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the public data Retrofit from whatever client and Gson the providers give at the time of
 * get().
 */
public final class NetworkModule_ProvidePublicDataRetrofitFactory
    implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Typed only as Provider<OkHttpClient>; the graph decides which client arrives here.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvidePublicDataRetrofitFactory(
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
        module.providePublicDataRetrofit(okHttpClientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvidePublicDataRetrofitFactory(
        module,
        okHttpClientProvider,
        gsonProvider);
  }

  /** Proxies {@link NetworkModule#providePublicDataRetrofit(OkHttpClient, Gson)}. */
  public static Retrofit proxyProvidePublicDataRetrofit(
      NetworkModule instance,
      OkHttpClient okHttpClient,
      Gson gson) {
    // The module's result is returned unchecked, null included.
    return instance.providePublicDataRetrofit(okHttpClient, gson);
  }
}
