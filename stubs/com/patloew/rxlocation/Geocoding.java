// Stand-in for rxlocation's Geocoding (see RxLocation.java). The real one makes a new Geocoder for every call, so a
// Robolectric test cannot feed it, and its search by name never answers under Robolectric (TimeoutException).
// This one asks the one shared Geocoder of the Places stand-in (GeocoderPlacesClient.geocoder(context); a test feeds
// it with ShadowGeocoder). fromLocationName prefers (lists first) the addresses inside the given rectangle.
// Only the two calls the project makes (RxLocationForwarderImpl.kt).
package com.patloew.rxlocation;

import android.content.Context;
import android.location.Address;

import com.google.android.libraries.places.api.net.GeocoderPlacesClient;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

public class Geocoding {
    private final Context ctx;

    Geocoding(Context context) {
        this.ctx = context;
    }

    public Single<List<Address>> fromLocation(final double latitude, final double longitude, final int maxResults) {
        return Single.fromCallable(() -> GeocoderPlacesClient.reverseGeocode(ctx, latitude, longitude, maxResults));
    }

    public Single<List<Address>> fromLocationName(final String locationName, final int maxResults,
                                                  final double lowerLeftLatitude, final double lowerLeftLongitude,
                                                  final double upperRightLatitude, final double upperRightLongitude) {
        return Single.fromCallable(() -> {
            List<Address> inside = new ArrayList<>();
            List<Address> outside = new ArrayList<>();
            for (Address address : GeocoderPlacesClient.geocode(ctx, locationName, maxResults)) {
                boolean in = address.hasLatitude() && address.hasLongitude()
                        && address.getLatitude() >= lowerLeftLatitude && address.getLatitude() <= upperRightLatitude
                        && (lowerLeftLongitude <= upperRightLongitude
                        ? address.getLongitude() >= lowerLeftLongitude && address.getLongitude() <= upperRightLongitude
                        : address.getLongitude() >= lowerLeftLongitude || address.getLongitude() <= upperRightLongitude);
                (in ? inside : outside).add(address);
            }
            inside.addAll(outside);
            return inside;
        });
    }
}
