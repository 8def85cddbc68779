package com.obmenix.ma.android.board

import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.ma.android.actions.PresenterAction
import io.reactivex.Observable

// The reified effect helpers of this package's machines (action type N, focused state type T).

inline fun <reified N : PresenterAction, T> sideEffectForAction(
        noinline mapper: (N, () -> T) -> Observable<out PresenterAction>
): (Observable<PresenterAction>, () -> T) -> Observable<out PresenterAction> =
        CoreMachine.sideEffectForAction<N, T>(mapper)

/**
 * Both helpers only forward to CoreMachine, keeping N reified at the call site so callers pass no
 * class argument.
 */
inline fun <reified N : PresenterAction, T> busyWrap(
        noinline mapper: (N, () -> T) -> Observable<out PresenterAction>
): (Observable<PresenterAction>, () -> T) -> Observable<out PresenterAction> =
        CoreMachine.busyWrap<N, T>(mapper)
