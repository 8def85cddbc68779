package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

/**
 * A UIAction; equality and hashCode come only from message.
 */
data class ShowFacebookShareFailure(val message: String) : UIAction()
