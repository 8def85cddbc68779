/*
 * Interactor action pairing a search query with geographic bounds; the query stays
 * module-internal.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.base.location.Geo
import com.obmenix.ma.android.actions.InteractorAction

data class PlaceSearch(internal val query: String, val bounds: Geo.Bounds) : InteractorAction()
