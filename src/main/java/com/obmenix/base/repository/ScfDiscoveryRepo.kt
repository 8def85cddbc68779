package com.obmenix.base.repository

import com.obmenix.base.api.ApiCache
import com.obmenix.base.api.DiscoveryRepo
import com.obmenix.base.api.objects.MobileAppConfigResponse

/**
 * Api to access the ScfRemote Link Discovery.
 *
 * @property mobileStrings [RemoteStringsRepo] with cache from  web.
 * @property apiV2Discovery [DiscoveryRepo] from api v2.
 */
interface ScfDiscoveryRepo {

    val mobileStrings: RemoteStringsRepo

    /**
     * Links from the v2 API, kept apart from the top-level discovery links.
     */
    val apiV2Discovery: DiscoveryRepo

    val mobileAppConfig: ApiCache<MobileAppConfigResponse>
}
