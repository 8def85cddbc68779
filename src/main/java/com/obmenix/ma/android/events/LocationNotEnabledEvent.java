/*
 * Event with no data, used only to signal that location is not enabled.
 */
package com.obmenix.ma.android.events;

public class LocationNotEnabledEvent implements Event {

}
