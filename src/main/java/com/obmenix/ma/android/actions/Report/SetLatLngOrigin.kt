/*
 * Presenter action that carries a lat/lng origin value taken from ImageMachine's image state.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.issues.newDetail.ImageMachine

data class SetLatLngOrigin(val origin: ImageMachine.ImageState.LatlngOrigin) : PresenterAction()
