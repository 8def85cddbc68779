// Stand-in for the Google Maps SDK's BitmapDescriptor (see com/google/android/gms/maps/GoogleMap.java): a marker
// image, here a drawable resource id. Made by BitmapDescriptorFactory.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    public String toString() {
        return "BitmapDescriptor{resource=0x" + Integer.toHexString(resourceId) + "}";
    }
}
