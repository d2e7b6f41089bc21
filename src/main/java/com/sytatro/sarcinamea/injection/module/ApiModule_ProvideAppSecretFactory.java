/*
 * Supplies the string bound under the app_secret name by calling ApiModule.provideAppSecret. A
 * null result is rejected, and create() and the static proxy expose the factory or a direct call.
 */
package com.sytatro.sarcinamea.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideAppSecretFactory implements Factory<String> {
  private final ApiModule module;

  public ApiModule_ProvideAppSecretFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null from the module turns into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideAppSecret(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ApiModule module) {
    return new ApiModule_ProvideAppSecretFactory(module);
  }

  /** Proxies {@link ApiModule#provideAppSecret()}. */
  public static String proxyProvideAppSecret(ApiModule instance) {
    return instance.provideAppSecret();
  }
}
