/*
 * Navigation action; the field has a default because Kotlin data classes need a constructor
 * parameter.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.NavigationAction

data class MoveBack(
    val nothing: Any = false
) : NavigationAction()
