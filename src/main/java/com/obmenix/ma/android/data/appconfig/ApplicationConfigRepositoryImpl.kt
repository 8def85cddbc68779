/*
 * Keeps the mobile app config response in memory. It is null until setMobileAppConfig stores a
 * value, and the stored value may itself be null.
 */
package com.obmenix.ma.android.data.appconfig

import com.obmenix.base.api.objects.MobileAppConfigResponse

class ApplicationConfigRepositoryImpl : ApplicationConfigRepository {
    override var mobileAppConfigResponse: MobileAppConfigResponse? = null
        private set

    override fun setMobileAppConfig(mobileAppConfigResponse: MobileAppConfigResponse?) {
        this.mobileAppConfigResponse = mobileAppConfigResponse
    }
}
