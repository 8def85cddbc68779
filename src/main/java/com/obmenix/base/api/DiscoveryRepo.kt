/*
 * Contract for a source of discovery links and a keyed string lookup.
 */
package com.obmenix.base.api

import com.obmenix.base.api.objects.DiscoveryLinks

import io.reactivex.Single

interface DiscoveryRepo {
  val value: Single<DiscoveryLinks>
  fun fetch(key: String, extra: String = ""): Single<String>
}
