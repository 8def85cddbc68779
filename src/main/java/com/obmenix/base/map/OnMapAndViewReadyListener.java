package com.obmenix.base.map;

import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

/**
 * Calls back once both the map of a SupportMapFragment is ready and its view has been laid out
 * (so that camera moves to bounds work).
 */
public class OnMapAndViewReadyListener implements OnGlobalLayoutListener, OnMapReadyCallback {

    public interface Callback {
        void onMapReady(GoogleMap googleMap);
    }

    private final SupportMapFragment mapFragment;
    private final View mapView;
    private Callback callback;

    private boolean isViewReady;
    private boolean isMapReady;
    private GoogleMap googleMap;

    public OnMapAndViewReadyListener(SupportMapFragment mapFragment, Callback callback) {
        this.mapFragment = mapFragment;
        this.mapView = mapFragment.getView();
        this.callback = callback;
        registerListeners();
    }

    private void registerListeners() {
        // A view that already has a non-zero size has been laid out, so no layout pass is waited
        // for and none may come.
        if (mapView != null && mapView.getWidth() != 0 && mapView.getHeight() != 0) {
            isViewReady = true;
        } else if (mapView != null) {
            mapView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
        mapFragment.getMapAsync(this);
    }

    public void unregisterListeners() {
        if (mapView != null) {
            mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        callback = null;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (googleMap == null) return;
        this.googleMap = googleMap;
        isMapReady = true;
        fireCallbackIfReady();
    }

    @Override
    public void onGlobalLayout() {
        // Removed at the first layout, so later layout passes such as resizes never fire the
        // callback again.
        mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        isViewReady = true;
        fireCallbackIfReady();
    }

    private void fireCallbackIfReady() {
        // Fires when the second of the two events arrives, whichever it is. After
        // unregisterListeners the callback is null, so a late map or layout event does nothing.
        if (isViewReady && isMapReady && callback != null) {
            callback.onMapReady(googleMap);
        }
    }
}
