package com.obmenix.base.issues.filter

import com.obmenix.base.issues.filter.FilterMachine.FilterState
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.ma.android.actions.PresenterAction
import io.reactivex.Observable

// The busy-wrapped effect helper of FilterMachine, on its focused state FilterState.

fun <N : PresenterAction> busyWrap(
        type: Class<N>,
        mapper: (N, () -> FilterState) -> Observable<PresenterAction>
): (Observable<PresenterAction>, () -> FilterState) -> Observable<out PresenterAction> =
        CoreMachine.busyWrap(type, mapper)
