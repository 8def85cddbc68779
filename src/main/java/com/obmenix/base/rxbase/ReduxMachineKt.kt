package com.obmenix.base.rxbase

import io.reactivex.Observable

// For each action, runs this effect and then the next one on it.
infix fun <S, A> ((Observable<A>, () -> S) -> Observable<out A>)
.then(next: (Observable<A>, () -> S) -> Observable<out A>): (Observable<A>, () -> S) -> Observable<out A> {
    return { actions, state ->
        actions
            .flatMap {
                // For each action, next starts only after this effect completes; flatMap still
                // lets different actions overlap.
                Observable.concatArray(
                        this(Observable.just(it), state),
                        next(Observable.just(it), state)
                )
            }
    }
}
