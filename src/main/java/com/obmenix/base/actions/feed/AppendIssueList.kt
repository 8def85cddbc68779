/*
 * Presenter action carrying a page of issues, its page number and an optional last page.
 */
package com.obmenix.base.actions.feed

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.PresenterAction

data class AppendIssueList(val list: List<Issue> = emptyList(), val newPageNumber: Int = 0, val lastpage: Int? = null) : PresenterAction()
