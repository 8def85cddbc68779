/*
 * Presenter action pairing a search query with its place suggestions, both defaulting to empty.
 */
package com.obmenix.ma.android.actions

import com.obmenix.base.location.PlaceSuggestion

data class PlaceSearchResult(
        val query: String = "",
        val places: List<PlaceSuggestion> = listOf()
): PresenterAction()
