// Stand-in for com.shopify:livedata-ktx (not served here): the LiveData operators the project chains in
// base/rxbase/ReduxViewModel.kt (nonNull, map, distinct). Each returns a new SupportMediatorLiveData that follows the
// source while it is observed: nonNull() passes on only non-null values, map { } passes on the mapped value,
// distinct() passes on a value only when it differs from the last one it passed on.
package com.shopify.livedataktx

import androidx.lifecycle.LiveData

fun <T> LiveData<T>.nonNull(): SupportMediatorLiveData<T> {
    val result = SupportMediatorLiveData<T>()
    result.addSource(this) { value -> if (value != null) result.value = value }
    return result
}

fun <T, R> LiveData<T>.map(mapper: (T) -> R): SupportMediatorLiveData<R> {
    val result = SupportMediatorLiveData<R>()
    result.addSource(this) { value -> result.value = mapper(value) }
    return result
}

fun <T> LiveData<T>.distinct(): SupportMediatorLiveData<T> {
    val result = SupportMediatorLiveData<T>()
    var hasValue = false
    var last: T? = null
    result.addSource(this) { value ->
        if (!hasValue || value != last) {
            hasValue = true
            last = value
            result.value = value
        }
    }
    return result
}
