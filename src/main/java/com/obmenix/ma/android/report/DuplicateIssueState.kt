/*
 * Holds duplicate issues, a url and step state, all defaulted.
 */
package com.obmenix.ma.android.report

import com.obmenix.base.objects.Issue

data class DuplicateIssueState (
    val duplicateIssueList: List<Issue> = listOf(),
    val url: String = "",
    val stepState: StepState = StepState()
)
