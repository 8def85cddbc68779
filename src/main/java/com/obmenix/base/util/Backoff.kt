/*
 * Adds exponential-backoff retry to RxJava Single and Maybe through retryWhen. Each upstream error
 * is paired with an attempt counter, and attempt n waits 2^n seconds on the given scheduler before
 * resubscribing. For example, retries=2 waits 2s and then 4s. When the attempts run out, the last
 * error is rethrown, or with swallowError the error stream completes and the Maybe ends empty.
 */
package com.obmenix.base.util

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.pow

fun <T : Throwable> Flowable<T>.exponential(
        retries: Int = 1,
        swallowError: Boolean = false,
        scheduler: Scheduler = Schedulers.computation()
) =
        zipWith(Flowable.range(1, if (swallowError) retries else retries + 1), BiFunction<T, Int, Int> { error, count ->
            when {
                // Without swallowError the range holds one extra value, so the error after the
                // final retry reaches this branch and is rethrown.
                count > retries -> throw error
                else -> count
            }
        })
                .flatMap { Flowable.timer(2.0.pow(it.toDouble()).toLong(), TimeUnit.SECONDS, scheduler) }

/**
 * A Single cannot end empty, so this variant only rethrows.
 */
fun <T> Single<T>.withRetry(retries: Int = 1, scheduler: Scheduler = Schedulers.computation()) = retryWhen { errors ->
    errors.exponential(retries, scheduler = scheduler)
}

/**
 * Converting to a Maybe first lets swallowError end the stream empty instead of failing.
 */
fun <T> Single<T>.withRetryMaybe(
        retries: Int = 1,
        swallowError: Boolean = false,
        scheduler: Scheduler = Schedulers.computation()
) =
        toMaybe().retryWhen { errors ->
            errors.exponential(retries, swallowError, scheduler)
        }

fun <T> Maybe<T>.withRetry(
        retries: Int = 1,
        swallowError: Boolean = false,
        scheduler: Scheduler = Schedulers.computation()
) =
        retryWhen { errors ->
            errors.exponential(retries, swallowError, scheduler)
        }
