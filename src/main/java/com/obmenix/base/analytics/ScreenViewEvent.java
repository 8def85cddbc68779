/*
 * An Event named screen_viewed that stores the screen name under the screen attribute.
 */
package com.obmenix.base.analytics;

public class ScreenViewEvent extends Event {
    public static final String EVENT_NAME = "screen_viewed";

    public ScreenViewEvent(final String screenName) {
        super(EVENT_NAME);
        attributes.put("screen", screenName);
    }
}
