package com.obmenix.ma.android.data.appconfig

import com.obmenix.base.api.objects.MobileAppConfigResponse

/**
 * Holds the [MobileAppConfigResponse] of the app
 */
interface ApplicationConfigRepository {
    /**
     * @return the [MobileAppConfigResponse]
     */
    val mobileAppConfigResponse: MobileAppConfigResponse?

    /**
     * @param mobileAppConfigResponse the [MobileAppConfigResponse] to set
     */
    fun setMobileAppConfig(mobileAppConfigResponse: MobileAppConfigResponse?)
}
