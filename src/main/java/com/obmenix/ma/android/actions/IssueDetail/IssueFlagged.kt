package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

/**
 * @param issueId - pertaining to the flag
 * @param message is what the user has flagged the issue for
 */
data class IssueFlagged(
        val issueId: Int,
        val message: String = ""
) : InteractorAction()
