/*
 * Pairs a step's mutable status with its messages and reports readiness.
 */
package com.obmenix.ma.android.report

import com.obmenix.ma.android.actions.Message

data class StepState(
    var status: StepStatus = StepStatus.INCOMPLETE,
    val messages: List<Message> = emptyList()
) {
    /**
     * True only when status is VALID or CONFIRMED.
     */
    val isReady get() = status.isReady
}
