/*
 * Immutable snapshot of the report's location step: map position and zoom, address lookup results,
 * map style and a version counter. Changes are made by copying, and refresh bumps version so an
 * otherwise identical state compares unequal.
 */
package com.obmenix.ma.android.report

import com.obmenix.base.location.Geo
import com.obmenix.base.location.PlaceSuggestion

data class LocationState(

    val location: Geo.Point? = null,

    val zoom: Float = 13f,

    val isMoving: Boolean = false,

    val address: String = "",

    val addressSearchPending: Boolean = false,

    val addressCandidate: List<PlaceSuggestion> = emptyList(),

    val reportAddress: String = "",

    val stepState: StepState = StepState(),

    val mapType: MapStyle = MapStyle.Default,

    val attribution: String? = null,

    val pendingTransactionId: Int = 0,

    val version: Int = 0
) {
    enum class MapStyle {
        Default,
        Satellite
    }

    val refresh: LocationState
        get() = copy(version = version + 1)

    val isStable: Boolean get() = !isMoving

    /**
     * True only on the transition from no location to a first known location.
     */
    fun isFirstLocation(previousLocation: Geo.Point?): Boolean = location != null && previousLocation == null
}
