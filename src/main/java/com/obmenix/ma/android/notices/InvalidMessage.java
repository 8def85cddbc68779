/*
 * Push message for data that could not be turned into a known message type; it may carry the raw
 * data or an empty map.
 */
package com.obmenix.ma.android.notices;

import java.util.HashMap;
import java.util.Map;

public class InvalidMessage extends PushMessage {
    public InvalidMessage() {
        super(new HashMap<>());
    }

    public InvalidMessage(Map<String, String> invalidDataObj){
        super(invalidDataObj);
    }
}
