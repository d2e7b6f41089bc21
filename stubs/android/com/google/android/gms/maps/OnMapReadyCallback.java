// Stand-in for Google Maps (Play services): OnMapReadyCallback, told when a GoogleMap can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
