/*
 * Builds the HTTP stack once per application-scoped component. A disk cache, three interceptors
 * and Gson feed an OkHttpClient and a single Retrofit, and every service interface here is created
 * from that Retrofit. Those services then back the discovery repo, the push token manager and
 * ApiV2. The class and two of its providers are open, so a subclass module can swap the push token
 * manager or the discovery repo.
 */
package com.obmenix.base.dagger.common.modules

import android.app.Application
import android.os.Build

import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obmenix.base.api.AuthenticationInterceptor
import com.obmenix.base.api.DeviceParamIntercepter
import com.obmenix.base.api.OAuthService
import com.obmenix.base.api.SCFOrgServiceV2
import com.obmenix.base.api.SCFService
import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.api.SCFServiceV3
import com.obmenix.base.config.BuildInfo
import com.obmenix.base.dagger.common.scopes.PerApplication
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.pushNotification.PushTokenManager
import com.obmenix.base.pushNotification.SCFServicePushTokenManager
import com.obmenix.base.repository.ApiV2
import com.obmenix.base.repository.ApiV2Impl
import com.obmenix.base.repository.RemoteStringsRepo
import com.obmenix.base.repository.ScfDiscoveryRepo
import com.obmenix.base.repository.ScfDiscoveryRepoImpl
import com.obmenix.base.service.AppBuild

import dagger.Module
import dagger.Provides

import java.util.HashMap
import java.util.concurrent.TimeUnit

import javax.inject.Named

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
open class BaseNetworkModule {

    @Provides
    @PerApplication
    fun provideOkHttpCache(application: Application): Cache {
        // 10 * 1024 * 1024 = 10,485,760 bytes, stored in the app's cache directory.
        val cacheSize = 10 * 1024 * 1024 // 10 MiB
        return Cache(application.cacheDir, cacheSize.toLong())
    }

    @Provides
    @PerApplication
    open fun providePushTokenManager(scfService: SCFService): PushTokenManager {
        return SCFServicePushTokenManager(scfService)
    }

    @Provides
    @PerApplication
    fun provideGson(): Gson {
        // Maps camelCase fields to snake_case keys, e.g. a field deviceName reads and writes
        // device_name. Dates use this pattern with a trailing zone.
        return GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
                    .create()
    }

    @Provides
    @PerApplication
    fun provideSCFService(retrofit: Retrofit): SCFService {
        // Every service proxy shares the same Retrofit, so all use the same base URL, converters
        // and interceptors.
        return retrofit.create(SCFService::class.java)
    }

    @Provides
    @PerApplication
    fun provideSCFServiceV2(retrofit: Retrofit): SCFServiceV2 {
        return retrofit.create(SCFServiceV2::class.java)
    }

    @Provides
    @PerApplication
    fun provideSCFOrgServiceV2(retrofit: Retrofit): SCFOrgServiceV2 {
        return retrofit.create(SCFOrgServiceV2::class.java)
    }

    @Provides
    @PerApplication
    fun provideOAuthService(retrofit: Retrofit): OAuthService {
        return retrofit.create(OAuthService::class.java)
    }

    @Provides
    @PerApplication
    fun provideLoggingInterceptor(buildInfo: BuildInfo): HttpLoggingInterceptor {
        // Debug builds log headers and bodies; other builds log only request and response lines.
        return HttpLoggingInterceptor().setLevel(if (buildInfo.debug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.BASIC)
    }

    @Provides
    @Named("authentication")
    @PerApplication
    fun provideAuthenticationInterceptor(application: Application, authManager: AuthManagerHelper, appBuild: AppBuild): Interceptor {
        return AuthenticationInterceptor(application, authManager, appBuild)
    }

    @Provides
    @PerApplication
    @Named("device_params")
    fun provideDeviceParamsIntercepter(@Named("device_params") device_params: Map<String, String>): Interceptor {
        return DeviceParamIntercepter(device_params)
    }

    @Provides
    @PerApplication
    fun provideApiV2(discovery: ScfDiscoveryRepo,
                     authManager: AuthManagerHelper,
                     serviceV2: SCFServiceV2,
                     scfServiceV3: SCFServiceV3,
                     scfOrgServiceV2: SCFOrgServiceV2,
                     gson: Gson,
                     placeProvider: PlaceProvider
    ): ApiV2 {
        // Receives the discovery repo's apiV2Discovery member rather than the repo itself.
        return ApiV2Impl(discovery.apiV2Discovery, authManager, serviceV2, scfServiceV3, scfOrgServiceV2, gson, placeProvider)
    }


    @Provides
    @PerApplication
    open fun provideDiscoveryService(scf: SCFService): ScfDiscoveryRepo {
        return ScfDiscoveryRepoImpl(scf)
    }

    @Provides
    @PerApplication
    fun provideRemoteStringService(repoScf: ScfDiscoveryRepo): RemoteStringsRepo {
        // No new object: returns the mobileStrings member of the single discovery repo.
        return repoScf.mobileStrings
    }

    @Provides
    @PerApplication
    fun provideOkHttpClient(cache: Cache,
                            @Named("authentication") authInterceptor: Interceptor,
                            @Named("device_params") deviceParamsInterceptor: Interceptor,
                            loggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        // Application interceptors run in the order added: authentication, then logging, then
        // device params. The logger therefore sees the request after the auth interceptor has
        // acted, but before the device-params interceptor does.
        return OkHttpClient.Builder()
                .addInterceptor(authInterceptor)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(deviceParamsInterceptor)
                .readTimeout(READ_TIMEOUT.toLong(), TimeUnit.SECONDS)
                .cache(cache)
                .build()
    }

    @Provides
    @PerApplication
    fun provideRetrofit(gson: Gson,
                        okHttpClient: OkHttpClient,
                        @Named("baseUrl") baseUrl: String): Retrofit {
        // Scalars comes first because Retrofit tries converters in order and Gson would claim
        // every type, so String and primitive bodies go to scalars.
        return Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .build()
    }

    @Provides
    @PerApplication
    @Named("device_params")
    fun provideDeviceParams(): Map<String, String> {
        // Built once per scoped component, so the Firebase instance ID and the device model are
        // read only at first injection.
        val deviceParams = HashMap<String, String>()
        deviceParams["device_id"] = FirebaseInstanceId.getInstance().id
        deviceParams["device_os"] = "android"
        deviceParams["device_name"] = Build.MODEL
        return deviceParams
    }

    companion object {

        /**
         * Seconds, applied through readTimeout with TimeUnit.SECONDS.
         */
        private const val READ_TIMEOUT = 35
    }
}
