/*
 * A singleton InteractorAction requesting a map, carrying no coordinates or issue itself.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

object MapRequested : InteractorAction()
