/*
 * Supplies PreferencesHelper instances to Dagger from two SharedPreferences providers, the first
 * for the default store and the second for the secure one. It sits in the same package, so it can
 * call the package-private constructor.
 */
package com.sytatro.sarcinamea.util;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesHelper_Factory implements Factory<PreferencesHelper> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<SharedPreferences> secureSharedPreferencesProvider;

    public PreferencesHelper_Factory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<SharedPreferences> secureSharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.secureSharedPreferencesProvider = secureSharedPreferencesProvider;
    }

    @Override
    public PreferencesHelper get() {
        return new PreferencesHelper(this.sharedPreferencesProvider.get(), this.secureSharedPreferencesProvider.get());
    }

    public static Factory<PreferencesHelper> create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<SharedPreferences> secureSharedPreferencesProvider) {
        return new PreferencesHelper_Factory(sharedPreferencesProvider, secureSharedPreferencesProvider);
    }

    /**
     * Builds a helper directly from two stores, bypassing the providers.
     */
    public static PreferencesHelper newPreferencesHelper(SharedPreferences preferences, SharedPreferences secureSharedPreferences) {
        return new PreferencesHelper(preferences, secureSharedPreferences);
    }
}
