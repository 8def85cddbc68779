package com.obmenix.base.actions.feed

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.obmenix.ma.android.actions.UIAction

/**
 * Reflects that the camera has stopped moving.
 */
data class CameraIdle(val reason: Int, val latlng: LatLng, val latLngBounds: LatLngBounds?) : UIAction()
