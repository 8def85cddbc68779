/*
 * Declares the reactive contract for reading the device location, forward and reverse geocoding,
 * Places details and autocomplete suggestions, and the autocomplete session token that ties these
 * calls together.
 */
package com.obmenix.base.wrappers

import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.obmenix.base.location.Geo
import com.obmenix.ma.android.actions.GeocoderSearchResult
import com.obmenix.ma.android.actions.PlaceResult
import com.obmenix.ma.android.actions.PlaceSearchResult
import com.obmenix.ma.android.actions.ReverseGeocoderResult
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single

interface RxLocationForwarder {
    fun location(scheduler: Scheduler): Maybe<Geo.Point>
    fun geocoding(query: String, swCorner: Geo.Point, neCorner: Geo.Point): Single<GeocoderSearchResult>
    fun geocoding(query: Geo.Point): Single<ReverseGeocoderResult>
    fun placeDetails(id: String): Single<PlaceResult>
    /**
     * Returns the session token that is attached to Places requests.
     */
    fun currentSessionToken(): AutocompleteSessionToken
    fun placeSuggestions(query: String, bounds: Geo.Bounds): Single<PlaceSearchResult>
}
