/*
 * Adapts the RxLocation library and the Google Places client to RxJava types. Location and
 * geocoding calls build a fresh RxLocation on each call and map the platform results into app
 * models. Places calls wrap the client's success and failure callbacks in Single.create and
 * subscribe on the io scheduler. placeDetails and placeSuggestions share one autocomplete session
 * token, held in mutable fields and renewed after two minutes through the synchronized
 * currentSessionToken. Android Address results become GeoAddress through createGeoAddressList, and
 * Places address components become GeoAddress through createGeoAddress.
 */
package com.obmenix.base.wrappers

import android.content.Context
import android.location.Address
import com.google.android.gms.location.LocationRequest
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.patloew.rxlocation.RxLocation
import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeoAddress
import com.obmenix.base.location.PlaceSuggestion
import com.obmenix.ma.android.actions.AddressType
import com.obmenix.ma.android.actions.GeocoderSearchResult
import com.obmenix.ma.android.actions.PlaceResult
import com.obmenix.ma.android.actions.PlaceSearchResult
import com.obmenix.ma.android.actions.ReverseGeocoderResult
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class RxLocationForwarderImpl @Inject constructor(val context: Context, val placesClient: PlacesClient) : RxLocationForwarder {

    companion object {
        /**
         * Caps the number of geocoder results in both geocoding overloads.
         */
        const val MAX_RESULT: Int = 5
        /**
         * COUNTRY, ADMINISTRATIVE_AREA_LEVEL_1, STREET_NUMBER, ROUTE, POSTAL_CODE and LOCALITY are
         * matched against the first type string of each Places address component in
         * createGeoAddress.
         */
        const val POSTAL_CODE = "postal_code"
        const val POSTAL_CODE_SUFFIX = "postal_code_suffix"
        const val ROUTE = "route"
        const val COUNTRY = "country"
        const val NEIGHBORHOOD = "neighborhood"
        const val STREET_NUMBER = "street_number"
        const val LOCALITY = "locality"
        const val ADMINISTRATIVE_AREA_LEVEL_1 = "administrative_area_level_1"
        const val ADMINISTRATIVE_AREA_LEVEL_2 = "administrative_area_level_2"
        const val ADDRESS_TYPE_UNKNOWN = "unknown"
        /**
         * Lifetime of a session token: 2 * 60 * 1000 = 120000 ms.
         */
        private const val TWO_MINUTES_IN_MILLIS = 2 * 60 * 1000L
    }

    /**
     * Asks for one high-accuracy fix with a 5000 ms interval, which falls inside the 7000 ms
     * timeout used by location.
     */
    private val locationRequest: LocationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(5000)
            .setNumUpdates(1)

    /**
     * The token and its creation time in wall-clock milliseconds are read and written only inside
     * currentSessionToken and isTokenExpired.
     */
    private var token: AutocompleteSessionToken? = null
    private var tokenStart: Long = 0

    /**
     * Takes the first update as a Maybe. If no fix arrives within 7000 ms on the given scheduler,
     * the timeout signals an error instead of a value.
     */
    override fun location(scheduler: Scheduler): Maybe<Geo.Point> {
        return RxLocation(context)
                .location()
                .updates(locationRequest)
                .timeout(7000, TimeUnit.MILLISECONDS, scheduler)
                .firstElement()
                .map { Geo.Point(it.latitude, it.longitude) }
    }

    /**
     * The south-west and north-east corners bound the search box, and the query is echoed into the
     * result.
     */
    override fun geocoding(query: String, swCorner: Geo.Point, neCorner: Geo.Point): Single<GeocoderSearchResult> {
        return RxLocation(context)
                .geocoding()
                .fromLocationName(query, MAX_RESULT, swCorner.lat, swCorner.lng, neCorner.lat, neCorner.lng)
                .map { adrs -> GeocoderSearchResult(query, createGeoAddressList(adrs)) }
    }

    /**
     * Reverse-geocodes the point into at most MAX_RESULT addresses and keeps the point in the
     * result.
     */
    override fun geocoding(query: Geo.Point): Single<ReverseGeocoderResult> {
        return RxLocation(context)
                .geocoding()
                .fromLocation(query.lat, query.lng, MAX_RESULT)
                .map { ReverseGeocoderResult(query, createGeoAddressList(it)) }
    }

    override fun placeDetails(id: String): Single<PlaceResult> {

        val placeFields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG,
                Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS, Place.Field.TYPES)

        // Uses currentSessionToken, so the fetch shares a session with suggestions requested less
        // than two minutes earlier.
        return Single.create<PlaceResult> { emitter ->

            val request = FetchPlaceRequest.builder(id, placeFields)
                    .setSessionToken(currentSessionToken())
                    .build()

            // Zoom is 18 for street-level places and 13 otherwise. For example, types [PREMISE,
            // POINT_OF_INTEREST] give 18, and [LOCALITY, POLITICAL] give 13.
            val success: ((FetchPlaceResponse) -> Unit) = {
                val types = it.place.types ?: listOf<Place.Type>()
                val streetLevelTypes = listOf(Place.Type.STREET_ADDRESS, Place.Type.PREMISE, Place.Type.SUBPREMISE)
                val zoom = if (types.intersect(streetLevelTypes).isNotEmpty()) 18F else 13F

                emitter.onSuccess(PlaceResult(id, it.place.latLng!!, zoom, it.place.address ?: "", createGeoAddress(it.place.addressComponents?.asList()
                        ?: listOf()), it.place.attributions?.joinToString(", "), run {
                    // INTERSECTION is checked first, so a place typed as both INTERSECTION and
                    // STREET_ADDRESS becomes Intersection.
                    when {
                        types.contains(Place.Type.INTERSECTION) -> AddressType.Intersection
                        types.contains(Place.Type.STREET_ADDRESS) -> AddressType.StreetAddress
                        else -> AddressType.Unknown
                    }
                }
                ))
            }

            // tryOnError does not forward the error to the global RxJava handler if the subscriber
            // has already disposed.
            val exception: ((Exception) -> Unit) = {
                emitter.tryOnError(it)
            }

            // The request starts only at subscription, because it is issued inside create. The
            // listeners are added without an executor, so Tasks delivers them on the main thread.
            placesClient.fetchPlace(request)
                    .addOnSuccessListener(success)
                    .addOnFailureListener(exception)

        }.subscribeOn(Schedulers.io())
    }


    /**
     * Synchronized because placeDetails calls this on an io thread while placeSuggestions calls it
     * on the caller's thread. For example, a token made at time t is reused at t+90 s, and a call
     * at t+121 s replaces it and resets tokenStart.
     */
    @Synchronized
    override fun currentSessionToken(): AutocompleteSessionToken {

        if (isTokenExpired()) {
            token = AutocompleteSessionToken.newInstance()
            tokenStart = System.currentTimeMillis()
        }

        // Cannot be null here: either the check found a live token or one was just assigned.
        return token!!
    }

    private fun isTokenExpired(): Boolean {
        return token == null || (System.currentTimeMillis() - tokenStart > TWO_MINUTES_IN_MILLIS)
    }

    /**
     * The request and its session token are taken when this method is called, not at subscription.
     * The bounds only bias the results, and GEOCODE limits them to geocoding results.
     */
    override fun placeSuggestions(query: String, bounds: Geo.Bounds): Single<PlaceSearchResult> {

        val rectangular = Geo.rectangularBounds(bounds)

        val request = FindAutocompletePredictionsRequest
                .builder()
                .setLocationBias(rectangular)
                .setTypeFilter(TypeFilter.GEOCODE)
                .setSessionToken(currentSessionToken())
                .setQuery(query)
                .build()

        return Single.create<PlaceSearchResult> { emitter ->

            val success: ((FindAutocompletePredictionsResponse) -> Unit) = {
                emitter.onSuccess(PlaceSearchResult(query, it.autocompletePredictions.map {
                    // A null style yields plain text without highlight spans.
                    PlaceSuggestion(
                            it.getFullText(null).toString(),
                            it.getSecondaryText(null).toString(),
                            it.placeId)
                }))
            }

            val exception: ((Exception) -> Unit) = {
                emitter.tryOnError(it)
            }

            placesClient.findAutocompletePredictions(request)
                    .addOnSuccessListener(success)
                    .addOnFailureListener(exception)

        }.subscribeOn(Schedulers.io())
    }

    /**
     * Only the first type of each component is examined. A later component of the same type
     * overwrites an earlier one. For example, [("Main St",[route]),("US",[country,political])]
     * gives streetName "Main St" and countryName "US".
     */
    fun createGeoAddress(list: List<AddressComponent>): GeoAddress {

        var region: String? = null
        var countryName: String? = null
        var city: String? = null
        var streetName: String? = null
        var streetNumber: String? = null
        var zipCode: String? = null

        list.forEach {
            when (it.types[0]) {
                COUNTRY -> countryName = it.name
                ADMINISTRATIVE_AREA_LEVEL_1 -> region = it.name
                STREET_NUMBER -> streetNumber = it.name
                ROUTE -> streetName = it.name
                POSTAL_CODE -> zipCode = it.name
                LOCALITY -> city = it.name
                else -> {
                }
            }
        }

        // Fields that components do not supply are left null, with an empty line map, index 0,
        // coordinates 0.0 and both has-flags false.
        return GeoAddress(null, LinkedHashMap(), 0,
                region, null, city, null,
                streetName, streetNumber, null, zipCode, null,
                countryName, 0.0, 0.0, false, false, null, null, null)
    }


    /**
     * Copies each Address field by field. Address lines go into a map keyed
     * 0..maxAddressLineIndex, so a max of 1 gives keys 0 and 1, and -1 leaves the map empty.
     */
    fun createGeoAddressList(list: List<Address>): List<GeoAddress> {
        return list.map {

            val map = linkedMapOf<Int, String>()

            val maxAddress = it.maxAddressLineIndex
            if (maxAddress >= 0) {
                (0..maxAddress).forEach { index ->
                    map[index] = it.getAddressLine(index)
                }

            }
            GeoAddress(it.featureName,
                    map, it.maxAddressLineIndex,
                    it.adminArea, it.subAdminArea,
                    it.locality, it.subLocality,
                    it.thoroughfare, it.subThoroughfare,
                    it.premises, it.postalCode,
                    it.countryCode, it.countryName,
                    it.latitude, it.longitude,
                    it.hasLatitude(), it.hasLongitude(),
                    it.phone, it.url,
                    it.extras)
        }
    }
}
