/*
 * Supplies the DateFormat bound under the yyyy-MM-dd name by calling
 * AppModule.provideRequestDateFormat. get() rejects null, and create() and the static proxy offer
 * the factory or a direct call.
 */
package com.sytatro.sarcinamea.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;

public final class AppModule_ProvideRequestDateFormatFactory implements Factory<DateFormat> {
  private final AppModule module;

  public AppModule_ProvideRequestDateFormatFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DateFormat get() {
    // Each module call makes a fresh SimpleDateFormat, so any sharing comes from the scope applied
    // outside this factory.
    return Preconditions.checkNotNull(
        module.provideRequestDateFormat(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DateFormat> create(AppModule module) {
    return new AppModule_ProvideRequestDateFormatFactory(module);
  }

  /** Proxies {@link AppModule#provideRequestDateFormat()}. */
  public static DateFormat proxyProvideRequestDateFormat(AppModule instance) {
    return instance.provideRequestDateFormat();
  }
}
