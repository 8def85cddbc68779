/*
 * String values that tell bulletin board action types apart, from phone and url to webview and
 * none.
 */
package com.obmenix.ma.android.config.mappings;

public class BulletinBoardActions {
    public static final String PHONE_NUMBER="phone";
    public static final String BROWSER="url";
    public static final String NEW_RREQUEST="new_request";

    public static final String WEB_VIEW="webview";

    public static final String NONE="none";
}
