/*
 * Displays one PushMessage subtype T, chosen by the type parameter.
 */
package com.obmenix.ma.android.notices;

/**
 * Renders a PushMessage
 */
public interface PushMessageRenderer<T extends PushMessage> {
    void renderMessage(T pushMessage);
}
