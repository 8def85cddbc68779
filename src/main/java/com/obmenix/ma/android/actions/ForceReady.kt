/*
 * Stateless singleton navigation action; every use shares one instance.
 */
package com.obmenix.ma.android.actions

object ForceReady : NavigationAction()
