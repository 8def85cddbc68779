/*
 * Declares the location operations as RxJava streams: reverse and forward geocoding, place
 * suggestions within bounds, place details by id, and a one-shot current position. Each lookup is
 * a Single, while the position is a Maybe that can complete without a value.
 */
package com.obmenix.base.location

import com.obmenix.ma.android.actions.GeocoderSearchResult
import com.obmenix.ma.android.actions.PlaceResult
import com.obmenix.ma.android.actions.PlaceSearchResult
import com.obmenix.ma.android.actions.ReverseGeocoderResult

import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

interface GeocoderRepository {

    fun reverseGeocode(query: Geo.Point): Single<ReverseGeocoderResult>

    fun geocode(
        query: String,
        swCorner: Geo.Point,
        neCorner: Geo.Point
    ): Single<GeocoderSearchResult>

    fun placeSuggestions(
        query: String,
        bounds: Geo.Bounds
    ): Single<PlaceSearchResult>

    fun placeDetails(id: String): Single<PlaceResult>

    /**
     * Implementations get the computation scheduler when the caller passes none.
     */
    fun locationMaybe(scheduler: Scheduler = Schedulers.computation()): Maybe<Geo.Point>

}
