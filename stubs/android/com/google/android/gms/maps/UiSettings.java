// Stand-in for Google Maps (Play services): UiSettings, the map's control settings. The stand-in map
// has no toolbar, so the setting has no effect.
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }
}
