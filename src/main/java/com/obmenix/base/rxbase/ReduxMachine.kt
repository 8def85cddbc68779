/*
 * Models a state machine as a reducer plus side-effect functions over the action stream. compose
 * merges two machines into one.
 */
package com.obmenix.base.rxbase

import io.reactivex.Observable

abstract class ReduxMachine<S : Any, A : Any> {
    open fun reduce(state: S, action: A) : S = state

    abstract fun sideEffects(): List<(Observable<A>, () -> S) -> Observable<out A>>

    fun compose(other: ReduxMachine<S, A>): ReduxMachine<S, A> =
            object : ReduxMachine<S, A>() {
                override fun reduce(state: S, action: A): S =
                        this@ReduxMachine.reduce(state, action).let { other.reduce(it, action) }

                override fun sideEffects(): List<(Observable<A>, () -> S) -> Observable<out A>> =
                        this@ReduxMachine.sideEffects() + other.sideEffects()
            }
}
