/*
 * Fixed map coordinates, exposed to Java as static fields through @JvmField.
 */
package com.obmenix.base.constants

import com.google.android.gms.maps.model.LatLng

object BaseLocationConstants {
    @JvmField
    val US_CENTER_LATLNG = LatLng(39.707187, -100.458984)

    @JvmField
    val NEW_HAVEN_LATLNG = LatLng(41.3083, -72.9279)
}
