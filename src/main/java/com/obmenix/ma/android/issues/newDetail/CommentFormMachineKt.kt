/*
 * Forwards to CoreMachine's effect builders with the state type fixed to CommentFormState, so
 * CommentFormMachine effects can be declared without naming that type. Each helper returns a
 * function that takes the action stream and a state getter. The first form takes the action class
 * as an explicit Class argument. The reified forms read the class from the type argument instead,
 * and busyWrap uses CoreMachine's busy-wrapped variant.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.issues.newDetail.CommentFormMachine.CommentFormState
import io.reactivex.Observable

// The effect helpers of CommentFormMachine, on its focused state CommentFormState (action type N).

fun <N : PresenterAction> sideEffectForAction(
        type: Class<N>,
        mapper: (N, () -> CommentFormState) -> Observable<PresenterAction>
): (Observable<PresenterAction>, () -> CommentFormState) -> Observable<out PresenterAction> =
        CoreMachine.sideEffectForAction(type, mapper)

inline fun <reified N : PresenterAction> sideEffectForAction(
        noinline mapper: (N, () -> CommentFormState) -> Observable<out PresenterAction>
): (Observable<PresenterAction>, () -> CommentFormState) -> Observable<out PresenterAction> =
        CoreMachine.sideEffectForAction<N, CommentFormState>(mapper)

inline fun <reified N : PresenterAction> busyWrap(
        noinline mapper: (N, () -> CommentFormState) -> Observable<out PresenterAction>
): (Observable<PresenterAction>, () -> CommentFormState) -> Observable<out PresenterAction> =
        CoreMachine.busyWrap<N, CommentFormState>(mapper)
