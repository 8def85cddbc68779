package com.obmenix.base.actions.feed

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.InteractorAction

/**
 * This is sent when a user clicks on the issue card.
 */
data class IssueCardClicked(val issue: Issue) : InteractorAction()
