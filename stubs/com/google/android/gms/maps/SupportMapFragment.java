// Stand-in for the Google Maps SDK's SupportMapFragment (see GoogleMap.java): a Fragment whose view is the map
// (MapSurface) and whose getMapAsync hands the GoogleMap to the callback on the main thread once the view exists.
// The map starts from the GoogleMapOptions given to newInstance(options) (or any GoogleMapOptions in the
// fragment's arguments, which is where a subclass puts them) and keeps its camera across a saved instance state.
// Only what the project calls: newInstance, getMapAsync, and the Fragment callbacks.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private static final String ARG_OPTIONS = "MapOptions";
    private static final String STATE_CAMERA = "com.google.android.gms.maps.stand-in:camera";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;
    private MapSurface surface;

    public SupportMapFragment() {
    }

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public static SupportMapFragment newInstance(GoogleMapOptions options) {
        SupportMapFragment fragment = new SupportMapFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_OPTIONS, options);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (map == null) {
            CameraPosition saved = savedInstanceState != null ? savedInstanceState.getParcelable(STATE_CAMERA) : null;
            map = new GoogleMap(requireContext(), findOptions(getArguments()), saved);
        }
        surface = new MapSurface(requireContext(), map);
        map.attach(surface);
        if (!waiting.isEmpty()) {
            List<OnMapReadyCallback> callbacks = new ArrayList<>(waiting);
            waiting.clear();
            for (OnMapReadyCallback callback : callbacks) deliver(callback);
        }
        return surface;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("getMapAsync() must be called on the main thread");
        }
        if (callback == null) throw new NullPointerException("callback must not be null.");
        if (surface != null) {
            deliver(callback);
        } else {
            waiting.add(callback);
        }
    }

    private void deliver(final OnMapReadyCallback callback) {
        main.post(() -> {
            if (map == null) return;
            callback.onMapReady(map);
            map.onLoaded();
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (map != null) outState.putParcelable(STATE_CAMERA, map.getCameraPosition());
    }

    @Override
    public void onDestroyView() {
        if (map != null && surface != null) map.detach(surface);
        surface = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        map = null;
        waiting.clear();
        super.onDestroy();
    }

    private static GoogleMapOptions findOptions(Bundle arguments) {
        if (arguments == null) return null;
        arguments.setClassLoader(GoogleMapOptions.class.getClassLoader());
        Object direct = arguments.get(ARG_OPTIONS);
        if (direct instanceof GoogleMapOptions) return (GoogleMapOptions) direct;
        for (String key : arguments.keySet()) {
            Object value = arguments.get(key);
            if (value instanceof GoogleMapOptions) return (GoogleMapOptions) value;
        }
        return null;
    }
}
