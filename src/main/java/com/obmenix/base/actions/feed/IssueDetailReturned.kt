package com.obmenix.base.actions.feed

import com.obmenix.ma.android.actions.InteractorAction

/**
 * Sent when the user returns from the issue detail view.
 */
object IssueDetailReturned: InteractorAction()
