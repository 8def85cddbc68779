/*
 * Presenter action whose only field defaults to false, so instances built without arguments are
 * equal.
 */
package com.obmenix.ma.android.actions

data class MapReady(val nothing: Any = false) : PresenterAction()
