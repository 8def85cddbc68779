/*
 * Empty marker type that event classes implement to be treated as events.
 */
package com.obmenix.ma.android.events;

public interface Event {}
