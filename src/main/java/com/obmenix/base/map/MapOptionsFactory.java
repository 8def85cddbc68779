/*
 * Builds GoogleMapOptions for a map that cannot be scrolled, rotated or tilted by gesture. Both
 * methods hide the compass, use the normal map type and a north-up camera. getStandardOptions
 * centers on a fixed constant at zoom 4 and shows zoom controls. getPreviousOptions centers on the
 * given point and zoom and hides zoom controls.
 */
package com.obmenix.base.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.obmenix.base.constants.BaseLocationConstants;

public class MapOptionsFactory {

    public static GoogleMapOptions getStandardOptions() {
        CameraPosition.Builder cameraBuilder = CameraPosition.builder();
        // A bearing of 0 points the camera north.
        cameraBuilder.bearing(0);
        cameraBuilder.target(BaseLocationConstants.US_CENTER_LATLNG);
        cameraBuilder.zoom(4f);

        CameraPosition cp = cameraBuilder.build();

        GoogleMapOptions mapOptions = new GoogleMapOptions();
        // With zOrderOnTop false the map surface is not placed above the rest of the window.
        mapOptions.zOrderOnTop(false);
        mapOptions.compassEnabled(false);
        mapOptions.scrollGesturesEnabled(false);
        mapOptions.rotateGesturesEnabled(false);
        mapOptions.tiltGesturesEnabled(false);
        mapOptions.zoomControlsEnabled(true);
        mapOptions.mapType(GoogleMap.MAP_TYPE_NORMAL);
        mapOptions.camera(cp);

        return mapOptions;
    }

    /**
     * Restores a camera from a caller-supplied point and zoom; all other settings match
     * getStandardOptions except the zoom controls.
     */
    public static GoogleMapOptions getPreviousOptions(LatLng latLng, float zoom) {
        CameraPosition.Builder cameraBuilder = CameraPosition.builder();
        cameraBuilder.bearing(0);
        cameraBuilder.target(latLng);
        cameraBuilder.zoom(zoom);

        CameraPosition cp = cameraBuilder.build();

        GoogleMapOptions mapOptions = new GoogleMapOptions();
        mapOptions.zOrderOnTop(false);
        mapOptions.compassEnabled(false);
        mapOptions.scrollGesturesEnabled(false);
        mapOptions.rotateGesturesEnabled(false);
        mapOptions.tiltGesturesEnabled(false);
        // Unlike the standard options, zoom controls stay hidden here.
        mapOptions.zoomControlsEnabled(false);
        mapOptions.mapType(GoogleMap.MAP_TYPE_NORMAL);
        mapOptions.camera(cp);

        return mapOptions;
    }
}
