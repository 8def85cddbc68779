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

class CoreMachine<S : Any>(override val lens: Lens<S, CoreState>) : LensMachine<S, CoreState, PresenterAction>(lens) {
    data class CoreState(
            val user: String = "",
            val busy: Int = 0,
            val singleEvent: UIAction = NopSingleEvent(),
            val version: Int = 0) {
    }

    override fun focusReduce(state: CoreState, action: PresenterAction): CoreState {
        return when (action) {
            is BusyState -> {
                Log.d("redux", "reducer: busy: ${state.busy + 1}")
                state.copy(busy = state.busy + 1, singleEvent = NopSingleEvent())
            }
            is ReadyState -> {
                Log.d("redux", "reducer: ready ${state.busy - 1}")
                state.copy(busy = (state.busy - 1).coerceIn(0..Int.MAX_VALUE))
            }
            is ForceReady -> {
                state.copy(busy = 0)
            }
            is ProvideUserName -> {
                state.copy(user = action.username)
            }
            is UIAction -> {
                state.copy(singleEvent = action, version = state.version + 1)
            }
            else -> state
        }
    }

    companion object {
        fun <T, N : PresenterAction> sideEffectForAction(
            type: Class<N>,
            mapper: (N, () -> T) -> Observable<PresenterAction>
        ): (Observable<PresenterAction>, () -> T) -> Observable<out PresenterAction> =
                { actions, state: () -> T ->
                    actions.ofType(type).flatMap { mapper(it, state) }
                }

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
