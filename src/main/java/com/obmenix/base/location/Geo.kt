/*
 * Converts between the app's own coordinate types and the Google Maps LatLng and LatLngBounds
 * types and the Places RectangularBounds type. A Point stores latitude as y and longitude as x. A
 * Bounds is built from its south-west and north-east corner points. The conversion functions pass
 * corners through unchanged in that order.
 */
package com.obmenix.base.location

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.RectangularBounds
import com.obmenix.base.util.toLocation

object Geo {

    /**
     * The edges are read off the corners. Bounds(Point(1.0, 2.0), Point(3.0, 4.0)) gives south
     * 1.0, west 2.0, north 3.0 and east 4.0.
     */
    data class Bounds(val sw: Point, val ne: Point) {
        val north = ne.y
        val south = sw.y
        val east = ne.x
        val west = sw.x
    }

    /**
     * Latitude comes first in the constructor, so Point(y = latitude, x = longitude).
     */
    data class Point(val y: Double, val x: Double) {
        val lat = y
        val lng = x

        /**
         * Built once when the Point is created. distanceTo reuses it.
         */
        val latLng = LatLng(lat, lng)

        override fun toString(): String {
            return this.toString(4)
        }

        /**
         * Rounds each coordinate to the given number of decimals. For example, Point(1.23456,
         * 2.0).toString(2) gives "(1.23, 2.00)". The no-argument form uses 4.
         */
        fun toString(precision: Int): String {
            return "(" + "%.${precision}f".format(lat) + ", " + "%.${precision}f".format(lng) + ")"
        }

        fun distanceTo(otherPoint: Point): Float {
            return latLng.toLocation.distanceTo(otherPoint.latLng.toLocation)
        }
    }

    const val ZOOM = 13f
    const val ZOOM_ADDRESS = 18f
    const val ZOOM_UNKNOWN = 3f

    fun latLng(point: Point): LatLng {
        return LatLng(point.lat, point.lng)
    }

    fun rectangularBounds(bounds: Bounds): RectangularBounds {
        return RectangularBounds.newInstance(latLng(bounds.sw), latLng(bounds.ne))
    }

    @JvmStatic
    fun point(latLng: LatLng): Point {
        return Point(latLng.latitude, latLng.longitude)
    }

    fun bounds(latLngBounds: LatLngBounds): Bounds {
        return Bounds(point(latLngBounds.southwest), point(latLngBounds.northeast))
    }
}
