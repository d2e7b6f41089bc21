// Stand-in for Google Play services location: LocationRequest, the settings of an update request.
// The stand-in fused provider hands over one fix whatever the request says, so the settings have no
// effect.
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    public LocationRequest setInterval(long millis) {
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }
}
