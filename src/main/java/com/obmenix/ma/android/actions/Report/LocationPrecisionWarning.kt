/*
 * Presenter action with a warning visibility flag that defaults to false and a point that may be
 * null.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.base.location.Geo
import com.obmenix.ma.android.actions.PresenterAction

data class LocationPrecisionWarning(
    val visible: Boolean = false,
    val point: Geo.Point?
) : PresenterAction()
