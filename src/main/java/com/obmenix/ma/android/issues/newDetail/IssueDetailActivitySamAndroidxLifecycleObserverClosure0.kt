/*
 * Wraps a plain function as an androidx Observer and passes each emitted value to it. Equality and
 * hash come from the wrapped function, so two wrappers around the same function compare equal.
 */
package com.obmenix.ma.android.issues.newDetail

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * Helper class to allow observing functions on [IssueDetailActivity]
 */
internal class IssueDetailActivitySamAndroidxLifecycleObserverClosure0 (private val function: (Any?) -> Unit):
    Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter with an equal delegate matches, not only
        // this class.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
