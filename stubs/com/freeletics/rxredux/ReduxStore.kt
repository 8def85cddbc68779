// Stand-in for com.freeletics.rxredux:rxredux (not served here): the reduxStore(...) top-level function, in the form
// base/rxbase/ReduxStore.kt calls it. On subscription it emits the initial state, then for every action (from the
// input, or emitted by a side effect) runs the reducer on the current state and emits the result. Each side effect
// gets the stream of actions (each one delivered after the reducer has run on it) and a function that reads the
// current state; the actions it emits go through the reducer like input actions. Errors from the input, the
// reducer or a side effect end the store with that error; the input completing completes it.
package com.freeletics.rxredux

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

fun <S : Any, A : Any> reduxStore(
    input: Observable<A>,
    initialState: S,
    sideEffects: List<(Observable<A>, () -> S) -> Observable<out A>>,
    reducer: (S, A) -> S
): Observable<S> = Observable.create { rawEmitter ->
    val emitter = rawEmitter.serialize()
    val lock = Any()
    var state = initialState
    // Serialized: a side effect that answers an action at once re-enters on the same thread; it is queued, not nested.
    val actions = PublishSubject.create<A>().toSerialized()
    val disposables = CompositeDisposable()
    emitter.setDisposable(disposables)

    val stateAccessor: () -> S = { synchronized(lock) { state } }

    fun dispatch(action: A) {
        synchronized(lock) {
            if (emitter.isDisposed) return
            val next = try {
                reducer(state, action)
            } catch (t: Throwable) {
                emitter.tryOnError(t)
                return
            }
            state = next
            emitter.onNext(next)
        }
        actions.onNext(action)
    }

    emitter.onNext(initialState)

    sideEffects.forEach { sideEffect ->
        val output: Observable<out A> = try {
            sideEffect(actions, stateAccessor)
        } catch (t: Throwable) {
            emitter.tryOnError(t)
            return@create
        }
        disposables.add(output.subscribe({ dispatch(it) }, { emitter.tryOnError(it) }))
    }

    disposables.add(input.subscribe({ dispatch(it) }, { emitter.tryOnError(it) }, { emitter.onComplete() }))
}
