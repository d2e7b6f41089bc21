// Stand-in for Google Play services location: the location settings check. It answers SUCCESS
// when the app holds a location permission, else RESOLUTION_REQUIRED.
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

public class SettingsApi {

    SettingsApi() {
    }

    public PendingResult<LocationSettingsResult> checkLocationSettings(
            GoogleApiClient client, LocationSettingsRequest request) {
        Context context = LocationServices.context(client);
        boolean permitted = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        // Play services checks the device location setting, but this gives SUCCESS on permission
        // alone, even with location switched off.
        int code = permitted ? CommonStatusCodes.SUCCESS : CommonStatusCodes.RESOLUTION_REQUIRED;
        return PendingResults.immediatePendingResult(new LocationSettingsResult(new Status(code)));
    }
}
