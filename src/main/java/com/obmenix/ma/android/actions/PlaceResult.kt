package com.obmenix.ma.android.actions

import com.google.android.gms.maps.model.LatLng
import com.obmenix.base.location.GeoAddress

/**
 * Result of querying for a place
 */
data class PlaceResult(
        val id: String,
        val latLng: LatLng,
        val zoom: Float = 13.0f,
        val address: String,
        val addressComponents: GeoAddress = GeoAddress(),
        val attribution: String?,
        val type: AddressType = AddressType.Unknown): PresenterAction()
