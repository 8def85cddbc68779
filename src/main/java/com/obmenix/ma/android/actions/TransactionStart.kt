package com.obmenix.ma.android.actions

import kotlin.random.Random

/**
 * Action that starts a transaction identified by transactionId.
 * generateId() gives a random positive id.
 */
interface TransactionStart {
    val transactionId: Int

    /**
     * The upper bound is exclusive, so ids fall in 1..Int.MAX_VALUE-1 and never equal the wildcard
     * 0.
     */
    fun generateId(): Int = Random.nextInt(1, Int.MAX_VALUE)
}
