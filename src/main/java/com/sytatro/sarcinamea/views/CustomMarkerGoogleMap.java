/*
 * Fills the inner contents of a Google Maps marker info window with the marker title and a button
 * that opens a maps intent at the marker's coordinates. Returning null from getInfoWindow keeps
 * the default frame, so the map asks getInfoContents for the inner view.
 */
package com.sytatro.sarcinamea.views;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.util.Navigator;

public class CustomMarkerGoogleMap implements GoogleMap.InfoWindowAdapter {

    private final Context context;

    /**
     * The context must be an Activity, because getInfoContents casts it to get a layout inflater.
     */
    public CustomMarkerGoogleMap(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(final Marker marker) {
        // Inflated with no parent, so each call builds a fresh view.
        View markerInfoView = ((Activity) context).getLayoutInflater().inflate(R.layout.map_marker_info,
                null);

        TextView locationName = markerInfoView.findViewById(R.id.tvLocationName);
        ImageButton locationButton = markerInfoView.findViewById(R.id.ibLocationButton);

        locationName.setText(marker.getTitle());
        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coordinates are read at click time from the marker passed to this call.
                Navigator.showMapsIntent(context, marker.getPosition().latitude,
                        marker.getPosition().longitude);
            }
        });

        return markerInfoView;
    }
}
