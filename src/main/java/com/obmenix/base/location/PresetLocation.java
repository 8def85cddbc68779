package com.obmenix.base.location;

/**
 * A fixed position that the location adapter reports instead of the device's (developer settings).
 */
public class PresetLocation {

    private final double latitude;
    private final double longitude;

    /**
     * Values are kept as given, with no range check on latitude or longitude.
     */
    public PresetLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
