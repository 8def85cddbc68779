/*
 * Keeps the board id list and the current board in a private SharedPreferences file through
 * RxSharedPreferences. Each read rebuilds a BoardPreference from the stored comma-separated ids
 * and the current-board string, and that object does the index and selection work. setLatestBoards
 * writes a new id list only when it differs from the stored one, then resets the selection.
 */
package com.obmenix.ma.android.providers;

import android.content.Context;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.obmenix.base.board.BulletinBoard;
import org.apache.commons.lang3.StringUtils;
import com.obmenix.ma.android.board.domain.BoardPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class BoardSelectionProviderImpl implements BoardSelectionProvider{

    /**
     * The file name includes its trailing space; changing it would point at a different, empty
     * preference file.
     */
    private static final String PREF_BOARD_SELECTION = "PREF_BOARD_SELECTION ";
    private static final String PREF_BOARD_IDS = "PREF_BOARD_IDS";
    private static final String PREF_CURRENT_BOARD = "PREF_CURRENT_BOARD";

    private final Context context;


    public BoardSelectionProviderImpl(Context context) {
        this.context = context;
    }

    private BoardPreference getStoredBoardPreference() {
        return new BoardPreference(getBoardIdList(), getPrefCurrentBoard());
    }

    @Override
    public int getCurrentBoardIndex() {
        return getStoredBoardPreference().getSelectedBoardIndex();
    }

    @Override
    public void setCurrentBoardSelection(int position) {
        // Maps position through BoardPreference.selectBoard and stores the resulting
        // selected-board string, not the index, under PREF_CURRENT_BOARD.
        getSharedPreferences().getString(PREF_CURRENT_BOARD)
                .set(getStoredBoardPreference().selectBoard(position).getSelectedBoard());
    }

    @Override
    public void setLatestBoards(BulletinBoard[] boards) {

        // matchesCurrentBoards returns true when the ids differ, so an unchanged list writes
        // nothing and keeps the current selection.
        if (matchesCurrentBoards(boards)) {
            String stringIds = getStringIds(boards);
            getSharedPreferences().getString(PREF_BOARD_IDS).set(stringIds);

            // A single board is selected at index 0; otherwise position -1 is handed to
            // BoardPreference.selectBoard.
            if (boards.length == 1) {
                setCurrentBoardSelection(0);
            }else{
                setCurrentBoardSelection(-1);
            }
        }
    }

    private boolean matchesCurrentBoards(BulletinBoard[] boards) {
        List<String> list = new ArrayList<>();
        for (BulletinBoard board : boards) {
            list.add(board.getId());
        }
        // Order matters: the same ids in another order count as a change, because List.equals
        // compares element by element.
        return !list.equals(getStoredBoardPreference().getBoardIds());
    }

    private String getPrefCurrentBoard() {
        return getSharedPreferences().getString(PREF_CURRENT_BOARD,"").get();
    }

    /**
     * Joins ids with commas and no spaces; for example, ids a, b and c give "a,b,c", and an empty
     * array gives "".
     */
    private String getStringIds(BulletinBoard[] boards) {
        if (boards.length == 0){
            return "";
        }else{
            String idString = boards[0].getId();
            for (int i = 1; boards.length > i; i++) {
                idString = idString.concat("," + boards[i].getId());
            }
            return idString;
        }
    }

    private ArrayList<String> getBoardIdList() {
        return csvToArrayList(getSharedPreferences().getString(PREF_BOARD_IDS,"").get());
    }

    private ArrayList<String> csvToArrayList(String csv) {
        if (StringUtils.isNotEmpty(csv)) {
            // Splits on commas with any surrounding whitespace, so "a , b" gives [a, b]; an empty
            // string returns an empty list, not a list holding one empty string.
            return new ArrayList<>(Arrays.asList( csv.split("\\s*,\\s*") ));
        }else{
            return new ArrayList<>();
        }
    }

    private RxSharedPreferences getSharedPreferences() {
        return RxSharedPreferences.create(context.getSharedPreferences(PREF_BOARD_SELECTION, Context.MODE_PRIVATE));
    }
}
