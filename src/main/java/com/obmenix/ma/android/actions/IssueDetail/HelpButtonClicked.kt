package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

/**
 * The help button was clicked
 */
object HelpButtonClicked : UIAction()
