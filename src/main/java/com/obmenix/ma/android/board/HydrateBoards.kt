/*
 * A presenter action whose only payload is a BoardCollection, and its data class equality compares
 * that collection.
 */
package com.obmenix.ma.android.board

import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.board.domain.BoardCollection

data class HydrateBoards(val boardsCollection: BoardCollection) : PresenterAction()
