/*
 * Contract for tracking the known board list and the index of the selected board.
 */
package com.obmenix.ma.android.providers;

import com.obmenix.base.board.BulletinBoard;

public interface BoardSelectionProvider {

    int getCurrentBoardIndex();

    void setCurrentBoardSelection(int position);

    void setLatestBoards(BulletinBoard[] boards);
}
