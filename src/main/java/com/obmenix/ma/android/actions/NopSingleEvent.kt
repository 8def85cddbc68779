package com.obmenix.ma.android.actions

/**
 * A UI action that does nothing.
 */
data class NopSingleEvent(val id: Int = 0) : UIAction()
