/*
 * A presenter action that pairs a report step with its draft and a list of messages.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.data.report.Draft
import com.obmenix.ma.android.report.ReportState

/**
 * The messages default to an empty list, so callers with nothing to show can leave them out.
 */
internal data class AckConfirmStep(
    val step: ReportState.Step,
    val draft: Draft,
    val messages: List<Message> = emptyList()) : PresenterAction()
