/*
 * Supplies the string bound under the app_id name by calling ApiModule.provideAppId. A null result
 * is rejected, and create() and the static proxy expose the factory or a direct call.
 */
package com.sytatro.sarcinamea.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideAppIdFactory implements Factory<String> {
  private final ApiModule module;

  public ApiModule_ProvideAppIdFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // The module returns a constant, so this check only guards against a changed module method
    // returning null.
    return Preconditions.checkNotNull(
        module.provideAppId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ApiModule module) {
    return new ApiModule_ProvideAppIdFactory(module);
  }

  /** Proxies {@link ApiModule#provideAppId()}. */
  public static String proxyProvideAppId(ApiModule instance) {
    return instance.provideAppId();
  }
}
