/*
 * Interactor action pairing a list of geocoded addresses with a geographic point for precision
 * checking.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeoAddress
import com.obmenix.ma.android.actions.InteractorAction

data class DetermineLocationPrecision(
    val listAddresses: List<GeoAddress>,
    val point: Geo.Point
) : InteractorAction()
