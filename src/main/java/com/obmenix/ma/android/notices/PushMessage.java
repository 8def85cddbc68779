package com.obmenix.ma.android.notices;

import java.util.Map;

/**
 * Parsed push message.  All messages
 * have a context key that is used to figure out which
 * PushMessage impl should be created.
 */
public abstract class PushMessage {
    public static final String CONTEXT_ID_NOTICE = "OrganizationNotice";
    private static final String CONTEXT_KEY = "context";
    private final Map<String, String> data;

    protected PushMessage(Map<String, String> data) {
        this.data = data;
    }

    public String getContextKey() {
        return data.get(CONTEXT_KEY);
    }

    /**
     * Any other context, including a missing "context" key, yields InvalidMessage. Calling equals
     * on the constant means a null value does not throw.
     */
    public static PushMessage fromMap(Map<String, String> data) {
        if (CONTEXT_ID_NOTICE.equals(data.get(CONTEXT_KEY))) {
            return new NoticeMessage(data);
        } else {
            return new InvalidMessage(data);
        }
    }

    protected String getDataField(String field) {
        return data.get(field);
    }
}
