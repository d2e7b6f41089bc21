/*
 * Connects NetworkModule.provideDefaultRetrofit to a Factory that holds an OkHttpClient provider
 * and a Gson provider. The module method declares the default_client, but this factory uses
 * whichever client provider create was given. create and the static proxy are the other ways in.
 */
package com.sytatro.sarcinamea.injection.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the default Retrofit from whatever client and Gson the providers give at the time of
 * get().
 */
public final class NetworkModule_ProvideDefaultRetrofitFactory
    implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideDefaultRetrofitFactory(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The client is requested first and then Gson, by Java's left-to-right argument order; a null
    // Retrofit throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDefaultRetrofit(okHttpClientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideDefaultRetrofitFactory(
        module,
        okHttpClientProvider,
        gsonProvider);
  }

  /** Proxies {@link NetworkModule#provideDefaultRetrofit(OkHttpClient, Gson)}. */
  public static Retrofit proxyProvideDefaultRetrofit(
      NetworkModule instance,
      OkHttpClient okHttpClient,
      Gson gson) {
    // Calls the module with the given client and Gson and returns its result with no null check.
    return instance.provideDefaultRetrofit(okHttpClient, gson);
  }
}
