/*
 * Adapts a reducer and effects written for a slice T so that they run on the whole state S,
 * reading and writing the slice through the lens.
 */
package com.obmenix.base.rxbase

import com.obmenix.base.util.functional.Lens

import io.reactivex.Observable

abstract class LensMachine<S : Any, T : Any, A : Any>(open val lens: Lens<S, T>) : ReduxMachine<S, A>() {
    open fun focusEffects(): List<(Observable<A>, () -> T) -> Observable<out A>> = listOf()

    override fun sideEffects(): List<(Observable<A>, () -> S) -> Observable<out A>> =
            focusEffects().map { eff ->
                { actions, state ->
                    eff(actions) {
                        // Each call reads the full state afresh and passes the effect only its
                        // slice.
                        state().let { lens.get(it) }
                    }
                }
            }

    open fun focusReduce(state: T, action: A): T = state
    /**
     * Reads the slice, reduces it, and writes it back into an otherwise unchanged S.
     */
    override fun reduce(state: S, action: A): S = lens.set(state, focusReduce(lens.get(state), action))
}
