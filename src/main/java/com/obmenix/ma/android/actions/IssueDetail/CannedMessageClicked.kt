package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

/**
 * Data class: two clicks with the same message text compare equal.
 */
data class CannedMessageClicked(val message: String) : InteractorAction()
