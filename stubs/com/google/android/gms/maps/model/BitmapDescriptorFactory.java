// Stand-in for the Google Maps SDK's BitmapDescriptorFactory (see com/google/android/gms/maps/GoogleMap.java). The
// real one throws "IBitmapDescriptorFactory is not initialized" unless Google Play services initialised the SDK.
// Only what the project calls: fromResource (base/objects/StatusColor.java).
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
