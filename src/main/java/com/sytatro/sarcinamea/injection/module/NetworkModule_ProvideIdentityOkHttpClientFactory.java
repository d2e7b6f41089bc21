/*
 * Supplies the OkHttpClient that NetworkModule.provideIdentityOkHttpClient builds from four
 * interceptors: logging, Stetho, Chucker and the app's IdentityInterceptor. The constructor and
 * create() only store the module and the providers. Nothing is resolved until get(), which asks
 * each provider once per call. Whether two calls share interceptor instances therefore depends on
 * how the graph scopes those providers. The static proxy takes ready-made instances and calls the
 * module method directly, without the providers and without the null check.
 */
package com.sytatro.sarcinamea.injection.module;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.sytatro.sarcinamea.data.interceptors.IdentityInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * get() resolves the interceptors, then builds a new identity client through the module.
 */
public final class NetworkModule_ProvideIdentityOkHttpClientFactory
    implements Factory<OkHttpClient> {
  /**
   * The module whose provide method does the building; it is held for the factory's whole life.
   */
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<StethoInterceptor> stethoInterceptorProvider;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  private final Provider<IdentityInterceptor> identityInterceptorProvider;

  /**
   * No argument is checked for null here, so a null provider only fails when get() calls it.
   */
  public NetworkModule_ProvideIdentityOkHttpClientFactory(
      NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<StethoInterceptor> stethoInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<IdentityInterceptor> identityInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.stethoInterceptorProvider = stethoInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.identityInterceptorProvider = identityInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates the arguments left to right, so the providers run in order: logging, Stetho,
    // Chucker, then identity. A null client from the module becomes a NullPointerException with
    // this message instead of reaching the graph.
    return Preconditions.checkNotNull(
        module.provideIdentityOkHttpClient(
            httpLoggingInterceptorProvider.get(),
            stethoInterceptorProvider.get(),
            chuckerInterceptorProvider.get(),
            identityInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same wiring as the constructor, returned as the Factory interface.
   */
  public static Factory<OkHttpClient> create(
      NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<StethoInterceptor> stethoInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<IdentityInterceptor> identityInterceptorProvider) {
    return new NetworkModule_ProvideIdentityOkHttpClientFactory(
        module,
        httpLoggingInterceptorProvider,
        stethoInterceptorProvider,
        chuckerInterceptorProvider,
        identityInterceptorProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideIdentityOkHttpClient(HttpLoggingInterceptor, StethoInterceptor, ChuckerInterceptor, IdentityInterceptor)}.
   */
  public static OkHttpClient proxyProvideIdentityOkHttpClient(
      NetworkModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor,
      StethoInterceptor stethoInterceptor,
      ChuckerInterceptor chuckerInterceptor,
      IdentityInterceptor identityInterceptor) {
    // Unlike get(), this passes the module's result back unchecked, null included.
    return instance.provideIdentityOkHttpClient(
        httpLoggingInterceptor,
        stethoInterceptor,
        chuckerInterceptor,
        identityInterceptor);
  }
}
