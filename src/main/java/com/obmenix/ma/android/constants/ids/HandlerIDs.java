/*
 * Integer message ids named for load completion, map checks and errors with toast text.
 */
package com.obmenix.ma.android.constants.ids;

public class HandlerIDs {
	public static final int LOAD_COMPLETE = 500;
	public static final int CHECK_FOR_MAP = 600;
	public static final int ERROR_WITH_TOAST_STRING = 900;

}
