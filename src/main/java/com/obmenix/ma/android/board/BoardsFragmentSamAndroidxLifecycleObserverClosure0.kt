/*
 * Adapts a Kotlin function to the LiveData Observer interface, forwarding each onChanged value to
 * that function.
 */
package com.obmenix.ma.android.board

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// wraps a function as a LiveData observer; equality follows the wrapped function
internal class BoardsFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: Function1<T, Unit>) : Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) {
        function(t)
    }

    /**
     * Any Observer that is also a FunctionAdapter is equal when its delegate equals this one, and
     * hashCode uses that same delegate, so two wrappers around one function match.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
