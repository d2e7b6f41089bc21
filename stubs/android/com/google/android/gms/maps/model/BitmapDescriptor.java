// Stand-in for Google Maps (Play services): BitmapDescriptor, the image of a marker (a drawable
// resource here).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** Used by the stand-in map to draw the marker. */
    public int getResourceId() {
        return resourceId;
    }
}
