package com.obmenix.ma.android.actions

/**
 * PresenterActions and InteractorActions may implement this interface
 * to indicate that they are waiting for resolution
 */
interface TransactionSink {
    val pendingTransactionId: Int

    /**
     * Zero on either side acts as a wildcard, and otherwise the ids must match exactly.
     */
    fun acceptsResolution(transactionEnd: TransactionEnd): Boolean {
        return pendingTransactionId == 0
                || transactionEnd.transactionId == 0
                || pendingTransactionId == transactionEnd.transactionId
    }
}
