package com.obmenix.ma.android.actions

/**
 * Select a membership after login
 */
object SelectMembershipAfterLogin: InteractorAction()
