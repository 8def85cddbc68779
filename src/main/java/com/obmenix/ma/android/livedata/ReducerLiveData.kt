/*
 * Replaces the current value with block's result and returns it; with no value set, nothing
 * happens and null is returned.
 */
package com.obmenix.ma.android.livedata

import androidx.lifecycle.MutableLiveData
import com.obmenix.ma.android.actions.Action

class ReducerLiveData<T: Any> : MutableLiveData<T>() {

    inline fun <reified A : Action> reduce(action: A, block: (T, A) -> T): T? {
        return value?.run {
            value = block(this, action)
            value
        }
    }
}
