/*
 * Holds a shared float constant, ZOOM_OVERVIEW, equal to 4.0.
 */
package com.obmenix.base.location;

public class LocationConstants {
	public static final float ZOOM_OVERVIEW = 4.0f;
}
