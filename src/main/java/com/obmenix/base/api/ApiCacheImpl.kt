/*
 * Gives the first result of a remote source, falling back to the default when that source errors
 * or is empty, and keeps that result until invalidate clears it.
 */
package com.obmenix.base.api

import io.reactivex.Maybe
import io.reactivex.Single

open class ApiCacheImpl<T>(private val source: Maybe<T>, val default: T) : ApiCache<T> {
  constructor(source: Single<T>, default: T) : this(source.toMaybe(), default)

  private var _observable: Single<T>? = null

  private val remoteSource get() = source.onErrorComplete()
  private val defaultSource get() = Maybe.just(default)

  /**
   * firstElement takes the remote value before the default; cache() shares one subscription and
   * replays its result to later subscribers.
   */
  private fun getCombinedSource(): Single<T> {
    return Maybe.concatArrayDelayError(remoteSource, defaultSource)
            .firstElement()
            .cache()
            .toSingle()
  }

  override val value: Single<T>
    @Synchronized get() {
      return _observable ?: getCombinedSource().also { _observable = it }
    }

  @Synchronized
  override fun invalidate() {
    _observable = null
  }
}
