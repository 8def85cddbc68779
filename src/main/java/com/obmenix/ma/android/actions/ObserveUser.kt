/*
 * Interactor action; the defaulted `nothing` field lets this data class be built with no
 * arguments.
 */
package com.obmenix.ma.android.actions

data class ObserveUser(val nothing: Any = false) : InteractorAction()
