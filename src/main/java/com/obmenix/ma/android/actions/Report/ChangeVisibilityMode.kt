/*
 * A presenter action that carries a low-visibility flag, which is false by default.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.PresenterAction

data class ChangeVisibilityMode(val lowVisibility: Boolean = false) : PresenterAction()
