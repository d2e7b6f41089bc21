// Stand-in for Google Maps (Play services): Marker, a pin placed on a GoogleMap.
package com.google.android.gms.maps.model;

import java.util.function.Consumer;

public final class Marker {

    private final LatLng position;
    private final String title;
    private final Consumer<Marker> infoWindowShower;

    /** Made by the stand-in GoogleMap.addMarker, which passes how to show this marker's info window. */
    public Marker(MarkerOptions options, Consumer<Marker> infoWindowShower) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.infoWindowShower = infoWindowShower;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void showInfoWindow() {
        infoWindowShower.accept(this);
    }
}
