/*
 * Notice push message whose title, body and HTML page URL are read from the data map under
 * "title", "body" and "html_url"; it posts to the "Notice" channel.
 */
package com.obmenix.ma.android.notices;

import java.util.Map;

public class NoticeMessage extends DisplayableMessage {
    public static final String CHANNEL_ID = "Notice";

    public NoticeMessage(Map<String, String> dataObj) {
        super(dataObj);

    }

    @Override
    public String getChannelId() {
        return CHANNEL_ID;
    }
    public String getHtmlBodyUrl() {
        return  getDataField("html_url");
    }

    @Override
    public String getTitle() {
        return getDataField("title");
    }
    @Override
    public String getBody() {
        return getDataField("body");
    }
}
