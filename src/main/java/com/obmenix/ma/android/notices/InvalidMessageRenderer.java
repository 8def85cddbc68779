/*
 * Handles invalid push messages by logging an error under the "SCF" tag; nothing is shown to the
 * user.
 */
package com.obmenix.ma.android.notices;

import android.util.Log;

public class InvalidMessageRenderer implements PushMessageRenderer<InvalidMessage> {
    @Override
    public void renderMessage(InvalidMessage pushMessage) {
        Log.e("SCF", "Invalid Message Sent via Push");
    }
}
