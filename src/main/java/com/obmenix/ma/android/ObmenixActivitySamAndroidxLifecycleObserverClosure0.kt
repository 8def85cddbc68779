/*
 * Wraps a Kotlin function as a lifecycle Observer. Equality and hashing go through the wrapped
 * function, so two adapters around the same function compare equal.
 */
package com.obmenix.ma.android

import androidx.lifecycle.Observer

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class ObmenixActivitySamAndroidxLifecycleObserverClosure0<T>(private val function: Function1<T, Unit>) : Observer<T>,
    FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // The other object must be an Observer and a FunctionAdapter with an equal delegate; the
        // generic type is not checked.
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function
}
