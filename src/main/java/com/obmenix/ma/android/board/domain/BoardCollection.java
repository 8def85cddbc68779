/*
 * Holds the bulletin boards found for a place and which one, if any, is selected; index -1 means
 * no selection. The constructors that take boards mark the location as known and pick the
 * selection. setCurrentBoardIndex and deselectBoard change it later, and getCurrentBoard reads the
 * array at that index. Equality and hashing cover the boards, the selection, the known-location
 * flag and the place, but not the place-search flag.
 */
package com.obmenix.ma.android.board.domain;

import com.obmenix.base.board.BulletinBoard;
import com.obmenix.base.location.Place;
import com.obmenix.base.util.ObjectUtil;
import com.obmenix.ma.android.util.ArrayUtil;

import java.util.Arrays;

public class BoardCollection
{

    private BulletinBoard[] boards;

    private int currentBoardIndex = -1;
    private boolean isPlaceSearchEnabled = true;
    private boolean knownLocation = false;
    private Place place = Place.defaultPlace();

    /**
     * Leaves boards null and the location unknown with the default place, so isEmpty reports true.
     */
    public BoardCollection()
    {

    }

    public BoardCollection(BulletinBoard[] boards, Place place)
    {
        this(boards, -1, place);
    }

    public BoardCollection(BulletinBoard[] boards, int selectedIndex, Place place)
    {
        this.boards = boards;
        knownLocation = true;
        this.place = place;

        // A lone board is always selected, whatever selectedIndex says; for example, one board
        // with selectedIndex -1 gives index 0.
        if (hasOneBoard())
        {
            currentBoardIndex = 0;
        } else
        {
            setCurrentBoardIndex(selectedIndex);
        }
    }

    public BulletinBoard[] getBoards()
    {
        return boards;
    }

    public BulletinBoard getCurrentBoard()
    {
        // Only valid while hasCurrentBoard is true; at index -1 the array access throws
        // ArrayIndexOutOfBoundsException.
        return boards[currentBoardIndex];
    }

    public void setCurrentBoardIndex(int index)
    {
        // Any index outside -1 to length-1 resets to no selection. With 3 boards, 3 or -5 give -1,
        // while 2 is kept.
        if (index < -1 || index >= boards.length)
        {
            currentBoardIndex = -1;
        } else
        {
            currentBoardIndex = index;
        }
    }

    public void deselectBoard()
    {
        currentBoardIndex = -1;
    }

    public boolean isEmpty()
    {
        return boards == null || boards.length == 0;
    }

    private boolean hasOneBoard()
    {
        if (boards != null)
        {
            return boards.length == 1;
        }
        return false;
    }

    public int indexOfBoard(BulletinBoard board)
    {
        return ArrayUtil.indexOf(boards, board);
    }

    public boolean hasCurrentBoard()
    {
        return currentBoardIndex != -1;
    }

    public boolean isKnownLocation()
    {
        return knownLocation;
    }

    /**
     * The picker icon needs both a selected board and at least two boards to choose between.
     */
    public boolean shouldShowPickerIcon()
    {
        return hasCurrentBoard() && moreThanOneBoard();
    }

    public Place getPlace()
    {
        return place;
    }

    private boolean moreThanOneBoard()
    {
        return getBoards().length > 1;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BoardCollection that = (BoardCollection) o;

        return currentBoardIndex == that.currentBoardIndex && knownLocation == that.knownLocation
                && Arrays.equals(boards, that.boards) && ObjectUtil.equals(place, that.place);
    }

    @Override
    public int hashCode()
    {
        int result = Arrays.hashCode(boards);
        result = 31 * result + currentBoardIndex;
        result = 31 * result + (knownLocation ? 1 : 0);
        result = 31 * result + (place != null ? place.hashCode() : 0);
        return result;
    }

    public boolean isPlaceSearchEnabled()
    {
        return isPlaceSearchEnabled;
    }

    public void setPlaceSearchEnabled(boolean placeSearchEnabled)
    {
        isPlaceSearchEnabled = placeSearchEnabled;
    }

    public int getCurrentBoardIndex()
    {
        return currentBoardIndex;
    }

    public BoardCollection copy()
    {
        // Starts from the empty constructor and then overwrites all five fields. The boards array
        // and the place are shared with the original, not duplicated.
        BoardCollection copy = new BoardCollection();
        copy.boards = this.boards;
        copy.currentBoardIndex = this.currentBoardIndex;
        copy.knownLocation = this.knownLocation;
        copy.place = this.place;
        copy.setPlaceSearchEnabled(this.isPlaceSearchEnabled);
        return copy;
    }
}
