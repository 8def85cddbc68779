/*
 * An interactor action that carries a board index, which is not range-checked here.
 */
package com.obmenix.ma.android.board

import com.obmenix.ma.android.actions.InteractorAction

data class SelectBoard(val index:Int) : InteractorAction()
