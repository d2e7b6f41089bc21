/*
 * Connects NetworkModule.provideChuckerInterceptor to a Factory: get() calls the module and
 * rejects null, create wraps the module, and the static proxy calls the module with no null check.
 */
package com.sytatro.sarcinamea.injection.module;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() builds a new Chucker interceptor through the module.
 */
public final class NetworkModule_ProvideChuckerInterceptorFactory
    implements Factory<ChuckerInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideChuckerInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ChuckerInterceptor get() {
    // A null interceptor from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideChuckerInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChuckerInterceptor> create(NetworkModule module) {
    return new NetworkModule_ProvideChuckerInterceptorFactory(module);
  }

  /** Proxies {@link NetworkModule#provideChuckerInterceptor()}. */
  public static ChuckerInterceptor proxyProvideChuckerInterceptor(NetworkModule instance) {
    return instance.provideChuckerInterceptor();
  }
}
