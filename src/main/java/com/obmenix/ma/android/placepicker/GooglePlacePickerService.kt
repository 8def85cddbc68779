/*
 * Builds the Places Autocomplete overlay intent for searching addresses near a starting location,
 * and converts the activity result into the app's own Place type. A pick takes two steps: the
 * caller launches the intent from getIntent, then passes the returned Intent to
 * getPlaceFromResult.
 */
package com.obmenix.ma.android.placepicker

import android.app.Activity
import android.content.Intent

import androidx.annotation.StringRes

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.obmenix.base.util.LocationUtils

import javax.inject.Inject

class GooglePlacePickerService @Inject constructor(
    internal var activity: Activity,
    @param:StringRes internal var message: Int
) :
    PlacePickerService {

    @Throws(PlacePickerException::class)
    override fun getIntent(startingLocation: LatLng): Intent {
        // Only these four fields are requested, so the returned Place has just ID, name,
        // coordinates and address filled in.
        val fields =
                listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS)
        val intentBuilder = Autocomplete
            .IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
        // The box around startingLocation, sized by MAP_VIEW_RADIUS, only biases the ranking, so
        // results outside it can still appear.
        val bounds = LocationUtils.buildBounds(startingLocation, MAP_VIEW_RADIUS)
        intentBuilder.setLocationBias(
            LocationUtils.buildRectangularBounds(
                bounds
            )
        )
        intentBuilder.setTypeFilter(TypeFilter.GEOCODE)
        intentBuilder.setHint(activity.resources.getString(message))
        return intentBuilder.build(activity)
    }

    /**
     * The Google Place comes from the result Intent, and defaultAddress goes to fromGooglePlace
     * with it.
     */
    override fun getPlaceFromResult(result: Intent, defaultAddress: String): com.obmenix.base.location.Place {
        return com.obmenix.base.location.Place.fromGooglePlace(
            Autocomplete.getPlaceFromIntent(result),
            defaultAddress
        )
    }

    companion object {

        private const val MAP_VIEW_RADIUS = 250
    }
}
