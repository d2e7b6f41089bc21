// Stand-in for Google Maps (Play services): GoogleMap. It keeps the markers, camera (target and
// zoom), listeners and info window adapter, and draws on a plain view: each marker is a tappable
// image placed by a Mercator projection around the camera target, and a shown info window sits
// above its marker. Tapping a marker calls the marker click listener; tapping the info window
// calls the info window click listener. Camera moves happen at once (no animation).
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.LinkedHashMap;
import java.util.Map;

public class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private static final int MARKER_DP = 32;

    private final UiSettings uiSettings = new UiSettings();
    private final Map<Marker, View> markers = new LinkedHashMap<>();
    private final MapView view;
    private LatLng cameraTarget = new LatLng(0, 0);
    private float zoom = 2f;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private Marker infoWindowMarker;
    private View infoWindow;

    GoogleMap(Context context) {
        view = new MapView(context);
    }

    View getView() {
        return view;
    }

    public void clear() {
        hideInfoWindow();
        for (View pin : markers.values()) {
            view.removeView(pin);
        }
        markers.clear();
    }

    /** No effect: the stand-in draws no my-location dot. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this::showInfoWindow);
        ImageView pin = new ImageView(view.getContext());
        pin.setImageResource(options.getIcon().getResourceId());
        pin.setContentDescription(options.getTitle());
        // Google Maps treats a missing listener, or one that returns false, as asking for its
        // default of centring on the marker and showing its info window; this stub always calls
        // the listener and ignores its answer.
        pin.setOnClickListener(v -> onMarkerClickListener.onMarkerClick(marker));
        int size = dp(MARKER_DP);
        view.addView(pin, new FrameLayout.LayoutParams(size, size));
        markers.put(marker, pin);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            cameraTarget = update.target;
        }
        if (update.zoom != null) {
            // Google Maps clamps the zoom to the map's minimum and maximum, but any value is kept
            // here.
            zoom = update.zoom;
        }
        view.requestLayout();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    private void showInfoWindow(Marker marker) {
        hideInfoWindow();
        // Google Maps falls back to its default title-and-snippet window when no adapter is set or
        // both adapter methods return null; here each of those cases throws.
        View window = infoWindowAdapter.getInfoWindow(marker);
        if (window == null) {
            // the default frame around the adapter's contents
            View contents = infoWindowAdapter.getInfoContents(marker);
            FrameLayout frame = new FrameLayout(view.getContext());
            frame.setBackgroundColor(Color.WHITE);
            frame.setPadding(dp(8), dp(8), dp(8), dp(8));
            frame.addView(contents, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            window = frame;
        }
        window.setOnClickListener(v -> {
            if (onInfoWindowClickListener != null) {
                onInfoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        infoWindowMarker = marker;
        infoWindow = window;
        view.addView(window, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void hideInfoWindow() {
        if (infoWindow != null) {
            view.removeView(infoWindow);
            infoWindow = null;
            infoWindowMarker = null;
        }
    }

    private int dp(int value) {
        return Math.round(value * view.getResources().getDisplayMetrics().density);
    }

    /** Screen x (index 0) and y (index 1) of a point, in the view's own coordinates. */
    private int[] project(LatLng point) {
        double pxPerDegree = 256 * Math.pow(2, zoom) / 360
                * view.getResources().getDisplayMetrics().density;
        // Longitude is not wrapped as on Google Maps, so a point across the 180th meridian lands
        // nearly a world-width away.
        double x = view.getWidth() / 2.0
                + (point.longitude - cameraTarget.longitude) * pxPerDegree;
        double y = view.getHeight() / 2.0
                - (mercator(point.latitude) - mercator(cameraTarget.latitude)) * pxPerDegree;
        return new int[]{clamp(x), clamp(y)};
    }

    private static double mercator(double latitude) {
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)));
    }

    private static int clamp(double px) {
        return (int) Math.max(-1e6, Math.min(1e6, px));
    }

    private final class MapView extends FrameLayout {

        MapView(Context context) {
            super(context);
            setBackgroundColor(0xFFE4ECEF);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            for (Map.Entry<Marker, View> entry : markers.entrySet()) {
                int[] at = project(entry.getKey().getPosition());
                View pin = entry.getValue();
                int w = pin.getMeasuredWidth();
                pin.layout(at[0] - w / 2, at[1] - pin.getMeasuredHeight(), at[0] + w - w / 2, at[1]);
            }
            if (infoWindow != null) {
                int[] at = project(infoWindowMarker.getPosition());
                int w = infoWindow.getMeasuredWidth();
                int bottomY = at[1] - dp(MARKER_DP);
                infoWindow.layout(at[0] - w / 2, bottomY - infoWindow.getMeasuredHeight(),
                        at[0] + w - w / 2, bottomY);
            }
        }
    }
}
