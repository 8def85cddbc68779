/*
 * A presenter action that carries a single non-null place name string.
 */
package com.obmenix.ma.android.board

import com.obmenix.ma.android.actions.PresenterAction

data class HydrateCurrentPlaceName(val name: String) : PresenterAction()
