/*
 * An InteractorAction data class wrapping one Issue, so its equality follows that issue's
 * equality.
 */
package com.obmenix.base.actions.feed

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.InteractorAction

data class RefreshIssue(val issue: Issue) : InteractorAction()
