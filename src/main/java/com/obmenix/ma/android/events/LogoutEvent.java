/*
 * Empty class with no members; it does not implement Event.
 */
package com.obmenix.ma.android.events;

public class LogoutEvent {
}
