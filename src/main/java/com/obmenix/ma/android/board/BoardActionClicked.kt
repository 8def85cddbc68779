/*
 * Action carrying the bulletin board item whose action was clicked.
 */
package com.obmenix.ma.android.board

import com.obmenix.base.board.BulletinBoard
import com.obmenix.ma.android.actions.PresenterAction

data class BoardActionClicked(val item: BulletinBoard.Item) : PresenterAction()
