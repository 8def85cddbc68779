/*
 * PresenterAction carrying a DateTriple; data class equality compares that triple.
 */
package com.obmenix.base.issues.filter

import com.obmenix.base.data.DateTriple
import com.obmenix.ma.android.actions.PresenterAction

data class EndClosedChanged(val dateTriple: DateTriple) : PresenterAction()
