/*
 * Presenter action carrying one IssueFilter, which, unlike the list actions, is required.
 */
package com.obmenix.base.issues.filter

import com.obmenix.base.objects.IssueFilter
import com.obmenix.ma.android.actions.PresenterAction

data class HydrateFilterState(val issueFilter: IssueFilter) : PresenterAction()
