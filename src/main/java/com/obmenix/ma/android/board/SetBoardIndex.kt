/*
 * A presenter action that carries an integer index, which is not range-checked here.
 */
package com.obmenix.ma.android.board

import com.obmenix.ma.android.actions.PresenterAction

data class SetBoardIndex(val index:Int) : PresenterAction()
