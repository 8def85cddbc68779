/*
 * Reactive helpers for presenter actions and Either streams: timers that re-emit an action after a
 * fixed pause, conversion of stream errors into an ErrorDetails action, and operators that
 * transform only the Either.Value branch. An Either.Error passes through these operators
 * unchanged, or the fold variants map it into the same result type.
 */
package com.obmenix.base.util

import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.PresenterAction
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

const val DELAY_TIME = 500L
const val LONG_DELAY_TIME = 1200L

/**
 * Emits the receiver once, 500 ms after subscription, and then completes; map replaces the timer's
 * 0L tick with this action.
 */
fun PresenterAction.toDelayedObservable(): Observable<PresenterAction> =
    Observable.timer(DELAY_TIME, TimeUnit.MILLISECONDS)
        .map { this }

fun PresenterAction.toLongDelayedObservable(): Observable<PresenterAction> =
    Observable.timer(LONG_DELAY_TIME, TimeUnit.MILLISECONDS)
        .map { this }

/**
 * An upstream Throwable becomes one final ErrorDetails item built from it, so the stream completes
 * instead of failing.
 */
fun Observable<PresenterAction>.mapError(): Observable<PresenterAction> =
    onErrorReturn(::ErrorDetails)

fun Maybe<PresenterAction>.mapError(): Maybe<PresenterAction> =
    onErrorReturn(::ErrorDetails)


/**
 * mapper runs only for Either.Value; an Either.Error is re-emitted as the same object.
 */
fun <L, R, R2> Single<Either<L, R>>.mapRight(
    mapper: (R) -> R2
): Single<Either<L, R2>> {
    return this.map { either ->
        when (either) {
            is Either.Value -> Either.Value(mapper(either.value))
            is Either.Error -> either
        }
    }
}

/**
 * The Single from mapper is subscribed only for Either.Value; an Either.Error short-circuits
 * through Single.just, so mapper's work is skipped.
 */
fun <L, R, R2> Single<Either<L, R>>.flatMapRight(
    mapper: (R) -> Single<Either<L, R2>>
): Single<Either<L, R2>> {
    return this.flatMap { either ->
        when (either) {
            is Either.Value -> mapper(either.value)
            is Either.Error -> Single.just(either)
        }
    }
}

/**
 * The Value branch may emit many items; an Error yields exactly one item and then completes.
 */
fun <L, R, R2> Single<Either<L, R>>.flatMapRightObservable(
    mapper: (R) -> Observable<Either<L, R2>>
): Observable<Either<L, R2>> {
    return this.flatMapObservable { either ->
        when (either) {
            is Either.Value -> mapper(either.value)
            is Either.Error -> Observable.just(either)
        }
    }
}

/**
 * Collapses both branches into one type, e.g. Either.Value(3) with valueMap { it * 2 } emits 6,
 * while an Error goes through errorMap.
 */
fun <L, R, R2> Single<Either<L, R>>.fold(
    errorMap: (L) -> R2,
    valueMap: (R) -> R2
): Single<R2> =
    map { either ->
        when (either) {
            is Either.Value -> valueMap(either.value)
            is Either.Error -> errorMap(either.error)
        }
    }

/**
 * Uses flatMap, so inner streams from different upstream items may interleave rather than keep
 * upstream order.
 */
fun <L, R, R2> Observable<Either<L, R>>.flatMapFold(
    errorMap: (L) -> Observable<R2>,
    valueMap: (R) -> Observable<R2>
): Observable<R2> =
    flatMap { either ->
        when (either) {
            is Either.Value -> valueMap(either.value)
            is Either.Error -> errorMap(either.error)
        }
    }

fun <L, R, R2> Single<Either<L, R>>.flatMapFold(
    errorMap: (L) -> Single<R2>,
    valueMap: (R) -> Single<R2>
): Single<R2> =
    flatMap { either ->
        when (either) {
            is Either.Value -> valueMap(either.value)
            is Either.Error -> errorMap(either.error)
        }
    }

/**
 * Only items of type T are swapped for mapper's stream, and others pass through; concatMap lets
 * each inner stream finish before the next item is handled.
 */
inline fun <reified T, U> Observable<U>.concatSwap(
    crossinline mapper: (T) -> Observable<U>
): Observable<U> =
    concatMap { action ->
        if (action is T) mapper(action)
        else Observable.just(action)
    }
