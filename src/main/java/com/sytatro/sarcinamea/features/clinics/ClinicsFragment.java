/*
 * Shows clinic locations as pins on a map and lets the user narrow them by type, city and
 * speciality. Loading begins when the map is ready: the fragment asks for location permission,
 * connects a fused-location client, checks location settings and waits for a device position. A
 * position and each failure branch of that chain call getLocations. getLocations clears the map
 * and asks ClinicsPresenter for results, which return through showLocations to place the camera
 * and markers. The three filter strings are shared state, changed by FilterActivity results and by
 * the filter view's clear events, and every change reloads the pins.
 */
package com.sytatro.sarcinamea.features.clinics;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.model.response.LocationsResponse;
import com.sytatro.sarcinamea.data.model.response.PinResponse;
import com.sytatro.sarcinamea.features.base.BaseFragment;
import com.sytatro.sarcinamea.features.common.FilterView;
import com.sytatro.sarcinamea.features.filter.FilterActivity;
import com.sytatro.sarcinamea.injection.component.FragmentComponent;
import com.sytatro.sarcinamea.util.Navigator;
import com.sytatro.sarcinamea.util.NetworkUtil;
import com.sytatro.sarcinamea.views.CustomMarkerGoogleMap;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class ClinicsFragment extends BaseFragment implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener,
        ClinicsMvpView,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnInfoWindowClickListener,
        EasyPermissions.PermissionCallbacks {

    public static final String TAG = "ClinicsFragment";
    /**
     * Milliseconds, used as both the normal and the fastest interval; onLocationChanged stops
     * updates after the first position it receives.
     */
    private static final int UPDATE_INTERVAL = 1000;
    /**
     * This code and FILTER_REQUEST_CODE are both 1 without clashing, because this one goes through
     * the permission-result callbacks and the other through onActivityResult.
     */
    private static final int LOCATION_PERMISSION_RC = 1;
    private static final int FILTER_REQUEST_CODE = 1;

    /**
     * Argument key for the location type; its value becomes typeFilter and the toolbar title.
     */
    public static final String LOCATION_TYPE_KEY = "location_type_key";
    /**
     * Camera start used when there is neither a city-filtered pin nor a device position.
     */
    private static final double INIT_CAMERA_LATITUDE = 46.0194218;
    private static final double INIT_CAMERA_LONGITUDE = 24.9289935;
    private static final float INIT_CAMERA_ZOOM = 5.5f;
    /**
     * Used both for the device position and for the first pin of a city-filtered result.
     */
    private static final float CURRENT_LOCATION_CAMERA_ZOOM = 11.0f;
    /**
     * Zoom applied when a marker is tapped.
     */
    private static final float PIN_CAMERA_ZOOM = 16.5f;

    @BindView(R.id.llMapContainer)
    LinearLayout mapContainer;
    @BindView(R.id.llFilterContainer)
    FilterView filterView;
    @BindView(R.id.loadingView)
    SwipeRefreshLayout loadingView;
    @BindView(R.id.tvFilterLocation)
    TextView tvFilterLocation;

    /**
     * Package-visible so ClinicsFragment_MembersInjector can assign it directly.
     */
    @Inject
    ClinicsPresenter clinicsPresenter;

    /**
     * An empty string means no filter; the values go to the presenter unchanged, except
     * typeFilter, which is lower-cased first.
     */
    private String cityFilter = "";
    private String typeFilter = "";
    private String specialityFilter = "";

    /**
     * Null until onMapReady; most map calls in this class run only on paths that begin there.
     */
    private GoogleMap googleMap;
    /**
     * The single device position used for the camera; while it is null, onResume restarts location
     * updates.
     */
    private Location lastKnownLocation;
    /**
     * Rebuilt on each permission grant and disconnected in detachPresenter.
     */
    private GoogleApiClient googleApiClient;

    /**
     * Returns a new fragment carrying sourceType under LOCATION_TYPE_KEY; getFilterType reads it
     * back during initViews.
     */
    public static ClinicsFragment getStartIntent(String sourceType) {
        Bundle bundle = new Bundle();
        ClinicsFragment fragment = new ClinicsFragment();
        bundle.putString(LOCATION_TYPE_KEY, sourceType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_clinics;
    }

    @Override
    protected void initViews() {
        // Runs first, so the toolbar title set inside getFilterType reflects the type.
        getFilterType(getArguments());
        initLoadingView();
        subscribeToObservables();
    }

    private void subscribeToObservables() {
        subscribeToBackBtn();
        subscribeToFilterView();
    }

    private void subscribeToFilterView() {
        // Clearing resets only the matching filter; any other type string clears nothing but still
        // triggers a reload.
        addDisposable(filterView.getClearFilterSubject()
                .subscribe(type -> {
                    switch (type) {
                        case "filter_by_speciality":
                            specialityFilter = "";
                            break;
                        case "filter_by_location":
                            cityFilter = "";
                            tvFilterLocation.setText(R.string.filter_location);
                            break;
                    }
                    getLocations();
                }));
        // Opens FilterActivity with empty values for the other filters, unlike the click handlers
        // below, which pass the current ones; the result arrives in onActivityResult.
        addDisposable(filterView.getFilterViewSubject()
                .subscribe(type -> startActivityForResult(FilterActivity
                        .getStartIntent(getContext(), type, "", ""), FILTER_REQUEST_CODE)));
    }

    private void subscribeToBackBtn() {
        // The back subscription is skipped when there is no toolbar.
        if (getToolbar() != null) {
            addDisposable(getToolbar().getBackClickSubject()
                    .subscribe(o -> onBackPressed()));
        }
    }

    @Override
    protected void inject(FragmentComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    protected void attachView() {
        clinicsPresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        clinicsPresenter.detachView();
        // The location client goes with the view, so none of its callbacks reload a detached one.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops fused updates while hidden; onResume restarts them if no position has arrived yet.
        removeLocationUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map is requested only once; later resumes reuse the stored instance.
        setupMapIfNeeded();
        // Updates removed at pause start again while the first fix is still awaited.
        if (googleApiClient != null && googleApiClient.isConnected() && lastKnownLocation == null) {
            onConnected(null);
        }
    }

    @Override
    public void onDestroy() {
        // Clears markers and turns off the location layer before the superclass runs.
        destroyMap();
        super.onDestroy();
    }

    /**
     * EasyPermissions calls this method again once every requested permission is granted, which is
     * how a grant can reach enableMyLocation twice.
     */
    @AfterPermissionGranted(LOCATION_PERMISSION_RC)
    private void checkForLocationPermissions() {
        String perm = Manifest.permission.ACCESS_FINE_LOCATION;
        if (EasyPermissions.hasPermissions(getContext(), perm)) {
            enableMyLocation();
        } else {
            // Since Android 12 a request for precise location is ignored unless approximate
            // location is asked for with it.
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, LOCATION_PERMISSION_RC, perm,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                            .setRationale(R.string.location_permission_rationale)
                            .setPositiveButtonText(R.string.dialog_action_ok)
                            .setNegativeButtonText(R.string.dialog_action_cancel)
                            .build());
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        enableMyLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial still loads the pins, only without a device position.
        Snackbar.make(mapContainer, R.string.location_permission_denied, Snackbar.LENGTH_SHORT).show();
        getLocations();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions route the result to onPermissionsGranted,
        // onPermissionsDenied and the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Only fine location counts, so a coarse-only grant reads as no permission here.
     */
    private boolean hasLocationPermission() {
        String perm = Manifest.permission.ACCESS_FINE_LOCATION;
        return EasyPermissions.hasPermissions(getContext(), perm);
    }

    private void destroyMap() {
        if (googleMap != null) {
            googleMap.clear();
            // setMyLocationEnabled throws a SecurityException without the permission, so it is
            // called only while the permission is held.
            if (hasLocationPermission()) {
                googleMap.setMyLocationEnabled(false);
            }
        }
    }

    private void setupMapIfNeeded() {
        if (googleMap == null) {
            initGoogleMaps();
        }
    }

    @Override
    public String getToolbarTitle() {
        // An empty type filter falls back to the generic locations title.
        return TextUtils.isEmpty(typeFilter) ? getString(R.string.locations) : typeFilter;
    }

    private void getFilterType(Bundle bundle) {
        // A missing or empty argument leaves typeFilter empty and the title unchanged.
        if (bundle != null && !TextUtils.isEmpty(bundle.getString(LOCATION_TYPE_KEY))) {
            typeFilter = bundle.getString(LOCATION_TYPE_KEY);
            setToolbarTitle();
        }
    }

    private void getLocations() {
        // Markers are cleared before each request so old pins never mix with a new result; before
        // onMapReady there is nothing to clear.
        if (googleMap != null) {
            googleMap.clear();
        }
        clinicsPresenter.getLocations(
                typeFilter.toLowerCase(),
                cityFilter,
                specialityFilter);
    }

    private void removeLocationUpdates() {
        // The fused provider refuses a client that is not connected yet.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        }
    }

    private void initGoogleMaps() {
        // Skipped while detached. The cast expects the layout to hold a SupportMapFragment with id
        // map, and onMapReady receives the result.
        if (getActivity() != null) {
            SupportMapFragment fragment = (SupportMapFragment)
                    getChildFragmentManager().findFragmentById(R.id.map);
            fragment.getMapAsync(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back leads to LocationFiltersFragment by switching fragments.
        switchToNewFragment(new LocationFiltersFragment(), LocationFiltersFragment.TAG);
    }

    private void addDisposable(Disposable disposable) {
        // Subscriptions are handed to the presenter, which holds them instead of this fragment.
        clinicsPresenter.addDisposable(disposable);
    }

    private void enableMyLocation() {
        // Reached only after onMapReady has stored the map, so googleMap is set here. The client
        // is built even when only coarse location was granted.
        buildGoogleApiClient();
        if (hasLocationPermission()) {
            googleMap.setMyLocationEnabled(true);
        }
    }

    protected synchronized void buildGoogleApiClient() {
        // A grant reaches enableMyLocation twice (callback and annotated method); the client built
        // first is let go.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        // Both callback kinds point at this fragment: onConnected starts the settings check, and
        // onConnectionFailed loads without a position.
        googleApiClient = new GoogleApiClient.Builder(getContext())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        googleApiClient.connect();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // The map's own toolbar is turned off; markers use a custom info window and this
        // fragment's click handlers.
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.setInfoWindowAdapter(new CustomMarkerGoogleMap(getContext()));
        googleMap.setOnInfoWindowClickListener(this);
        googleMap.setOnMarkerClickListener(this);
        // The first load is started from here by one of four paths: a location fix, failed
        // location settings, a failed location client, or a permission denial.
        checkForLocationPermissions();
    }

    private void refreshMap(List<LocationsResponse> locationsResponses) {
        checkLastKnownLocation(locationsResponses);
        populateListWithMarkers(locationsResponses);
        googleMap.setOnMarkerClickListener(this);
    }

    private void populateListWithMarkers(List<LocationsResponse> locationsResponses) {
        // Entries without both coordinates are skipped, so there can be fewer markers than list
        // entries; each entry's name becomes its marker title.
        if (locationsResponses != null && locationsResponses.size() > 0) {
            for (int i = 0; i < locationsResponses.size(); i++) {
                PinResponse pinCoordinates = locationsResponses.get(i).getPinCoordinates();
                if (hasCoordinates(pinCoordinates)) {
                    LatLng latLng = new LatLng(pinCoordinates.getLat(),
                            pinCoordinates.getLon());
                    googleMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .title(locationsResponses.get(i).getName())
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker))
                    );
                }
            }
        }
    }

    /** A pin can be placed only with both coordinates. */
    private static boolean hasCoordinates(PinResponse pin) {
        return pin != null && pin.getLat() != null && pin.getLon() != null;
    }

    /**
     * Camera priority: with a city filter, centre on the first result at city zoom when it has a
     * pin; otherwise centre on the last device fix; otherwise use the initial wide view.
     */
    private void checkLastKnownLocation(List<LocationsResponse> locationsResponses) {
        if (locationsResponses != null && locationsResponses.size() > 0 && !TextUtils.isEmpty(cityFilter)
                && hasCoordinates(locationsResponses.get(0).getPinCoordinates())) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(
                    locationsResponses.get(0).getPinCoordinates().getLat(),
                    locationsResponses.get(0).getPinCoordinates().getLon())));
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(CURRENT_LOCATION_CAMERA_ZOOM));
        } else {
            if (lastKnownLocation != null) {
                // Once a position has placed the camera, further updates are not needed.
                removeLocationUpdates();
                LatLng latLng = new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, CURRENT_LOCATION_CAMERA_ZOOM));
            } else {
                // Centres first, then animates only the zoom, as the city branch does; the device
                // branch combines both in one update.
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(INIT_CAMERA_LATITUDE,
                        INIT_CAMERA_LONGITUDE)));
                googleMap.animateCamera(CameraUpdateFactory.zoomTo(INIT_CAMERA_ZOOM));
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Updates stop at once and the pins reload. The reload centres on this position unless a
        // city filter whose first result has a pin takes priority.
        lastKnownLocation = location;
        removeLocationUpdates();
        getLocations();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // With UPDATE_INTERVAL at 1000, both intervals are one second at balanced accuracy. The
        // same request is checked against the settings and then used for the updates.
        final LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(UPDATE_INTERVAL);
        locationRequest.setFastestInterval(UPDATE_INTERVAL);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        checkLocationStatus(locationRequest);
    }

    private void checkLocationStatus(LocationRequest locationRequest) {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(
                settingsResult -> {
                    int statusCode = settingsResult.getStatus().getStatusCode();
                    // Any status other than SUCCESS, including one that would need the user to
                    // resolve it, loads the pins at once without a position.
                    if (statusCode != CommonStatusCodes.SUCCESS) {
                        getLocations();
                    } else if (hasLocationPermission()) {
                        LocationServices.FusedLocationApi.requestLocationUpdates(
                                googleApiClient, locationRequest, this);
                    }
                }
        );
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Without a location client the pins load without the user's position, as after a denial.
        getLocations();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // A suspended client reconnects, and onConnected then runs the settings check again.
        googleApiClient.connect();
    }

    @Override
    public void showLoading(boolean loading) {
        // The refresh layout serves only as a spinner, because initLoadingView disables pulling.
        loadingView.setRefreshing(loading);
    }

    @Override
    public void showLocations(List<LocationsResponse> locationsResponses) {
        // A null or empty list, including a null body passed on by the presenter, shows a message
        // and leaves the map cleared by getLocations with the camera unmoved.
        if (locationsResponses != null && locationsResponses.size() > 0) {
            refreshMap(locationsResponses);
        } else {
            Snackbar.make(mapContainer, R.string.location_no_results, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(Throwable error) {
        NetworkUtil.handleErrorMessageWithSnackBar(error, getContext(), mapContainer);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the tap, so the map's default marker handling does not run and
        // this zoom to PIN_CAMERA_ZOOM applies instead.
        marker.showInfoWindow();
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(),
                PIN_CAMERA_ZOOM));
        return true;
    }

    @OnClick(R.id.rlSpecialityContainer)
    public void onSpecialityFilterClick() {
        // Passes the current type and city filters along with the filter kind; the choice comes
        // back through onActivityResult.
        startActivityForResult(FilterActivity
                .getStartIntent(getContext(),
                        "filter_by_speciality",
                        typeFilter.toLowerCase(),
                        cityFilter), FILTER_REQUEST_CODE);
    }

    @OnClick(R.id.rlLocationsContainer)
    public void onLocationsFilterClick() {
        // Matches the speciality handler but passes the current speciality instead of the city.
        startActivityForResult(FilterActivity
                .getStartIntent(getContext(),
                        "filter_by_location",
                        typeFilter.toLowerCase(),
                        specialityFilter), FILTER_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and other request codes leave the filters unchanged.
        if (requestCode == FILTER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            addFilter(data);
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Hands the tapped pin's coordinates to Navigator.
        Navigator.showMapsIntent(getContext(), marker.getPosition().latitude, marker.getPosition().longitude);
    }

    private void addFilter(Intent data) {
        // filter_name is the label shown in the filter view, while the matching extra holds the
        // value sent with requests. The speciality extra is checked first, and when neither extra
        // is present the filters stay as they are but the pins still reload.
        String filterName = data.getStringExtra("filter_name");
        if (data.getStringExtra("filter_by_speciality") != null) {
            specialityFilter = data.getStringExtra("filter_by_speciality");
            filterView.setSpecialityFilter(filterName);
        } else if (data.getStringExtra("filter_by_location") != null) {
            cityFilter = data.getStringExtra("filter_by_location");
            filterView.setLocationFilter(filterName);
        }
        getLocations();
    }

    private void initLoadingView() {
        // Disabled so the user cannot pull to refresh; only showLoading drives it.
        loadingView.setEnabled(false);
        loadingView.setColorSchemeResources(R.color.red_dark);
    }

    @Override
    public boolean shouldShowBackIcon() {
        return true;
    }

}
