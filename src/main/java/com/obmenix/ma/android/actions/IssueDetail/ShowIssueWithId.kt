/*
 * Interactor action holding an issue id that defaults to -1, with refresh off and clearAttachments
 * on by default.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

data class ShowIssueWithId(val issueId: Int = -1, val refresh: Boolean = false, val clearAttachments: Boolean = true): InteractorAction()
