package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.PresenterAction

/**
 * @param isFormExpanded true if comment form is expanded, false if not
 */
data class ChangeCommentFormState (
    val isFormExpanded: Boolean = false
    ) : PresenterAction()
