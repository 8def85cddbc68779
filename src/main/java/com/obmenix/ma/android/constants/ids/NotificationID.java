/*
 * Holds one negative integer id for the report-uploaded notification.
 */
package com.obmenix.ma.android.constants.ids;

public class NotificationID {
    public static final int REPORT_UPLOADED = -1381111555;
}
