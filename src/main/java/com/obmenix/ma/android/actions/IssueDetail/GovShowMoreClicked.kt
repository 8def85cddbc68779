/*
 * A singleton PresenterAction for the government "show more" click, the counterpart of
 * GovShowLessClicked.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.PresenterAction

object GovShowMoreClicked : PresenterAction()
