package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

/**
 * Launch the help activity
 */
object LaunchHelpActivity : UIAction()
