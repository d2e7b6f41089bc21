// Stand-in for Google Play services location: the fused location provider. There is no Play
// services app to ask, so the fix is the app's setting "stub_location_fix" ("lat,lon"); it is
// handed to the listener once, on the main thread, unless the updates are removed first.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderApi {

    /** One Handler per listener with a fix on its way. */
    private final Map<LocationListener, Handler> pending = new HashMap<>();

    FusedLocationProviderApi() {
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                       LocationListener listener) {
        Context context = LocationServices.context(client);
        removeLocationUpdates(client, listener);
        Handler handler = new Handler(Looper.getMainLooper());
        pending.put(listener, handler);
        handler.post(() -> {
            pending.remove(listener);
            listener.onLocationChanged(readFix(context));
        });
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        Handler handler = pending.remove(listener);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private static Location readFix(Context context) {
        int id = context.getResources().getIdentifier("stub_location_fix", "string",
                context.getPackageName());
        String[] latLon = context.getString(id).split(",");
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(latLon[0].trim()));
        location.setLongitude(Double.parseDouble(latLon[1].trim()));
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
