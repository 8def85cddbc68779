/*
 * Tracks whether navigation is busy and which report step is current, starting at Location.
 */
package com.obmenix.ma.android.report

data class NavigationState(
    val busy: Boolean = false,
    val currentStep: ReportState.Step = ReportState.Step.Location
)
