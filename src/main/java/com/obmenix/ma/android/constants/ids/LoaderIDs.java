/*
 * Five integer loader ids, each value distinct within this class.
 */
package com.obmenix.ma.android.constants.ids;

public class LoaderIDs {

    public static final int PLACES = 600;

    public static final int ISSUE_PLACE_LIST = 350;

    public static final int AUTO_COMP_LOADER= 800;

    public static final int FEED= 9000;

    public static final int ISSUE_LIST_MAP= 900;

}
