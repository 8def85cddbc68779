/*
 * Holds one geocoded address as immutable fields, with address lines keyed by index and
 * coordinates stored alongside hasLatitude and hasLongitude flags. The point property wraps the
 * coordinates, and simpleAddress asks SimpleLocation to format this object into one string.
 */
package com.obmenix.base.location

import android.os.Bundle

data class GeoAddress(
        val featureName: String? = null,
        val addressLines: Map<Int, String> = LinkedHashMap(),
        val maxAddressLineIndex: Int = -1,
        val region: String? = null,
        val subAdminArea: String? = null,
        val locality: String? = null, // City
        val subLocality: String? = null,
        val street: String? = null,
        val number: String? = null,
        val premises: String? = null,
        val postalCode: String? = null, // Zip
        val countryCode: String? = null,
        val countryName: String? = null,
        val latitude: Double = 0.0,
        val longitude: Double = 0.0,
        val hasLatitude: Boolean = false,
        val hasLongitude: Boolean = false,
        val phone: String? = null,
        val url: String? = null,
        val extras: Bundle? = null
) {

    /**
     * Built from the raw fields without checking hasLatitude or hasLongitude, so unset coordinates
     * give (0.0, 0.0).
     */
    val point: Geo.Point
        get() = Geo.Point(latitude, longitude)

    val simpleAddress: String
        get() {
            var address = ""
            // Only number-format and index errors from the formatter are swallowed, which leaves
            // the starting value; any other exception reaches the caller.
            try {
                address = SimpleLocation.fromAddress(this).address
            } catch (nfe: NumberFormatException) {
            } catch (nfe: IndexOutOfBoundsException) {
            }

            return address
        }
}
