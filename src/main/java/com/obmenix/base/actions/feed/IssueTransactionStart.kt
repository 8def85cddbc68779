package com.obmenix.base.actions.feed

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.TransactionStart

/**
 * This starts a new transaction. OPTIONALLY a latlng and bounds can be set to start a location override.
 */
data class IssueTransactionStart(val latlng: LatLng? = null, val bounds: LatLngBounds? = null) : PresenterAction(), TransactionStart {
    /**
     * Set in the body, so equals, hashCode and toString ignore it, and copy() calls generateId()
     * again.
     */
    override val transactionId: Int = generateId()
}
