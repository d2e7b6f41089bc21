/*
 * Connects NetworkModule.provideHttpLoggingInterceptor to a Factory: get() calls the module and
 * rejects null, create wraps the module, and the static proxy calls it with no null check. Either
 * way the interceptor comes back set to BODY level with Timber output.
 */
package com.sytatro.sarcinamea.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Each get() builds a new logging interceptor through the module.
 */
public final class NetworkModule_ProvideHttpLoggingInterceptorFactory
    implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideHttpLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // A null interceptor from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideHttpLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptor> create(NetworkModule module) {
    return new NetworkModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  /** Proxies {@link NetworkModule#provideHttpLoggingInterceptor()}. */
  public static HttpLoggingInterceptor proxyProvideHttpLoggingInterceptor(NetworkModule instance) {
    return instance.provideHttpLoggingInterceptor();
  }
}
