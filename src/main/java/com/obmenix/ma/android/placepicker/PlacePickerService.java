/*
 * Contract for picking a place: getIntent turns a LatLng into an Intent or throws
 * PlacePickerException, and getPlaceFromResult turns a result Intent and a default-name string
 * into a Place.
 */
package com.obmenix.ma.android.placepicker;

import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.base.location.Place;

public interface PlacePickerService {
    Intent getIntent(LatLng latLng ) throws PlacePickerException;
    Place getPlaceFromResult(Intent intent, String someDefaultName);
}
