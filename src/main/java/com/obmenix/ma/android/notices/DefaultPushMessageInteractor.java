/*
 * Dispatches each incoming push message to the renderer registered in the supplied map for that
 * message's class.
 */
package com.obmenix.ma.android.notices;

import java.util.Map;

public class DefaultPushMessageInteractor implements PushMessageInteractor {

    Map<Class<?>, PushMessageRenderer> messageRenderers;


    public DefaultPushMessageInteractor(Map<Class<?>, PushMessageRenderer> messageRenderers) {
        this.messageRenderers = messageRenderers;
    }

    @Override
    public void handleMessage(PushMessage pushMessage) {
        // Lookup is by getClass(), so a renderer registered for a parent class does not match a
        // subclass.
        PushMessageRenderer messageRenderer = messageRenderers.get(pushMessage.getClass());
        messageRenderer.renderMessage(pushMessage);
    }
}
