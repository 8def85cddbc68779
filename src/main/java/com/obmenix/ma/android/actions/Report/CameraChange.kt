/*
 * An interactor action that holds a map camera position as a Geo point plus a zoom level, and
 * converts it to and from a Google Maps LatLng.
 */
package com.obmenix.ma.android.actions.Report

import com.google.android.gms.maps.model.LatLng
import com.obmenix.base.location.Geo
import com.obmenix.ma.android.actions.InteractorAction
import kotlin.random.Random

/**
 * The transactionId defaults to a random number from 1 up to, but not including, Int.MAX_VALUE, so
 * two otherwise identical changes rarely compare equal.
 */
data class CameraChange(
    val location: Geo.Point,
    val zoom: Float,
    val transactionId: Int = Random.nextInt(1, Int.MAX_VALUE)) : InteractorAction() {

    /**
     * This secondary constructor also draws a fresh random transactionId.
     */
    constructor(latLng: LatLng,
                zoom: Float) : this(
        location = Geo.point(latLng),
        zoom = zoom)

    /**
     * The LatLng is rebuilt from the location on every read and is nullable because Geo.latLng
     * returns a nullable value.
     */
    val latLng: LatLng?
        get() {
            return Geo.latLng(location)
        }
}
