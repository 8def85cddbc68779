/*
 * Navigation action that carries the report step to move to.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.NavigationAction
import com.obmenix.ma.android.report.ReportState

data class MoveTo(val step: ReportState.Step) : NavigationAction()
