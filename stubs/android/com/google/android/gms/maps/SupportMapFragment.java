// Stand-in for Google Maps (Play services): SupportMapFragment, the fragment that holds a map. It
// makes one GoogleMap (a plain view with the markers, see GoogleMap) and hands it to every
// getMapAsync callback on the main thread once its view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (map == null) {
            map = new GoogleMap(inflater.getContext());
        }
        View view = map.getView();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handOver();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        waiting.add(callback);
        if (map != null) {
            handOver();
        }
    }

    private void handOver() {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<OnMapReadyCallback> callbacks = new ArrayList<>(waiting);
            waiting.clear();
            for (OnMapReadyCallback callback : callbacks) {
                callback.onMapReady(map);
            }
        });
    }
}
