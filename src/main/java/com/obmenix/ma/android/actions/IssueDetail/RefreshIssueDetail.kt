/*
 * Presenter action carrying an Issue, defaulting to a default-constructed Issue.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.PresenterAction

data class RefreshIssueDetail(val issue: Issue = Issue()) : PresenterAction()
