/*
 * Keeps a list of board ids and the selected id, where NO_SELECTION means none. selectBoard
 * returns a new instance that shares the same list instead of changing this one.
 */
package com.obmenix.ma.android.board.domain;

import java.util.ArrayList;

public class BoardPreference
{

    private static final String NO_SELECTION = "";
    private ArrayList<String> boardIds;
    private String selectedBoard;

    public BoardPreference(ArrayList<String> boardIds)
    {
        // A list with exactly one id selects it automatically; otherwise nothing is selected.
        this(boardIds, boardIds.size() == 1 ? boardIds.get(0) : NO_SELECTION);
    }

    public BoardPreference(ArrayList<String> boardIds, String selectedBoardId)
    {
        this.selectedBoard = NO_SELECTION;
        this.boardIds = boardIds;
        if (isValidId(selectedBoardId))
        {
            this.selectedBoard = selectedBoardId;
        }
    }

    private boolean isValidId(String id)
    {
        // NO_SELECTION counts as valid so it can be stored, and any id not in the list is replaced
        // by no selection.
        return id.isEmpty() || boardIds.contains(id);
    }

    public ArrayList<String> getBoardIds()
    {
        return boardIds;
    }

    public String getSelectedBoard()
    {
        return selectedBoard;
    }

    public int getSelectedBoardIndex()
    {
        return boardIds.indexOf(selectedBoard);
    }

    public BoardPreference selectBoard(int boardIndex)
    {
        try
        {
            // An out-of-range index such as -1 falls back to the one-argument constructor, which
            // still selects a lone id.
            return new BoardPreference(boardIds, boardIds.get(boardIndex));
        } catch (IndexOutOfBoundsException e)
        {
            return new BoardPreference(boardIds);
        }
    }

}
