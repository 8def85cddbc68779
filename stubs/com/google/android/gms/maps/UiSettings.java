// Stand-in for the Google Maps SDK's UiSettings (see GoogleMap.java): which gestures the map view takes. Only what
// the project calls (setAllGesturesEnabled, LocationStep.kt).
package com.google.android.gms.maps;

public final class UiSettings {
    boolean scrollGesturesEnabled = true;
    boolean zoomGesturesEnabled = true;
    boolean tiltGesturesEnabled = true;
    boolean rotateGesturesEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
        zoomGesturesEnabled = enabled;
        tiltGesturesEnabled = enabled;
        rotateGesturesEnabled = enabled;
    }
}
