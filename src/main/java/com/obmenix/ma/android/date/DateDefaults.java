/*
 * Shared date and time format pattern strings and a display-format flag, held as public constants
 * with no behavior.
 */
package com.obmenix.ma.android.date;

public class DateDefaults {

    public static final String DATE_API_ISO_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final String DATE_API_PATTERN = "MMMM dd, yyyy";
    public static final String TIME_API_PATTERN = "h:mm A";

    public static final int DATE_DISPLAY_FORMAT = 1;
    public static final String TIME_24_DISPLAY_PATTERN = "k:mm";


}
