/*
 * Navigation action built like MoveBack, with the same defaulted field to meet the data-class
 * rule.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.NavigationAction

data class MoveForward(
    val nothing: Any = false
) : NavigationAction()
