// Stand-in for Google Places (com.google.android.libraries.places:places; the served 6.x no longer has the API the
// project uses). Places.initialize/createClient as ApplicationModule.java calls them; the client answers from
// Android's Geocoder (see GeocoderPlacesClient), not from Google's servers.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.GeocoderPlacesClient;
import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static volatile String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey) {
        if (context == null) throw new NullPointerException("Context must not be null.");
        if (apiKey == null || apiKey.isEmpty()) throw new IllegalArgumentException("API Key must not be null or empty.");
        Places.apiKey = apiKey;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new GeocoderPlacesClient(context);
    }
}
