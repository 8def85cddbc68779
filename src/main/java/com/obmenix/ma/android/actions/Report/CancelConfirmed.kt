/*
 * A UIAction data class whose only field is a placeholder that defaults to false.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.UIAction

data class CancelConfirmed(val nothing: Any = false) : UIAction()
