/*
 * Navigation action that wraps the presenter action given as its source.
 */
package com.obmenix.ma.android.actions

data class ReadyState(val source: PresenterAction): NavigationAction()
