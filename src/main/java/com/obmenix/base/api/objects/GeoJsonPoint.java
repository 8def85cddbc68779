package com.obmenix.base.api.objects;

import java.util.List;

/**
 * A GeoJSON point: {"type": "Point", "coordinates": [longitude, latitude]}.
 */
public class GeoJsonPoint {

    private String type;
    private List<Double> coordinates;

    public GeoJsonPoint() {
    }

    public List<Double> getCoordinates() {
        return coordinates;
    }

    /**
     * GeoJSON puts longitude first. Fails if coordinates is null or has fewer than two entries.
     */
    public double getLongitude() {
        return coordinates.get(0);
    }

    public double getLatitude() {
        return coordinates.get(1);
    }
}
