/*
 * Connects AppModule.provideSecureSharedPreferences to a Factory that depends on a Context
 * provider. get() gets the context first and then passes it to the module. create builds the
 * factory, and the static proxy takes the context directly.
 */
package com.sytatro.sarcinamea.injection.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() resolves the context and builds new SecurePreferences through the module. Only the
 * scope keeps one instance.
 */
public final class AppModule_ProvideSecureSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideSecureSharedPreferencesFactory(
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
        module.provideSecureSharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSecureSharedPreferencesFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideSecureSharedPreferences(Context)}. */
  public static SharedPreferences proxyProvideSecureSharedPreferences(
      AppModule instance,
      Context context) {
    // This path makes no null check on the module's result.
    return instance.provideSecureSharedPreferences(context);
  }
}
