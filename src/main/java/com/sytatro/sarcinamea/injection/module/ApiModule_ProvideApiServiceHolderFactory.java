/*
 * Supplies the singleton IdentityApiHolder to the Dagger graph by calling
 * ApiModule.provideApiServiceHolder. get() throws if the module yields null, and create() and the
 * static proxy offer the factory or a direct call.
 */
package com.sytatro.sarcinamea.injection.module;

import com.sytatro.sarcinamea.data.remote.IdentityApiHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideApiServiceHolderFactory
    implements Factory<IdentityApiHolder> {
  private final ApiModule module;

  public ApiModule_ProvideApiServiceHolderFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public IdentityApiHolder get() {
    // The scoping wrapper around this factory, not the factory itself, keeps the holder single;
    // each direct get() call makes a new holder.
    return Preconditions.checkNotNull(
        module.provideApiServiceHolder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IdentityApiHolder> create(ApiModule module) {
    return new ApiModule_ProvideApiServiceHolderFactory(module);
  }

  /** Proxies {@link ApiModule#provideApiServiceHolder()}. */
  public static IdentityApiHolder proxyProvideApiServiceHolder(ApiModule instance) {
    return instance.provideApiServiceHolder();
  }
}
