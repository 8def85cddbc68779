package com.obmenix.ma.android.report

enum class StepStatus {

    /**
     * This step has no function.
     */
    VOID,

    /**
     * The user has not indicated his commitment to input, but has not
     * indicated abandonment of the process either.
     *
     * This is the default starting state.
     */
    INCOMPLETE,

    /**
     * The user has committed to input, but his current input does not
     * satisfy the requirements of this step.
     */
    INVALID,

    /**
     * We consider this step's contents valid. User can move to next step.
     */
    VALID,

    /**
     * User has confirmed prior entry of data. This should typically
     * be a post-valid state.
     */
    CONFIRMED;

    /**
     * VOID, INCOMPLETE and INVALID are never ready.
     */
    val isReady get() = READY.contains(this)

    companion object {
        // Only membership matters; a status added here becomes ready for every caller of isReady.
        val READY = listOf(VALID, CONFIRMED)
    }

}
