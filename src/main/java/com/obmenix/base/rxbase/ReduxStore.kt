/*
 * Connects a ReduxMachine to RxRedux. Actions pushed into input move to the io scheduler and are
 * logged, then drive reduxStore with the machine's effects and reducer. The resulting state stream
 * skips consecutive equal states.
 */
package com.obmenix.base.rxbase

import android.util.Log

import com.freeletics.rxredux.reduxStore
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

open class ReduxStore<S : Any, A : Any>(private val initial: S, private val reduxMachine: ReduxMachine<S, A>) {
    open val input: Relay<A> = PublishRelay.create()

    fun reduce(s: S, a: A): S {
        Log.d("redux", "reducer: ${a.javaClass.name.replace("com.obmenix.ma.android","")}")
        return reduxMachine.reduce(s,a)
    }

    /**
     * lazy defers reading input until first access, after construction, when an overriding input
     * is already set.
     */
    open val state: Observable<S> by lazy {
        val theInput = input
                .observeOn(Schedulers.io())
                .doOnNext { Log.d("redux", "input: ${it.javaClass.name.replace("com.obmenix.ma.android","")}") }
        reduxStore(theInput, initial, reduxMachine.sideEffects(), this::reduce)
                .distinctUntilChanged()
    }

}
