/*
 * Bridges a ReduxStore to Android UI. Dispatched actions pass through a private relay into the
 * store's input. Each state the store emits is moved to the main thread and held in a LiveData.
 * Subclasses expose slices of that state through lenses as LiveData that skip nulls and unchanged
 * values.
 */
package com.obmenix.base.rxbase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.obmenix.base.util.functional.Lens
import com.shopify.livedataktx.SupportMediatorLiveData
import com.shopify.livedataktx.distinct
import com.shopify.livedataktx.map
import com.shopify.livedataktx.nonNull

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

open class ReduxViewModel<S : Any, out A : Any>(store: ReduxStore<S, A>) : ViewModel() {
    private val disposables = CompositeDisposable()
    private val inputRelay: Relay<@UnsafeVariance A> = PublishRelay.create()
    val input: Consumer<@UnsafeVariance A> = inputRelay
    private val stateLiveData: MutableLiveData<S> = MutableLiveData()


    init {
        disposables.add(inputRelay.subscribe(store.input))
        // Subscribing here first reads the store's lazy state stream. LiveData.value must be set
        // on the main thread, hence observeOn.
        disposables.add(store.state.observeOn(AndroidSchedulers.mainThread()).subscribe(::publish))
    }

    protected fun <T> liveDataLens(lens: Lens<S, T>): SupportMediatorLiveData<T> =
            stateLiveData.nonNull().map { lens.get(it) }.distinct()

    override fun onCleared() {
        super.onCleared()
        // Disposes both subscriptions, which stops forwarding actions and receiving states.
        disposables.clear()
    }

    fun dispatch(action: @UnsafeVariance A) = input.accept(action)

    fun dispatchAll(vararg actions: @UnsafeVariance A) = actions.forEach { dispatch(it) }


    open fun publish(state: S) {
        stateLiveData.value = state
    }
}
