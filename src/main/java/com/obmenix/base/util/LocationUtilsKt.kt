/*
 * Extension helpers that compare points, bounds and the map camera by spherical distance in
 * meters. They convert Geo.Point to LatLng and LatLng to Location, and treat the exact 0,0 point
 * specially.
 */
package com.obmenix.base.util

import android.location.Location
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import com.obmenix.base.location.Geo
import kotlin.math.abs

fun LatLng.isVeryCloseTo(other: LatLng, epsilon: Float = LocationUtils.PlaceEpsilonMeters.toFloat()): Boolean {
    return SphericalUtil.computeDistanceBetween(this, other) < epsilon
}

/**
 * Only the southwest and northeast corners are compared, each against the same epsilon.
 */
fun LatLngBounds.isVeryCloseTo(other: LatLngBounds, epsilon: Float = LocationUtils.PlaceEpsilonMeters.toFloat()): Boolean {
    return southwest.isVeryCloseTo(other.southwest, epsilon) &&
            northeast.isVeryCloseTo(other.northeast, epsilon)
}

/**
 * A new Location is built on every access, with only latitude and longitude set.
 */
val LatLng.toLocation: Location
    get() = Location("LatLng").also {
        it.latitude = latitude
        it.longitude = longitude
    }

fun LatLng.isNullIsland(): Boolean =
        latitude == 0.0 && longitude == 0.0

fun LatLng.replaceNullIsland(replacement: LatLng): LatLng =
        if (isNullIsland()) replacement
        else this

val LatLng.toFriendlyString: String
    get() = "(%3.5f, %3.5f)".format(latitude, longitude)

val Geo.Point.latLng: LatLng
    get() = LatLng(lat, lng)

/**
 * True only when the target is under 10 m away and the zoom differs by less than 0.1; for example,
 * zoom 15.05 against 15.0 passes.
 */
fun GoogleMap.cameraAt(latLng: LatLng, zoom: Float): Boolean =
        cameraPosition.target.isVeryCloseTo(latLng) &&
                abs(cameraPosition.zoom - zoom) < LocationUtils.ZoomEpsilonMeters

fun GoogleMap.cameraAt(latLng: LatLng): Boolean =
        cameraPosition.target.isVeryCloseTo(latLng)
