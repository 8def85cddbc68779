/*
 * Singleton presenter action with no data, so every dispatch is the same instance.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.PresenterAction

object ToggleMapType : PresenterAction()
