package com.obmenix.base.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;

/**
 * The device's position from Android's LocationManager, as a LocationSource for the map and for the app's
 * "last known location". A preset position can replace the device's (developer settings).
 */
public class LocationAdapter implements LocationProviderAdapter {

    /**
     * Active updates every 5 s and passive ones every 30 s. Both use a minimum distance of 0.
     */
    private static final long UPDATE_INTERVAL_MS = 5000;
    private static final long PASSIVE_INTERVAL_MS = 30000;

    private final Context context;
    private final LocationEnabledHelper locationEnabledHelper;
    private final LocationManager locationManager;

    private OnLocationChangedListener mapListener;
    private Location lastLocation;
    /**
     * While set, it is reported instead of device fixes. Device fixes still update lastLocation.
     */
    private Location mockLocation;
    /**
     * True from onConnected until stopUpdates or a suspension or failure. Passive updates resume
     * in stopActiveLocationUpdates only while it is true.
     */
    private boolean connected;

    private final android.location.LocationListener deviceListener = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            LocationAdapter.this.onLocationChanged(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
        }
    };

    public LocationAdapter(Context context, LocationEnabledHelper locationEnabledHelper) {
        // The application context, so a long-lived adapter holds on to no activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.locationEnabledHelper = locationEnabledHelper;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    // LocationProviderAdapter

    @Override
    public void forceMockLocation(PresetLocation preset) {
        Location location = new Location("preset");
        location.setLatitude(preset.getLatitude());
        location.setLongitude(preset.getLongitude());
        // A 1 m accuracy and the current wall-clock and elapsed times make the preset look like a
        // fresh, precise fix.
        location.setAccuracy(1f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        mockLocation = location;
        if (mapListener != null) {
            mapListener.onLocationChanged(location);
        }
    }

    @Override
    public void releaseLocationFaking() {
        mockLocation = null;
        // Restores the last real fix, if any. With none, the map keeps the preset until a device
        // update arrives.
        if (mapListener != null && lastLocation != null) {
            mapListener.onLocationChanged(lastLocation);
        }
    }

    @Override
    public Location getLastLocationIfAvailable() {
        // Order: the preset, then the latest fix received, then the newest last-known fix of the
        // enabled providers. Null if there are none.
        if (mockLocation != null) return mockLocation;
        if (lastLocation != null) return lastLocation;
        return lastKnownDeviceLocation();
    }

    @Override
    public void stopActiveLocationUpdates() {
        // Removes every registration of the listener, then re-adds passive updates only while
        // connected.
        locationManager.removeUpdates(deviceListener);
        if (connected) {
            requestUpdates(LocationManager.PASSIVE_PROVIDER, PASSIVE_INTERVAL_MS);
        }
    }

    @Override
    public void startHighAccuracyLocationUpdates() {
        if (!hasPermission()) return;
        // Starts from no registrations, so no provider keeps an older interval.
        locationManager.removeUpdates(deviceListener);
        // GPS and network only while location services are on. Passive always, picking up fixes
        // requested by other apps.
        if (locationEnabledHelper.isLocationEnabled()) {
            requestUpdates(LocationManager.GPS_PROVIDER, UPDATE_INTERVAL_MS);
            requestUpdates(LocationManager.NETWORK_PROVIDER, UPDATE_INTERVAL_MS);
        }
        requestUpdates(LocationManager.PASSIVE_PROVIDER, UPDATE_INTERVAL_MS);
    }

    /** Starts the location service connection: passive updates, then {@link #onConnected(Bundle)}. */
    @Override
    public void setupGoogleApiClient() {
        // Does nothing while already connected.
        if (connected) return;
        if (!hasPermission()) {
            // Without permission it reports a failure and stays disconnected.
            onConnectionFailed(new ConnectionResult(ConnectionResult.API_UNAVAILABLE));
            return;
        }
        requestUpdates(LocationManager.PASSIVE_PROVIDER, PASSIVE_INTERVAL_MS);
        // Completes at once: connecting here is synchronous, with no client callback to wait for.
        onConnected(null);
    }

    @Override
    public void stopUpdates() {
        connected = false;
        locationManager.removeUpdates(deviceListener);
    }

    // LocationSource

    @Override
    public void activate(@NonNull OnLocationChangedListener listener) {
        mapListener = listener;
        Location location = getLastLocationIfAvailable();
        if (location != null) {
            // Pushes the known fix first, so the map shows a position before the first update.
            listener.onLocationChanged(location);
        }
        startHighAccuracyLocationUpdates();
    }

    @Override
    public void deactivate() {
        mapListener = null;
        stopActiveLocationUpdates();
    }

    // com.google.android.gms.location.LocationListener

    @Override
    public void onLocationChanged(@NonNull Location location) {
        lastLocation = location;
        // A preset takes precedence: real fixes are stored but not forwarded.
        if (mockLocation == null && mapListener != null) {
            mapListener.onLocationChanged(location);
        }
    }

    // GoogleApiClient callbacks

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        connected = true;
        Location location = lastKnownDeviceLocation();
        // Fills lastLocation only if no update has come yet, so an older last-known fix never
        // replaces a received one.
        if (location != null && lastLocation == null) {
            lastLocation = location;
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        connected = false;
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        connected = false;
    }

    private boolean hasPermission() {
        // Either fine or coarse permission is enough.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestUpdates(String provider, long intervalMs) {
        try {
            // Skips providers the device lacks. Any SecurityException or IllegalArgumentException
            // is swallowed.
            if (locationManager.getAllProviders().contains(provider)) {
                // Callbacks arrive on the main looper.
                locationManager.requestLocationUpdates(provider, intervalMs, 0f, deviceListener, Looper.getMainLooper());
            }
        } catch (SecurityException | IllegalArgumentException ignored) {
            // no permission or no such provider: no updates from it
        }
    }

    private Location lastKnownDeviceLocation() {
        if (!hasPermission()) return null;
        Location best = null;
        // Enabled providers only. It picks the fix with the latest time, not the best accuracy.
        for (String provider : locationManager.getProviders(true)) {
            try {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException ignored) {
                // permission revoked meanwhile
            }
        }
        return best;
    }
}
