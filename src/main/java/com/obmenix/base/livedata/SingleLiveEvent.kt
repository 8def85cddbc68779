package com.obmenix.base.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A MutableLiveData that hands each value it is given to its observers once (navigation, snackbars …),
 * not again after a configuration change.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Only the first observer to see a pending value receives it. With several observers, the
        // others never get it.
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        // Marks the value pending before dispatch. A re-delivery after re-subscribing finds the
        // flag already cleared.
        pending.set(true)
        super.setValue(t)
    }
}
