/*
 * Implements the repository by passing every geocoding and place lookup straight to
 * RxLocationForwarder and returning its Single unchanged. Only locationMaybe adds logic: it
 * combines the forwarder's device location with PlaceProvider's starting location as a fallback.
 */
package com.obmenix.base.location

import com.google.android.libraries.places.api.net.PlacesClient
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.wrappers.RxLocationForwarder
import com.obmenix.ma.android.actions.GeocoderSearchResult
import com.obmenix.ma.android.actions.PlaceResult
import com.obmenix.ma.android.actions.PlaceSearchResult
import com.obmenix.ma.android.actions.ReverseGeocoderResult

import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class GeocoderRepositoryImpl @Inject constructor(
    private val placesClient: PlacesClient,
    private val rxLocationForwarder: RxLocationForwarder,
    val placeProvider: PlaceProvider
) : GeocoderRepository {

    /**
     * concat subscribes to the device source first, and firstElement stops after the first point.
     * The fallback is reached only when the device source completes empty. If the device source
     * errors, the error is replaced by the starting location. Device results move to the io
     * scheduler before they are passed on.
     */
    override fun locationMaybe(scheduler: Scheduler): Maybe<Geo.Point> {
        // The starting location is read once, when this method is called, not when the Maybe is
        // subscribed.
        val lastLocationMaybe = Maybe.just(Geo.point(placeProvider.startingLocation))

        // Fall back to the starting location when no device location is available
        return Maybe.concat(rxLocationForwarder.location(scheduler)
                .observeOn(Schedulers.io())
                .onErrorResumeNext(Function { lastLocationMaybe }),
                lastLocationMaybe)
                .firstElement()
    }

    override fun reverseGeocode(query: Geo.Point): Single<ReverseGeocoderResult> {
        return rxLocationForwarder.geocoding(query)
    }

    override fun geocode(
        query: String,
        swCorner: Geo.Point,
        neCorner: Geo.Point
    ): Single<GeocoderSearchResult> {
        return rxLocationForwarder.geocoding(query, swCorner, neCorner)
    }

    override fun placeSuggestions(
        query: String,
        bounds: Geo.Bounds
    ): Single<PlaceSearchResult> {
        return rxLocationForwarder.placeSuggestions(query, bounds)
    }

    override fun placeDetails(id: String): Single<PlaceResult> {
        return rxLocationForwarder.placeDetails(id)
    }

    companion object {
        private const val TAG = "GeocoderRepositoryImpl"

        const val NUMBER_LOCATION_UPDATES = 1
        const val ZOOM_ACCURACY_THRESHOLD = 18f
        const val LOCATION_UPDATE_INTERVAL = 5000L
    }
}
