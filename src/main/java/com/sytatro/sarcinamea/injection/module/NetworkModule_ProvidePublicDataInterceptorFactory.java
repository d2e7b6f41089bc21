/*
 * Hands NetworkModule.providePublicDataInterceptor to the graph. get() delegates to the module on
 * every call and throws a NullPointerException if the module returns null. create() wraps a
 * module, and the static proxy calls the module directly without that check.
 */
package com.sytatro.sarcinamea.injection.module;

import com.sytatro.sarcinamea.data.interceptors.PublicDataInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() builds a new public data interceptor through the module.
 */
public final class NetworkModule_ProvidePublicDataInterceptorFactory
    implements Factory<PublicDataInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvidePublicDataInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public PublicDataInterceptor get() {
    // Nothing is cached here; any sharing of the interceptor must come from the module or the
    // graph's scope.
    return Preconditions.checkNotNull(
        module.providePublicDataInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublicDataInterceptor> create(NetworkModule module) {
    return new NetworkModule_ProvidePublicDataInterceptorFactory(module);
  }

  /** Proxies {@link NetworkModule#providePublicDataInterceptor()}. */
  public static PublicDataInterceptor proxyProvidePublicDataInterceptor(NetworkModule instance) {
    return instance.providePublicDataInterceptor();
  }
}
