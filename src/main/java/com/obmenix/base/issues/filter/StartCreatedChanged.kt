/*
 * PresenterAction holding a single DateTriple, with equality decided by that field.
 */
package com.obmenix.base.issues.filter

import com.obmenix.base.data.DateTriple
import com.obmenix.ma.android.actions.PresenterAction

data class StartCreatedChanged(val dateTriple: DateTriple) : PresenterAction()
