package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.ma.android.actions.PresenterAction
import io.reactivex.Observable

// The reified busy-wrapped effect of CommentListMachine (action type N, focused state type T).

inline fun <reified N : PresenterAction, T> busyWrap(
        noinline mapper: (N, () -> T) -> Observable<out PresenterAction>
): (Observable<PresenterAction>, () -> T) -> Observable<out PresenterAction> =
        CoreMachine.busyWrap<N, T>(mapper)
