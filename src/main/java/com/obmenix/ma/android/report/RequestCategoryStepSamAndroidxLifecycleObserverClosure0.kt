/*
 * Lets a plain function be registered wherever an androidx Observer is expected.
 */
package com.obmenix.ma.android.report

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to the Observer SAM interface
internal class RequestCategoryStepSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    /**
     * Equality and hash go by the wrapped function, so two wrappers of the same function count as
     * the same observer, e.g. for removal.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) = function.invoke(value)
}
