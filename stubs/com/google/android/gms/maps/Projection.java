// Stand-in for the Google Maps SDK's Projection (see GoogleMap.java): screen pixels <-> LatLng for the camera and
// map size at the moment getProjection() was called, in Web Mercator. Only what the project calls
// (fromScreenLocation, getVisibleRegion) and its counterpart toScreenLocation.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final int width;
    private final int height;
    private final double world;
    private final double centerX;
    private final double centerY;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.width = width;
        this.height = height;
        this.world = Mercator.worldSize(camera.zoom, density);
        this.centerX = Mercator.x(camera.target.longitude, world);
        this.centerY = Mercator.y(camera.target.latitude, world);
    }

    public LatLng fromScreenLocation(Point point) {
        double x = centerX + (point.x - width / 2.0);
        double y = centerY + (point.y - height / 2.0);
        return new LatLng(Mercator.latitude(y, world), Mercator.longitude(x, world));
    }

    public Point toScreenLocation(LatLng location) {
        double dx = Mercator.x(location.longitude, world) - centerX;
        if (dx > world / 2) dx -= world;
        if (dx < -world / 2) dx += world;
        double dy = Mercator.y(location.latitude, world) - centerY;
        return new Point((int) Math.round(width / 2.0 + dx), (int) Math.round(height / 2.0 + dy));
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }
}
