/*
 * Presenter action carrying a required list of CannedMessage values, with no default.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.base.objects.CannedMessage
import com.obmenix.ma.android.actions.PresenterAction

data class ShowCannedMessages(val messages: List<CannedMessage>) : PresenterAction()
