/*
 * A presenter action whose placeholder field defaults to false, so default instances compare
 * equal.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.PresenterAction

internal data class ClearCategories(val nothing: Any = false) : PresenterAction()
