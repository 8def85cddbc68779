/*
 * Interactor action whose only field defaults to false, so it needs no arguments.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

data class ObserveReport(val nothing: Any = false) : InteractorAction()
