/*
 * Presenter action object that FilterIssuesViewModel dispatches when it is created.
 */
package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.PresenterAction

object LoadFilterState : PresenterAction()
