/*
 * A cached Single value that callers can clear to force refetching.
 */
package com.obmenix.base.api

import io.reactivex.Single

interface ApiCache<T> {
  fun invalidate()
  val value: Single<T>
}
