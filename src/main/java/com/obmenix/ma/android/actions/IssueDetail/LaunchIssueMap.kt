package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.UIAction

/**
 * Launches the map view with the issue's location.
 */
data class LaunchIssueMap(val issue: Issue) : UIAction()
