/*
 * Supplies the singleton base URL string named "baseUrl", chosen by UrlConfig from the current
 * AppBuild and injected into Retrofit and the auth bindings.
 */
package com.obmenix.base.dagger.common.modules

import com.obmenix.base.config.UrlConfig
import com.obmenix.base.service.AppBuild

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class BaseUrlModule {
    @Provides
    @Singleton
    @Named("baseUrl")
    fun providesBaseUrl(appBuild: AppBuild): String {
        return UrlConfig.getRetrofitEndpoint(appBuild)
    }
}
