/*
 * A PresenterAction carrying the new due date as a DateTriple, which is required and has no
 * default.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.base.data.DateTriple
import com.obmenix.ma.android.actions.PresenterAction

data class DueAtChanged(val dateTriple: DateTriple) : PresenterAction()
