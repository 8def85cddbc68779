/*
 * Reduces a core slice of app state, reached through a lens: the user name, a busy counter, the
 * latest one-off UI event and a version counter. It also builds side-effect functions from a
 * mapper for one action class. Each built function filters the action stream to that class, can
 * debounce it, and flattens what the mapper returns. The busy variants wrap that output in
 * BusyState and ReadyState, so the reducer's busy counter rises before each effect and falls after
 * it.
 */
package com.obmenix.base.rxbase

import android.util.Log

import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.BusyState
import com.obmenix.ma.android.actions.ForceReady
import com.obmenix.ma.android.actions.NopSingleEvent
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.ProvideUserName
import com.obmenix.ma.android.actions.ReadyState
import com.obmenix.ma.android.actions.UIAction

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class CoreMachine<S : Any>(override val lens: Lens<S, CoreMachine.CoreState>) : LensMachine<S, CoreMachine.CoreState, PresenterAction>(lens) {
    /**
     * busy counts the effects still running rather than acting as a flag. version grows on every
     * UIAction, so sending the same event twice still gives two unequal states.
     */
    data class CoreState(
            val user: String = "",
            val busy: Int = 0,
            val singleEvent: UIAction = NopSingleEvent(),
            val version: Int = 0) {
    }

    override fun focusReduce(state: CoreState, action: PresenterAction): CoreState {
        // Branches are tested in order, so an action that matches an earlier type never reaches
        // the UIAction branch.
        return when (action) {
            is BusyState -> {
                Log.d("redux", "reducer: busy: ${state.busy + 1}")
                // Starting work also drops any pending one-off event: busy goes from 0 to 1 and
                // singleEvent is reset to NopSingleEvent.
                state.copy(busy = state.busy + 1, singleEvent = NopSingleEvent())
            }
            is ReadyState -> {
                Log.d("redux", "reducer: ready ${state.busy - 1}")
                // Clamped at zero, so a ReadyState that arrives after ForceReady has set busy to 0
                // leaves it at 0 instead of -1.
                state.copy(busy = (state.busy - 1).coerceIn(0..Int.MAX_VALUE))
            }
            is ForceReady -> {
                state.copy(busy = 0)
            }
            is ProvideUserName -> {
                state.copy(user = action.username)
            }
            is UIAction -> {
                // Without the version bump, a repeat of an equal event would yield an equal
                // CoreState, and ReduxStore's distinctUntilChanged would drop it.
                state.copy(singleEvent = action, version = state.version + 1)
            }
            else -> state
        }
    }

    companion object {
        /**
         * flatMap subscribes to every mapper result at once, so the effects of overlapping actions
         * can interleave. state is passed as a supplier, so the mapper reads the current state
         * whenever it calls it.
         */
        fun <T, N : PresenterAction> sideEffectForAction(
            type: Class<N>,
            mapper: (N, () -> T) -> Observable<PresenterAction>
        ): (Observable<PresenterAction>, () -> T) -> Observable<out PresenterAction> =
                { actions, state: () -> T ->
                    actions.ofType(type).flatMap { mapper(it, state) }
                }

        /**
         * An action reaches the mapper only if no newer action of the same type arrives within 500
         * ms. Of a burst sent 100 ms apart, only the last one is mapped.
         */
        fun <T, N : PresenterAction> debounceSideEffectForAction(
            type: Class<N>,
            mapper: (N, () -> T) -> Observable<PresenterAction>
        ): (Observable<PresenterAction>, () -> T) -> Observable<out PresenterAction> =
                { actions, state: () -> T ->
                    actions.ofType(type)
                            .debounce(500, TimeUnit.MILLISECONDS)
                            .flatMap { mapper(it, state) }
                }

        // Surrounds the mapped effect with BusyState / ReadyState actions.
        fun <T, N : PresenterAction> busyWrap(type: Class<N>,
                                              mapper: (N, () -> T) -> Observable<PresenterAction>
        ): (Observable<PresenterAction>, () -> T) -> Observable<out PresenterAction> =
                sideEffectForAction(type) { action, state ->
                    Observable.concatArray(
                            BusyState(action).toObservable(),
                            mapper(action, state),
                            ReadyState(action).toObservable()
                    )
                }

        // Reified forms: the action type is given as the first type argument instead of a Class.
        inline fun <reified N : PresenterAction, T> sideEffectForAction(
            noinline mapper: (N, () -> T) -> Observable<out PresenterAction>
        ): (Observable<PresenterAction>, () -> T) -> Observable<out PresenterAction> =
                sideEffectForAction(N::class.java) { action: N, state: () -> T -> widen(mapper(action, state)) }

        /**
         * Same as the reified sideEffectForAction, but the mapper's output is wrapped in BusyState
         * and ReadyState.
         */
        inline fun <reified N : PresenterAction, T> busyWrap(
            noinline mapper: (N, () -> T) -> Observable<out PresenterAction>
        ): (Observable<PresenterAction>, () -> T) -> Observable<out PresenterAction> =
                busyWrap(N::class.java) { action: N, state: () -> T -> widen(mapper(action, state)) }

        /**
         * The cast is unchecked and changes only the static element type, so a mapper typed with a
         * subtype fits the Class-based builders.
         */
        @Suppress("UNCHECKED_CAST")
        fun widen(observable: Observable<out PresenterAction>): Observable<PresenterAction> =
                observable as Observable<PresenterAction>

        /**
         * The debounce happens before the wrap, so BusyState is emitted only for the action that
         * survives the 500 ms window.
         */
        fun <T, N : PresenterAction> debounceBusyWrap(type: Class<N>,
                                                      mapper: (N, () -> T) -> Observable<PresenterAction>
        ): (Observable<PresenterAction>, () -> T) -> Observable<out PresenterAction> =
                debounceSideEffectForAction(type) { action, state ->
                    Observable.concatArray(
                            BusyState(action).toObservable(),
                            mapper(action, state),
                            ReadyState(action).toObservable()
                    )
                }
    }
}
