/*
 * Connects AppModule.provideSharedPreference to a Factory that depends on a Context provider.
 * get() gets the context and then calls the module. create builds the factory, and the static
 * proxy takes the context directly.
 */
package com.sytatro.sarcinamea.injection.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() resolves the context and asks the module for the default preferences file.
 */
public final class AppModule_ProvideSharedPreferenceFactory
    implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideSharedPreferenceFactory(
      AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // If the context provider fails, the module is never called; a null preferences object throws
    // a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSharedPreference(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSharedPreferenceFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideSharedPreference(Context)}. */
  public static SharedPreferences proxyProvideSharedPreference(
      AppModule instance,
      Context context) {
    // This path makes no null check on the module's result.
    return instance.provideSharedPreference(context);
  }
}
