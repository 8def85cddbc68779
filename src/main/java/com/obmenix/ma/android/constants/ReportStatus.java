/*
 * Report status keys as strings, each carrying the ReportStatus: prefix so the five values stay
 * distinct from other keys built from the same words.
 */
package com.obmenix.ma.android.constants;

public class ReportStatus {
    public static final String SAVED="ReportStatus:SAVED";
    public static final String DRAFT="ReportStatus:DRAFT";
    public static final String CONFIRM="ReportStatus:CONFIRM";
    public static final String NEW="ReportStatus:NEW";
    public static final String NONE="ReportStatus:NONE";


}
