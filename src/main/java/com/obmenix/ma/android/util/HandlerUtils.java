/*
 * Sends an error string, prefixed with "Error: ", as message code 900 to a handler. It does
 * nothing for a null handler and discards any exception raised while sending.
 */
package com.obmenix.ma.android.util;

import android.os.Handler;
import android.os.Message;

public class HandlerUtils {
    public static void showError(Handler m, String msg) {
        if (m == null) {
            return;
        }
        try {
            final Message m2 = m.obtainMessage(900, "Error: " + msg);
            m2.sendToTarget();
        } catch (Exception e) {
            // ignore
        }
    }
}
