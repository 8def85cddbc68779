/*
 * Base for push messages that become visible notifications; subclasses supply the channel, title
 * and body text.
 */
package com.obmenix.ma.android.notices;

import java.util.Map;

public abstract class DisplayableMessage extends PushMessage {
    protected DisplayableMessage(Map<String, String> dataObj) {
        super(dataObj);
    }

    public abstract String getChannelId() ;
    public abstract String getTitle();
    public abstract String getBody();

}
