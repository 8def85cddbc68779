/*
 * Adapts a plain function to a LiveData Observer of LocationState, passing each changed state
 * straight to it.
 */
package com.obmenix.ma.android.report

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LocationStepSamAndroidxLifecycleObserverClosure0(private val function: (LocationState) -> Unit) :
    Observer<LocationState>, FunctionAdapter {

    override fun onChanged(state: LocationState) {
        function(state)
    }

    /**
     * Two adapters are equal when their wrapped functions are equal, and hashCode follows the same
     * delegate.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
