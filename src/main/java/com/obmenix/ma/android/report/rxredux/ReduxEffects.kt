package com.obmenix.ma.android.report.rxredux

import io.reactivex.Observable

interface ReduxEffects<S, A> {
    val effects: List<(Observable<A>, () -> S) -> Observable<out A>>
}
