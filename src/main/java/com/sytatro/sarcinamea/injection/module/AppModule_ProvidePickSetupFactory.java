/*
 * Supplies the image-pick dialog setup by calling AppModule.providePickSetup, which reads its
 * texts from resources. get() rejects null, and create() and the static proxy give the factory or
 * a direct call.
 */
package com.sytatro.sarcinamea.injection.module;

import com.vansuita.pickimage.bundle.PickSetup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePickSetupFactory implements Factory<PickSetup> {
  private final AppModule module;

  public AppModule_ProvidePickSetupFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PickSetup get() {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providePickSetup(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PickSetup> create(AppModule module) {
    return new AppModule_ProvidePickSetupFactory(module);
  }

  /** Proxies {@link AppModule#providePickSetup()}. */
  public static PickSetup proxyProvidePickSetup(AppModule instance) {
    return instance.providePickSetup();
  }
}
