/*
 * Supplies the shared DecimalFormat by calling AppModule.provideDecimalFormat. A null result is
 * rejected, and create() and the static proxy offer the factory or a direct call.
 */
package com.sytatro.sarcinamea.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DecimalFormat;

public final class AppModule_ProvideDecimalFormatFactory implements Factory<DecimalFormat> {
  private final AppModule module;

  public AppModule_ProvideDecimalFormatFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DecimalFormat get() {
    // Calling the module through this factory builds a new DecimalFormat each time; sharing
    // depends on the surrounding scope.
    return Preconditions.checkNotNull(
        module.provideDecimalFormat(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DecimalFormat> create(AppModule module) {
    return new AppModule_ProvideDecimalFormatFactory(module);
  }

  /** Proxies {@link AppModule#provideDecimalFormat()}. */
  public static DecimalFormat proxyProvideDecimalFormat(AppModule instance) {
    return instance.provideDecimalFormat();
  }
}
