// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps). The real SDK draws its map through the
// Google Play services app; without it (under Robolectric) SupportMapFragment shows only a "get Google Play services"
// placeholder and getMapAsync never calls back. These classes, compiled over the AAR's, replace the map itself:
// SupportMapFragment, GoogleMap, Projection, UiSettings, CameraUpdate(Factory), MapsInitializer, and in .model
// Marker, BitmapDescriptor(Factory). The AAR's plain model classes (LatLng, LatLngBounds, CameraPosition,
// MarkerOptions, GoogleMapOptions, VisibleRegion) and listener interfaces outside GoogleMap stay in use.
//
// GoogleMap keeps the camera, the markers, the map type and the listeners, and calls the listeners back on the main
// thread as the real map does:
// - moveCamera/animateCamera: onCameraMoveStarted(REASON_DEVELOPER_ANIMATION), then, once the animation's duration has
//   passed on the main looper, the new camera, CancelableCallback.onFinish() and onCameraIdle(); a camera move that
//   starts before that cancels it (onCancel()).
// - when the map is first shown: one onCameraIdle() (the real map does so once it has loaded).
// - the map view (see MapSurface) takes touches: a drag pans the camera (onCameraMoveStarted(REASON_GESTURE), then
//   onCameraIdle() when the finger lifts); a tap on a marker calls OnMarkerClickListener (if it returns false: the
//   marker's info window opens and the camera centres on it); a tap elsewhere closes the info window and calls
//   OnMapClickListener; a tap on an open info window calls OnInfoWindowClickListener. Info windows are real views
//   from the InfoWindowAdapter (or the marker's title).
// Only the members the project calls.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GoogleMap implements Marker.Owner {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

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

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Marker> markers = new LinkedHashMap<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera;
    private int mapType;
    private int nextMarkerId;
    private Marker infoWindowMarker;
    private MapSurface surface;
    private boolean loaded;
    private Runnable pendingAnimation;
    private CancelableCallback pendingCallback;

    private OnCameraIdleListener onCameraIdleListener;
    private OnCameraMoveStartedListener onCameraMoveStartedListener;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    GoogleMap(Context context, GoogleMapOptions options, CameraPosition savedCamera) {
        this.context = context;
        CameraPosition initial = savedCamera != null ? savedCamera
                : options != null && options.getCamera() != null ? options.getCamera()
                : CameraPosition.fromLatLngZoom(new LatLng(0, 0), Mercator.MIN_ZOOM);
        this.camera = CameraPosition.builder(initial).zoom(Mercator.clampZoom(initial.zoom)).build();
        this.mapType = options != null && options.getMapType() != -1 ? options.getMapType() : MAP_TYPE_NORMAL;
        if (options != null) {
            if (options.getScrollGesturesEnabled() != null) uiSettings.scrollGesturesEnabled = options.getScrollGesturesEnabled();
            if (options.getZoomGesturesEnabled() != null) uiSettings.zoomGesturesEnabled = options.getZoomGesturesEnabled();
            if (options.getTiltGesturesEnabled() != null) uiSettings.tiltGesturesEnabled = options.getTiltGesturesEnabled();
            if (options.getRotateGesturesEnabled() != null) uiSettings.rotateGesturesEnabled = options.getRotateGesturesEnabled();
        }
    }

    // ---- camera ----

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, width(), height(), density());
    }

    public void moveCamera(CameraUpdate update) {
        cancelAnimation();
        CameraPosition target = update.applyTo(camera, width(), height(), density());
        postMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        setCamera(target);
        postIdle();
    }

    public void animateCamera(CameraUpdate update, int durationMs, final CancelableCallback callback) {
        cancelAnimation();
        final CameraPosition target = update.applyTo(camera, width(), height(), density());
        postMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        startAnimation(target, Math.max(0, durationMs), callback);
    }

    private void startAnimation(final CameraPosition target, int durationMs, final CancelableCallback callback) {
        pendingCallback = callback;
        pendingAnimation = new Runnable() {
            @Override
            public void run() {
                if (pendingAnimation != this) return;
                pendingAnimation = null;
                pendingCallback = null;
                setCamera(target);
                if (callback != null) callback.onFinish();
                if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
            }
        };
        main.postDelayed(pendingAnimation, durationMs);
    }

    private void cancelAnimation() {
        if (pendingAnimation != null) {
            main.removeCallbacks(pendingAnimation);
            pendingAnimation = null;
            final CancelableCallback callback = pendingCallback;
            pendingCallback = null;
            if (callback != null) main.post(callback::onCancel);
        }
    }

    private void setCamera(CameraPosition next) {
        camera = next;
        if (surface != null) surface.onMapChanged();
    }

    private void postMoveStarted(final int reason) {
        main.post(() -> {
            if (onCameraMoveStartedListener != null) onCameraMoveStartedListener.onCameraMoveStarted(reason);
        });
    }

    private void postIdle() {
        main.post(() -> {
            if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
        });
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        if (surface != null) surface.onMapChanged();
    }

    // ---- markers and info windows ----

    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        Marker marker = new Marker("m" + nextMarkerId++, options, this);
        markers.put(marker.getId(), marker);
        if (surface != null) surface.onMapChanged();
        return marker;
    }

    public void clear() {
        markers.clear();
        infoWindowMarker = null;
        if (surface != null) {
            surface.setInfoWindow(null, null);
            surface.onMapChanged();
        }
    }

    @Override
    public void removeMarker(Marker marker) {
        if (markers.remove(marker.getId()) != null) {
            if (infoWindowMarker == marker) hideInfoWindow(marker);
            if (surface != null) surface.onMapChanged();
        }
    }

    @Override
    public void showInfoWindow(final Marker marker) {
        if (!markers.containsKey(marker.getId())) return;
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                View contents = infoWindowAdapter.getInfoContents(marker);
                if (contents != null) window = MapSurface.frame(context, contents);
            }
        }
        if (window == null && marker.getTitle() != null) {
            window = MapSurface.titleWindow(context, marker.getTitle());
        }
        if (window == null) return; // the real map shows no info window without a title or an adapter's view
        infoWindowMarker = marker;
        window.setOnClickListener(v -> {
            if (onInfoWindowClickListener != null) onInfoWindowClickListener.onInfoWindowClick(marker);
        });
        if (surface != null) surface.setInfoWindow(marker, window);
    }

    @Override
    public void hideInfoWindow(Marker marker) {
        if (infoWindowMarker == marker) {
            infoWindowMarker = null;
            if (surface != null) surface.setInfoWindow(null, null);
        }
    }

    @Override
    public boolean isInfoWindowShown(Marker marker) {
        return infoWindowMarker == marker;
    }

    // ---- listeners ----

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        onCameraMoveStartedListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    // ---- the map view's side (MapSurface, SupportMapFragment) ----

    void attach(MapSurface surface) {
        this.surface = surface;
        surface.onMapChanged();
        if (infoWindowMarker != null) {
            Marker shown = infoWindowMarker;
            infoWindowMarker = null;
            showInfoWindow(shown);
        }
    }

    void detach(MapSurface surface) {
        if (this.surface == surface) this.surface = null;
    }

    /** After the first onMapReady: the real map reports the camera idle once it has loaded. */
    void onLoaded() {
        if (!loaded) {
            loaded = true;
            postIdle();
        }
    }

    List<Marker> markers() {
        return new ArrayList<>(markers.values());
    }

    Marker infoWindowMarker() {
        return infoWindowMarker;
    }

    boolean scrollGesturesEnabled() {
        return uiSettings.scrollGesturesEnabled;
    }

    void gestureStarted() {
        cancelAnimation();
        if (onCameraMoveStartedListener != null) {
            onCameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
        }
    }

    void gestureMoved(CameraPosition next) {
        setCamera(next);
    }

    void gestureEnded() {
        postIdle();
    }

    void tapped(int x, int y) {
        Projection projection = getProjection();
        float dp = density();
        List<Marker> all = markers();
        for (int i = all.size() - 1; i >= 0; i--) {
            Marker marker = all.get(i);
            android.graphics.Point p = projection.toScreenLocation(marker.getPosition());
            if (Math.abs(x - p.x) <= 24 * dp && y >= p.y - 48 * dp && y <= p.y + 8 * dp) {
                if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) return;
                marker.showInfoWindow();
                cancelAnimation();
                postMoveStarted(OnCameraMoveStartedListener.REASON_API_ANIMATION);
                startAnimation(CameraPosition.builder(camera).target(marker.getPosition()).build(), 300, null);
                return;
            }
        }
        if (infoWindowMarker != null) hideInfoWindow(infoWindowMarker);
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(projection.fromScreenLocation(new android.graphics.Point(x, y)));
        }
    }

    int width() {
        if (surface != null && surface.getWidth() > 0) return surface.getWidth();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    int height() {
        if (surface != null && surface.getHeight() > 0) return surface.getHeight();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    float density() {
        return context.getResources().getDisplayMetrics().density;
    }
}
