/*
 * Two tracking modes, each with a stable integer code for storage or transport.
 */
package com.obmenix.ma.android.objects;

public enum TrackingStatus {
    Static(0),
    Dynamic(1);

    private final int code;

    TrackingStatus(int code) {
        this.code = code;
    }

    /**
     * Only 1 maps to Dynamic; 0 and any unknown code, e.g. 7 or -1, fall back to Static.
     */
    public static TrackingStatus fromCode(int code) {
        switch (code) {
            case 0:
                return TrackingStatus.Static;
            case 1:
                return TrackingStatus.Dynamic;
            default:
                return TrackingStatus.Static;
        }
    }

    public int code() {
        return code;
    }

}
