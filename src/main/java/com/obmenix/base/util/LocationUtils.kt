/*
 * Converts between Location and LatLng and builds square bounds around a point; distance checks
 * use isVeryCloseTo.
 */
package com.obmenix.base.util

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.maps.android.SphericalUtil
import kotlin.math.sqrt

object LocationUtils {
    const val PlaceEpsilonMeters = 10
    /**
     * In cameraAt this is compared with the absolute difference of camera zoom levels, not with a
     * distance.
     */
    const val ZoomEpsilonMeters = 0.1f
    private const val RADIUS = 8000

    fun latLng(location: Location?): LatLng? =
            location?.let { LatLng(it.latitude, it.longitude) }

    fun location(latlng: LatLng): Location =
            latlng.toLocation

    /**
     * The epsilon is narrowed to Float and the check is strict, so a distance exactly equal to
     * epsilon does not count as within.
     */
    fun within(latLng1: LatLng, latLng2: LatLng, epsilonInMeters: Double): Boolean =
            latLng1.isVeryCloseTo(latLng2, epsilonInMeters.toFloat())

    // Square around the location whose corners lie radius * sqrt(2) away, so each side is 2 * radius.
    @JvmOverloads
    fun buildBounds(location: LatLng?, radius: Int = RADIUS): LatLngBounds? {
        if (location == null) return null
        val distance = radius.toDouble()
        // With the default radius 8000, each corner is offset about 11314 m, giving a square about
        // 16 km on a side.
        val southwest = SphericalUtil.computeOffset(location, distance * sqrt(2.0), 225.0)
        val northeast = SphericalUtil.computeOffset(location, distance * sqrt(2.0), 45.0)

        return LatLngBounds.Builder()
                .include(southwest)
                .include(northeast)
                .build()
    }

    /**
     * The !! makes a null argument throw NullPointerException; the LatLng overload cannot pass
     * null, since buildBounds returns null only for a null location.
     */
    fun buildRectangularBounds(bounds: LatLngBounds?): RectangularBounds =
        bounds!!.let { bounds ->
            RectangularBounds.newInstance(bounds)
        }

    fun buildRectangularBounds(location: LatLng): RectangularBounds =
            buildRectangularBounds(buildBounds(location))
}
