package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.PresenterAction

/**
 * Changes the user's selected comment type
 */
data class CommentTypeSelected(val commentType: Issue.CommentType = Issue.CommentType.PUBLIC) : PresenterAction()
