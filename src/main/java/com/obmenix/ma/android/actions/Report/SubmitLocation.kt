/*
 * Carries a chosen location to the interactor with its source, zoom, address text and parts, and
 * the transaction that requested it. Map and GPS results are accepted only when their id matches
 * the request. A Map or Gps instance left at the default id 0 never matches an id from
 * UseCurrentLocation, which draws ids from 1 upward.
 */
package com.obmenix.ma.android.actions.Report

import com.google.android.gms.maps.model.LatLng
import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeoAddress
import com.obmenix.ma.android.actions.AddressHint
import com.obmenix.ma.android.actions.AddressType
import com.obmenix.ma.android.actions.InteractorAction

/**
 * addressList is the only parameter besides location and source without a default, so every caller
 * must supply it.
 */
data class SubmitLocation(val location: Geo.Point,
                          val source: LocationSource,
                          val zoom: Float = 13f,
                          val address: String = "",
                          val addressComponents: GeoAddress = GeoAddress(),
                          val attribution: String? = null,
                          val transactionId: Int = 0,
                          val clearLocation: Boolean = false,
                          val addressList : List<GeoAddress>,
                          val addressHint: AddressHint = AddressHint.None,
                          val addressType: AddressType = AddressType.Unknown
) : InteractorAction() {
    /**
     * Recomputed from location through Geo.latLng on each read, never stored.
     */
    val latLng: LatLng
        get() = Geo.latLng(location)

    /**
     * label is a string tag per source, e.g. Gps carries "location" and Place carries "address".
     */
    enum class LocationSource(val label: String) {
        Map("map"), Image("image"), Gps("location"), Place("address"), Default("default")
    }

    // Map and GPS locations only count for the transaction that requested them
    fun isValidForTransaction(otherId: Int): Boolean = when (source) {
        // E.g. source Map with transactionId 5 checked against 7 gives false, while Image, Place
        // and Default give true for any id.
        LocationSource.Map, LocationSource.Gps -> transactionId == otherId
        else -> true
    }

}
