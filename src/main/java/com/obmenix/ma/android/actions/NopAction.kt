package com.obmenix.ma.android.actions

/**
 * no-op action
 */
data class NopAction(val id: Int = 0) : PresenterAction()
