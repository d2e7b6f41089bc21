/*
 * Hands NetworkModule.provideStethoInterceptor to the graph. get() delegates to the module on
 * every call and rejects a null result with a NullPointerException. create() wraps a module, and
 * the static proxy calls the module directly without the check.
 */
package com.sytatro.sarcinamea.injection.module;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() builds a new Stetho interceptor through the module.
 */
public final class NetworkModule_ProvideStethoInterceptorFactory
    implements Factory<StethoInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideStethoInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public StethoInterceptor get() {
    // No caching here; sharing one interceptor depends on the module or the graph's scope.
    return Preconditions.checkNotNull(
        module.provideStethoInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StethoInterceptor> create(NetworkModule module) {
    return new NetworkModule_ProvideStethoInterceptorFactory(module);
  }

  /** Proxies {@link NetworkModule#provideStethoInterceptor()}. */
  public static StethoInterceptor proxyProvideStethoInterceptor(NetworkModule instance) {
    return instance.provideStethoInterceptor();
  }
}
