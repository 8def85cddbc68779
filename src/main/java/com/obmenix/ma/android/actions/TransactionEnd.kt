package com.obmenix.ma.android.actions

/**
 * Action that resolves the transaction with its transactionId
 * @see TransactionSink
 */
interface TransactionEnd {
    /**
     * An id of 0 resolves any pending sink, as acceptsResolution shows.
     */
    val transactionId: Int
}
