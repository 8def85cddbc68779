/*
 * Interactor action wrapping one Issue, and equality follows that issue.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.InteractorAction

data class UnVoteIssue(val issue: Issue) : InteractorAction()
