/*
 * Hands NetworkModule.providePublicDataGlideHeaders to the graph. get() calls the module with no
 * arguments on every call and rejects a null result with a NullPointerException. create() wraps a
 * module, and the static proxy calls the module directly without the check.
 */
package com.sytatro.sarcinamea.injection.module;

import com.bumptech.glide.load.model.LazyHeaders;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() builds the Glide headers for the public data images through the module.
 */
public final class NetworkModule_ProvidePublicDataGlideHeadersFactory
    implements Factory<LazyHeaders> {
  private final NetworkModule module;

  public NetworkModule_ProvidePublicDataGlideHeadersFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public LazyHeaders get() {
    // Nothing is cached, so the module is asked again on each call.
    return Preconditions.checkNotNull(
        module.providePublicDataGlideHeaders(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LazyHeaders> create(NetworkModule module) {
    return new NetworkModule_ProvidePublicDataGlideHeadersFactory(module);
  }

  /** Proxies {@link NetworkModule#providePublicDataGlideHeaders()}. */
  public static LazyHeaders proxyProvidePublicDataGlideHeaders(NetworkModule instance) {
    return instance.providePublicDataGlideHeaders();
  }
}
