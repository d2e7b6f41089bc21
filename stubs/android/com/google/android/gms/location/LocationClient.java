// Stand-in for Google Play services location: the client behind LocationServices.API, driven by the
// real GoogleApiClient. It needs no Play services app: it reports a successful binding and, when
// asked for its remote service, that it is connected (both on the GoogleApiClient's looper, which
// the real client requires); the GoogleApiClient then calls the app's onConnected. It keeps the
// Context, which the fused provider and the settings check read.
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Set;

final class LocationClient implements Api.Client {

    final Context context;
    private final Looper looper;
    private final GoogleApiClient.ConnectionCallbacks callbacks;
    private boolean connected;

    LocationClient(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks) {
        this.context = context.getApplicationContext();
        this.looper = looper;
        this.callbacks = callbacks;
    }

    @Override
    public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        new Handler(looper).post(() -> {
            connected = true;
            callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
        });
    }

    @Override
    public void disconnect() {
        connected = false;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean isConnecting() {
        return false;
    }

    @Override
    public void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes) {
        new Handler(looper).post(() -> callbacks.onConnected(null));
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
    }

    @Override
    public boolean requiresAccount() {
        return false;
    }

    @Override
    public boolean requiresGooglePlayServices() {
        return false;
    }

    @Override
    public boolean providesSignIn() {
        return false;
    }

    @Override
    public Intent getSignInIntent() {
        return null;
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }

    @Override
    public IBinder getServiceBrokerBinder() {
        return null;
    }

    @Override
    public Feature[] getRequiredFeatures() {
        return new Feature[0];
    }

    @Override
    public String getEndpointPackageName() {
        return context.getPackageName();
    }

    @Override
    public int getMinApkVersion() {
        return 0;
    }

    @Override
    public Feature[] getAvailableFeatures() {
        return new Feature[0];
    }
}
