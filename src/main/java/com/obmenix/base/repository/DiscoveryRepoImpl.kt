/*
 * Resolves named links from a cached DiscoveryLinks value: the cache's Single is passed straight
 * through, and fetch maps that value to a single link.
 */
package com.obmenix.base.repository

import com.obmenix.base.api.ApiCache
import com.obmenix.base.api.DiscoveryRepo
import com.obmenix.base.api.objects.DiscoveryLinks
import io.reactivex.Single

/**
 * Implementation of [DiscoveryRepo] backed by remote service cached.
 */
open class DiscoveryRepoImpl(
    var apiCache: ApiCache<DiscoveryLinks>
) : DiscoveryRepo {

    override val value: Single<DiscoveryLinks>
        get() = apiCache.value

    override fun fetch(key: String, default: String): Single<String> =
        apiCache.value.map {
            // A missing or blank link, such as "  ", yields default instead of the stored text.
            it.links[key].let { link ->
                if (link.isNullOrBlank()) default else link
            }
        }
}
