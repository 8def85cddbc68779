package com.obmenix.ma.android.notices;

/**
 * Interface for interacting with a PushMessage
 */
public interface PushMessageInteractor {
    /**
     * Called with any parsed message, including InvalidMessage instances from fromMap.
     */
    void handleMessage(PushMessage pushMessage);
}
