/*
 * Connects NetworkModule.provideDefaultOkHttpClient to a Factory with one provider per argument:
 * the logging, Stetho and Chucker interceptors, the default interceptor and the token
 * authenticator. The constructor only stores them, and nothing is resolved until get(). get() asks
 * each provider in argument order and hands the results to the module. create builds the factory,
 * and the static proxy takes ready objects instead.
 */
package com.sytatro.sarcinamea.injection.module;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.sytatro.sarcinamea.data.authenticator.TokenAuthenticator;
import com.sytatro.sarcinamea.data.interceptors.DefaultInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * get() resolves the interceptors and the authenticator, then builds a new default client through
 * the module.
 */
public final class NetworkModule_ProvideDefaultOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<StethoInterceptor> stethoInterceptorProvider;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  private final Provider<DefaultInterceptor> defaultInterceptorProvider;

  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  /**
   * Providers are stored as given with no null check, so a null provider only fails once get()
   * calls it.
   */
  public NetworkModule_ProvideDefaultOkHttpClientFactory(
      NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<StethoInterceptor> stethoInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<DefaultInterceptor> defaultInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.stethoInterceptorProvider = stethoInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.defaultInterceptorProvider = defaultInterceptorProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates these arguments left to right, so the providers run in this order: logging,
    // Stetho, Chucker, default interceptor, authenticator. An exception from one stops the rest.
    // The module adds them to the client in a different order, with the default interceptor first.
    // A null client throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDefaultOkHttpClient(
            httpLoggingInterceptorProvider.get(),
            stethoInterceptorProvider.get(),
            chuckerInterceptorProvider.get(),
            defaultInterceptorProvider.get(),
            tokenAuthenticatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<StethoInterceptor> stethoInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<DefaultInterceptor> defaultInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider) {
    return new NetworkModule_ProvideDefaultOkHttpClientFactory(
        module,
        httpLoggingInterceptorProvider,
        stethoInterceptorProvider,
        chuckerInterceptorProvider,
        defaultInterceptorProvider,
        tokenAuthenticatorProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideDefaultOkHttpClient(HttpLoggingInterceptor, StethoInterceptor, ChuckerInterceptor, DefaultInterceptor, TokenAuthenticator)}.
   */
  public static OkHttpClient proxyProvideDefaultOkHttpClient(
      NetworkModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor,
      StethoInterceptor stethoInterceptor,
      ChuckerInterceptor chuckerInterceptor,
      DefaultInterceptor defaultInterceptor,
      TokenAuthenticator tokenAuthenticator) {
    // Skips the providers and the null check; the caller supplies each dependency itself.
    return instance.provideDefaultOkHttpClient(
        httpLoggingInterceptor,
        stethoInterceptor,
        chuckerInterceptor,
        defaultInterceptor,
        tokenAuthenticator);
  }
}
