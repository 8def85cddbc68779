// Part of the Google Maps SDK stand-in (see GoogleMap.java): Web Mercator arithmetic, in pixels. At zoom z the world
// is 256 dp * 2^z wide, as on Google Maps.
package com.google.android.gms.maps;

final class Mercator {
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;
    private static final double MAX_LATITUDE = 85.05112878;

    private Mercator() {
    }

    static double worldSize(float zoom, float density) {
        return 256.0 * density * Math.pow(2.0, zoom);
    }

    static double x(double longitude, double world) {
        return (longitude + 180.0) / 360.0 * world;
    }

    static double y(double latitude, double world) {
        double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
    }

    static double longitude(double x, double world) {
        return x / world * 360.0 - 180.0;
    }

    static double latitude(double y, double world) {
        double n = Math.PI - 2.0 * Math.PI * y / world;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, lat));
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
