// Stand-in for the Google Maps SDK's MapsInitializer (see GoogleMap.java). The real one needs the Google Play services
// app and, under Robolectric, returns 9 (SERVICE_INVALID), leaving BitmapDescriptorFactory unusable. The stand-in
// needs no setup: it answers 0 (ConnectionResult.SUCCESS). Called by ObmenixActivity.kt.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        if (context == null) throw new NullPointerException("Context is null");
        return 0;
    }
}
