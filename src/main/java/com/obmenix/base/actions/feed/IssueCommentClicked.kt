package com.obmenix.base.actions.feed

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.UIAction

/**
 * This is sent when the user clicks a comment button of an issue.
 */
data class IssueCommentClicked(val issue: Issue) : UIAction()
