/*
 * Connects NetworkModule.provideGson to a Factory: get() returns the module's Gson after a null
 * check, create wraps the module, and the static proxy calls the module without the check.
 */
package com.sytatro.sarcinamea.injection.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() builds a new Gson (with the date adapter) through the module.
 */
public final class NetworkModule_ProvideGsonFactory
    implements Factory<Gson> {
  private final NetworkModule module;

  public NetworkModule_ProvideGsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // A null Gson from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(NetworkModule module) {
    return new NetworkModule_ProvideGsonFactory(module);
  }

  /** Proxies {@link NetworkModule#provideGson()}. */
  public static Gson proxyProvideGson(NetworkModule instance) {
    return instance.provideGson();
  }
}
