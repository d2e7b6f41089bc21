// Stand-in for AppUpdater (javiersantos): AppUpdaterError, why an update check failed.
package com.github.javiersantos.appupdater.enums;

public enum AppUpdaterError {
    /** The store could not be reached. */
    NETWORK_NOT_AVAILABLE,
    /** The store answered with an error status (e.g. it does not know the app). */
    APP_NOT_PUBLISHED
}
