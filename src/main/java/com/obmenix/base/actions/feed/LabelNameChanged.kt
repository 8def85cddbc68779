package com.obmenix.base.actions.feed

import com.obmenix.ma.android.actions.InteractorAction

/**
 * The name of the issue label has changed
 */
data class LabelNameChanged(val name: String) : InteractorAction()
