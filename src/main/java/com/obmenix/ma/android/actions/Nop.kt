package com.obmenix.ma.android.actions

/**
 * no-op action
 */
data class Nop(val id: Int = 0) : InteractorAction()
