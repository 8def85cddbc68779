// Stand-in for rxlocation's FusedLocation (see RxLocation.java): location updates from Android's LocationManager,
// which Robolectric's ShadowLocationManager lets a test drive (setLastKnownLocation / simulateLocation).
// updates(request) first emits the newest last known fix of the request's providers (if there is one), then every
// new fix, on the main looper, until request.getNumUpdates() fixes were emitted or the subscriber disposes. Priority
// HIGH_ACCURACY listens to GPS and network, BALANCED_POWER_ACCURACY and LOW_POWER to network and GPS, NO_POWER to the
// passive provider. Without location permission it fails with the SecurityException that LocationManager throws.
package com.patloew.rxlocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;

public class FusedLocation {
    private final Context ctx;

    FusedLocation(Context context) {
        this.ctx = context;
    }

    public Observable<Location> updates(final LocationRequest request) {
        Observable<Location> updates = Observable.create(emitter -> {
            final LocationManager manager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
            if (manager == null) {
                emitter.onError(new IllegalStateException("No LocationManager"));
                return;
            }
            List<String> providers = providersFor(request.getPriority(), manager.getAllProviders());
            final LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    emitter.onNext(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            emitter.setCancellable(() -> manager.removeUpdates(listener));

            Location newest = null;
            for (String provider : providers) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) newest = last;
            }
            for (String provider : providers) {
                // The request's smallest displacement, fastest interval and expiration are ignored
                // here; the fused provider honors them.
                manager.requestLocationUpdates(provider, Math.max(0, request.getInterval()), 0f, listener, Looper.getMainLooper());
            }
            if (newest != null) emitter.onNext(newest);
        });
        int count = request.getNumUpdates();
        return count > 0 && count < Integer.MAX_VALUE ? updates.take(count) : updates;
    }

    private static List<String> providersFor(int priority, List<String> available) {
        List<String> wanted;
        switch (priority) {
            case LocationRequest.PRIORITY_HIGH_ACCURACY:
                wanted = Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER);
                break;
            case LocationRequest.PRIORITY_NO_POWER:
                wanted = Arrays.asList(LocationManager.PASSIVE_PROVIDER);
                break;
            default:
                wanted = Arrays.asList(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER);
                break;
        }
        List<String> result = new ArrayList<>();
        for (String provider : wanted) {
            if (available.contains(provider)) result.add(provider);
        }
        return result;
    }
}
