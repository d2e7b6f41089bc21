/*
 * Builds the loading ProgressDialog for Dagger injection by delegating to an ActivityModule. get()
 * calls the module on every request, and create() and the static proxy let callers obtain the
 * factory or make the call directly.
 */
package com.sytatro.sarcinamea.injection.module;

import android.app.ProgressDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideLoadingProgressBarFactory
    implements Factory<ProgressDialog> {
  private final ActivityModule module;

  public ActivityModule_ProvideLoadingProgressBarFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ProgressDialog get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // an injection site never receives null.
    return Preconditions.checkNotNull(
        module.provideLoadingProgressBar(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProgressDialog> create(ActivityModule module) {
    return new ActivityModule_ProvideLoadingProgressBarFactory(module);
  }

  /** Proxies {@link ActivityModule#provideLoadingProgressBar()}. */
  public static ProgressDialog proxyProvideLoadingProgressBar(ActivityModule instance) {
    return instance.provideLoadingProgressBar();
  }
}
