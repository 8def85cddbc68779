package com.obmenix.ma.android.actions

/**
 * Provides the user's name
 */
data class ProvideUserName(val username: String): PresenterAction()
