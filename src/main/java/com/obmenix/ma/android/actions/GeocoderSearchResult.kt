/*
 * Presenter action pairing a geocoder query string with its list of addresses.
 */
package com.obmenix.ma.android.actions

import com.obmenix.base.location.GeoAddress

data class GeocoderSearchResult(val query: String, val result: List<GeoAddress>) : PresenterAction()
