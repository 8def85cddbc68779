/*
 * Builds the top-level discovery repository from SCFService.discovery and derives three further
 * sources from its links. Each derived source first reads a URL by key through the inherited
 * fetch. It then calls the matching service method only if that URL is non-blank; otherwise it
 * emits a default object. Network calls subscribe on the io scheduler and pass RETRIES to
 * withRetry.
 */
package com.obmenix.base.repository

import com.obmenix.base.api.ApiCache
import com.obmenix.base.api.ApiCacheImpl
import com.obmenix.base.api.DiscoveryRepo
import com.obmenix.base.api.SCFService
import com.obmenix.base.api.objects.DiscoveryLinks
import com.obmenix.base.api.objects.MobileAppConfigResponse
import com.obmenix.base.api.objects.RemoteStrings
import com.obmenix.base.util.withRetry
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ScfDiscoveryRepoImpl(
    val scf: SCFService
) : DiscoveryRepoImpl(
        ApiCacheImpl(
            scf.discovery().subscribeOn(Schedulers.io())
                .withRetry(RETRIES),
            DiscoveryLinks()
        )),
    ScfDiscoveryRepo {

    /**
     * The getter runs on every read, so each access builds a new RemoteStringsRepoImpl around a
     * new request chain.
     */
    override val mobileStrings: RemoteStringsRepo
        get() = fetch("strings_mobile_url", RemoteStrings()) { url ->
            scf.apiTranslations(url).subscribeOn(Schedulers.io())
                .withRetry(RETRIES)
        }.let { RemoteStringsRepoImpl(it) }

    override val apiV2Discovery: DiscoveryRepo
        get() = fetch("api_v2_discovery_url", DiscoveryLinks()) { url ->
            scf.apiV2Discovery(url).subscribeOn(Schedulers.io())
                .withRetry(RETRIES)
        }.let { DiscoveryRepoImpl(ApiCacheImpl(it, DiscoveryLinks())) }

    /**
     * One MobileAppConfigResponse instance serves both as the blank-URL default and as the cache's
     * second argument.
     */
    override val mobileAppConfig: ApiCache<MobileAppConfigResponse>
        get() = MobileAppConfigResponse().let { response ->
            ApiCacheImpl(fetch("mobile_app_config", response) { url ->
                scf.mobileAppConfigSingle(url).subscribeOn(Schedulers.io())
                    .withRetry(RETRIES)
            }, response)
        }

    /**
     * Fetch a url and client fetch data via [block]
     * @param key - key of the url
     * @param default - fallback value for Single
     * @param block - block to proceed the next step if URL exists
     */
    fun <T> fetch(
        key: String,
        default: T,
        block: (url: String) -> Single<T>
    ): Single<T> =
        fetch(key, "").flatMap { url ->
            if (url.isBlank()) Single.just(default) else block(url)
        }

    companion object {
        const val RETRIES = 1
    }
}
