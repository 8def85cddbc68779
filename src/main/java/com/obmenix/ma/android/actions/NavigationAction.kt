/*
 * Open, empty presenter action subtype; BusyState and ForceReady extend it.
 */
package com.obmenix.ma.android.actions

open class NavigationAction : PresenterAction()
