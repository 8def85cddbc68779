// Stand-in for com.patloew.rxlocation:rxlocation's entry point. The real library reaches the device position through
// Google Play services (GoogleApiClient + FusedLocationApi); without the Play services app (under Robolectric) every
// location call fails with GoogleApiConnectionException. This one, compiled over the AAR's class, answers from
// Android's own services: location() from LocationManager (FusedLocation.java), geocoding() from the Geocoder
// (Geocoding.java). Only what the project calls (RxLocationForwarderImpl.kt, LocationModule.java).
package com.patloew.rxlocation;

import android.content.Context;

public class RxLocation {
    final Context ctx;

    public RxLocation(Context context) {
        this.ctx = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public FusedLocation location() {
        return new FusedLocation(ctx);
    }

    public Geocoding geocoding() {
        return new Geocoding(ctx);
    }
}
