/*
 * Presenter action carrying the addresses found for a geo point; both getters read only the first
 * address and fall back when the list is empty.
 */
package com.obmenix.ma.android.actions

import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeoAddress
import com.obmenix.base.location.SimpleLocation

/**
 * @see PresenterAction
 */
data class ReverseGeocoderResult(
        val query: Geo.Point,
        val geoAddressList: List<GeoAddress>
) : PresenterAction() {

    /**
     * Null when the list is empty or fromAddress throws NumberFormatException; recomputed on each
     * read.
     */
    val addressShort: String?
        get() {
            return try {
                SimpleLocation.fromAddress(geoAddressList[0]).mediumName
            } catch (e: NumberFormatException) {
                null
            } catch (e: IndexOutOfBoundsException) {
                null
            }
        }

    /**
     * Same lookup as addressShort, but falls back to an empty string.
     */
    val address: String
        get() {
            return try {
                SimpleLocation.fromAddress(geoAddressList[0]).address
            } catch (e: NumberFormatException) {
                ""
            } catch (e: IndexOutOfBoundsException) {
                ""
            }
        }

}
