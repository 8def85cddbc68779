package com.obmenix.base.actions.feed

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.obmenix.ma.android.actions.PresenterAction

/**
 * The location and its bounds have been updated.
 */
data class LocationUpdated(val latlng: LatLng? = null, val latLngBounds: LatLngBounds? = null) : PresenterAction()
