/*
 * Wraps two injected SharedPreferences stores, a default one and a secure one picked by the named
 * qualifiers, behind typed put and get calls. Writes use apply, so later reads see them at once
 * and they reach disk in the background. Only putSecureString and getSecureString touch the secure
 * store; every other method, clear included, works on the default store.
 */
package com.sytatro.sarcinamea.util;

import android.content.SharedPreferences;

import java.util.Set;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class PreferencesHelper {

    public static final String DEFAULT_PREFS = "default_prefs";
    public static final String SECURE_PREFS = "secure_prefs";
    private final SharedPreferences preferences;
    private final SharedPreferences secureSharedPreferences;

    @Inject
    PreferencesHelper(@Named(DEFAULT_PREFS) SharedPreferences preferences,
                      @Named(SECURE_PREFS) SharedPreferences secureSharedPreferences) {
        this.preferences = preferences;
        this.secureSharedPreferences = secureSharedPreferences;
    }

    public void putString(@Nonnull String key, @Nonnull String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Missing keys return fixed defaults: an empty string here, and false, -1 and null in the
     * getters below, so a stored -1 or empty string cannot be told apart from an absent key.
     */
    public String getString(@Nonnull String key) {
        return preferences.getString(key, "");
    }

    public void putBoolean(@Nonnull String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(@Nonnull String key) {
        return preferences.getBoolean(key, false);
    }

    public void putInt(@Nonnull String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(@Nonnull String key) {
        return preferences.getInt(key, -1);
    }

    public void putStringSet(@Nonnull String key, @Nonnull Set<String> value) {
        preferences.edit().putStringSet(key, value).apply();
    }

    /**
     * May return null, and the returned set must not be modified, because SharedPreferences may
     * share that instance with its cache.
     */
    public Set<String> getStringSet(@Nonnull String key) {
        return preferences.getStringSet(key, null);
    }

    public void removeKey(String key) {
        preferences.edit().remove(key).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }

    public void putSecureString(String key, String value) {
        SharedPreferences.Editor editor = secureSharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getSecureString(String key) {
        return secureSharedPreferences.getString(key, "");
    }
}
