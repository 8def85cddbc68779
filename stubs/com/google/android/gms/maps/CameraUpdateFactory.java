// Stand-in for the Google Maps SDK's CameraUpdateFactory (see GoogleMap.java): only the moves the project makes.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate((current, width, height, density) ->
                CameraPosition.builder(current).target(latLng).build());
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((current, width, height, density) ->
                CameraPosition.builder(current).target(latLng).zoom(zoom).build());
    }

    /** The camera that shows the whole of the bounds, with padding pixels left free on each side. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((current, width, height, density) -> {
            double world0 = Mercator.worldSize(0f, density);
            double west = Mercator.x(bounds.southwest.longitude, world0);
            double east = Mercator.x(bounds.northeast.longitude, world0);
            if (east < west) east += world0; // the bounds cross the 180th meridian
            double north = Mercator.y(bounds.northeast.latitude, world0);
            double south = Mercator.y(bounds.southwest.latitude, world0);
            double spanX = east - west;
            double spanY = south - north;
            double roomX = Math.max(1, width - 2.0 * padding);
            double roomY = Math.max(1, height - 2.0 * padding);
            float zoom;
            if (spanX <= 0 && spanY <= 0) {
                zoom = Mercator.MAX_ZOOM;
            } else {
                double zx = spanX > 0 ? Math.log(roomX / spanX) / Math.log(2) : Mercator.MAX_ZOOM;
                double zy = spanY > 0 ? Math.log(roomY / spanY) / Math.log(2) : Mercator.MAX_ZOOM;
                zoom = (float) Math.min(zx, zy);
            }
            LatLng center = new LatLng(Mercator.latitude((north + south) / 2, world0), Mercator.longitude((west + east) / 2, world0));
            return CameraPosition.builder(current).target(center).zoom(zoom).build();
        });
    }
}
