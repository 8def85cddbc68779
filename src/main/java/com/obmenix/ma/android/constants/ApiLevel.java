/*
 * Platform support flags, all true and, being non-final, changeable at runtime.
 */
package com.obmenix.ma.android.constants;

public class ApiLevel {
	public static boolean SUPPORTS_GINGERBREAD = true;
	public static boolean SUPPORTS_HONEYCOMB= true;
	public static boolean SUPPORTS_FROYO = true;
	public static boolean SUPPORTS_ECLAIR = true;
}
