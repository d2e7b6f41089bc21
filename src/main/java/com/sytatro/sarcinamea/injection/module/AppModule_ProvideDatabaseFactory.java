/*
 * Supplies the Room database to the Dagger graph by calling AppModule.provideDatabase. get()
 * rejects a null result, and create() and the static proxy expose the factory or a direct call.
 */
package com.sytatro.sarcinamea.injection.module;

import com.sytatro.sarcinamea.data.persistance.SarcinaMeaDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDatabaseFactory implements Factory<SarcinaMeaDatabase> {
  private final AppModule module;

  public AppModule_ProvideDatabaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SarcinaMeaDatabase get() {
    // Each direct call builds a new Room database; the singleton scope comes from the component's
    // wrapper around this factory.
    return Preconditions.checkNotNull(
        module.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SarcinaMeaDatabase> create(AppModule module) {
    return new AppModule_ProvideDatabaseFactory(module);
  }

  /** Proxies {@link AppModule#provideDatabase()}. */
  public static SarcinaMeaDatabase proxyProvideDatabase(AppModule instance) {
    return instance.provideDatabase();
  }
}
