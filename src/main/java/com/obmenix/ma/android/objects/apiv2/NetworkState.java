package com.obmenix.ma.android.objects.apiv2;

/**
 * Dedicated to handle and control corresponding current network state.
 */
public enum NetworkState {

    /**
     * Request resulted in "Success" state
     */
    SUCCESS,
    /**
     * Request resulted in "Empty" state
     */
    EMPTY,
    /**
     * Request resulted in "Loading" state
     */
    LOADING,
    /**
     * Request resulted in "Unauthed" state
     */
    NOT_AUTHENTICATED,
    /**
     * Request resulted in "Failed" state
     */
    FAILED
}
