/*
 * PresenterAction holding one id; data class equality compares only that string.
 */
package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.PresenterAction

data class AssignedToSingleId(val id: String) : PresenterAction()
