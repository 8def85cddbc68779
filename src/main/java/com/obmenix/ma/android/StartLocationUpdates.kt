/*
 * Interactor action object that starts location updates.
 */
package com.obmenix.ma.android

import com.obmenix.ma.android.actions.InteractorAction

object StartLocationUpdates : InteractorAction()
