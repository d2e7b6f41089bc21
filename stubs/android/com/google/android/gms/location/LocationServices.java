// Stand-in for Google Play services location: LocationServices, the entry point of the location
// API (its Api for GoogleApiClient, the fused provider and the settings check).
package com.google.android.gms.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class LocationServices {

    private static final Api.ClientKey<LocationClient> CLIENT_KEY = new Api.ClientKey<>();

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API",
            new Api.AbstractClientBuilder<LocationClient, Api.ApiOptions.NoOptions>() {
                @Override
                public LocationClient buildClient(Context context, Looper looper,
                                                  ClientSettings settings,
                                                  Api.ApiOptions.NoOptions options,
                                                  GoogleApiClient.ConnectionCallbacks callbacks,
                                                  GoogleApiClient.OnConnectionFailedListener listener) {
                    return new LocationClient(context, looper, callbacks);
                }
            }, CLIENT_KEY);

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    public static final SettingsApi SettingsApi = new SettingsApi();

    private LocationServices() {
    }

    /** The Context of the location client that {@code client} was built with. */
    static Context context(GoogleApiClient client) {
        return client.getClient(CLIENT_KEY).context;
    }
}
