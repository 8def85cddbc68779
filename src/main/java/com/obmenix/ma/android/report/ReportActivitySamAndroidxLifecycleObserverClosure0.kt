/*
 * Wraps a function as a LiveData Observer whose equality and hash follow the wrapped function.
 */
package com.obmenix.ma.android.report

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a function to a LiveData Observer; equal when wrapping the same function.
internal class ReportActivitySamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Any?
) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            // Compares only the delegates, so this matches any Observer adapter that wraps an
            // equal function.
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
