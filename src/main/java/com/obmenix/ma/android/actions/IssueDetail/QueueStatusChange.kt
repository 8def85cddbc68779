/*
 * Presenter action holding an optional new status string, null by default.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.PresenterAction

data class QueueStatusChange(val newStatus: String? = null): PresenterAction()
