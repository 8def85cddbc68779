// Stand-in for Google Places' RectangularBounds (see api/Places.java): a south-west/north-east rectangle used as a
// LocationBias.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class RectangularBounds implements LocationBias {
    private final LatLng southwest;
    private final LatLng northeast;

    private RectangularBounds(LatLng southwest, LatLng northeast) {
        if (southwest == null || northeast == null) throw new NullPointerException("Bounds corners must not be null.");
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static RectangularBounds newInstance(LatLngBounds bounds) {
        return new RectangularBounds(bounds.southwest, bounds.northeast);
    }

    public static RectangularBounds newInstance(LatLng southwest, LatLng northeast) {
        return new RectangularBounds(southwest, northeast);
    }

    public LatLng getSouthwest() {
        return southwest;
    }

    public LatLng getNortheast() {
        return northeast;
    }

    /** Whether the point lies in the rectangle (the rectangle may cross the 180th meridian). */
    public boolean contains(LatLng point) {
        return new LatLngBounds(southwest, northeast).contains(point);
    }

    @Override
    public String toString() {
        return "RectangularBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
    }
}
