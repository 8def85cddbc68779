package com.obmenix.ma.android.actions

/**
 * Tells whether the user has at least one membership
 */
data class ProvideHasMemberships(val hasMemberships: Boolean): PresenterAction()
