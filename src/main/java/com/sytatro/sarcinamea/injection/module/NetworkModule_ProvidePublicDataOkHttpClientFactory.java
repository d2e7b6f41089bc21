/*
 * Supplies the OkHttpClient that NetworkModule.providePublicDataOkHttpClient builds from logging,
 * Stetho and Chucker interceptors plus the app's PublicDataInterceptor. The constructor and
 * create() only store the module and the providers. get() then resolves one instance from each
 * provider per call and passes them to the module. Reuse of an interceptor between calls therefore
 * depends on the providers' scope, not on this class. The static proxy skips both the providers
 * and the null check.
 */
package com.sytatro.sarcinamea.injection.module;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.sytatro.sarcinamea.data.interceptors.PublicDataInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * get() resolves the interceptors, then builds a new public data client through the module.
 */
public final class NetworkModule_ProvidePublicDataOkHttpClientFactory
    implements Factory<OkHttpClient> {
  /**
   * The module whose provide method builds the client; it is fixed at construction.
   */
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<StethoInterceptor> stethoInterceptorProvider;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  /**
   * This slot is the only difference from the identity client's factory, whose fourth provider
   * gives an IdentityInterceptor instead.
   */
  private final Provider<PublicDataInterceptor> publicDataInterceptorProvider;

  public NetworkModule_ProvidePublicDataOkHttpClientFactory(
      NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<StethoInterceptor> stethoInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<PublicDataInterceptor> publicDataInterceptorProvider) {
    // Providers are stored unchecked, so a null one only shows up as a failure in get().
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.stethoInterceptorProvider = stethoInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.publicDataInterceptorProvider = publicDataInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The arguments are evaluated left to right: logging, Stetho, Chucker, then the public data
    // interceptor. A null client from the module becomes a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.providePublicDataOkHttpClient(
            httpLoggingInterceptorProvider.get(),
            stethoInterceptorProvider.get(),
            chuckerInterceptorProvider.get(),
            publicDataInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<StethoInterceptor> stethoInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<PublicDataInterceptor> publicDataInterceptorProvider) {
    // Identical wiring to the constructor, returned as the Factory interface.
    return new NetworkModule_ProvidePublicDataOkHttpClientFactory(
        module,
        httpLoggingInterceptorProvider,
        stethoInterceptorProvider,
        chuckerInterceptorProvider,
        publicDataInterceptorProvider);
  }

  /**
   * Proxies {@link NetworkModule#providePublicDataOkHttpClient(HttpLoggingInterceptor, StethoInterceptor, ChuckerInterceptor, PublicDataInterceptor)}.
   */
  public static OkHttpClient proxyProvidePublicDataOkHttpClient(
      NetworkModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor,
      StethoInterceptor stethoInterceptor,
      ChuckerInterceptor chuckerInterceptor,
      PublicDataInterceptor publicDataInterceptor) {
    // The module's result is returned without the null check that get() applies.
    return instance.providePublicDataOkHttpClient(
        httpLoggingInterceptor,
        stethoInterceptor,
        chuckerInterceptor,
        publicDataInterceptor);
  }
}
