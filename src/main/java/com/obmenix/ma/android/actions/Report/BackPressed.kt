/*
 * An interactor action that carries a single report step, and data-class equality compares only
 * that step.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.report.ReportState

internal data class BackPressed(val step: ReportState.Step) : InteractorAction()
