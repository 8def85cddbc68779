/*
 * Navigation action wrapping a source presenter action; equality compares that source.
 */
package com.obmenix.ma.android.actions

data class BusyState(val source: PresenterAction) : NavigationAction()
