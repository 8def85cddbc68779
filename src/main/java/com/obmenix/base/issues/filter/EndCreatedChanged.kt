/*
 * Wraps one DateTriple; two instances are equal when their triples are.
 */
package com.obmenix.base.issues.filter

import com.obmenix.base.data.DateTriple
import com.obmenix.ma.android.actions.PresenterAction

data class EndCreatedChanged(val dateTriple: DateTriple) : PresenterAction()
