/*
 * Dagger module that builds the app's single-instance HTTP stack and the API objects layered on
 * top of it. Gson, the disk cache, the logging level and two named interceptors all feed one
 * OkHttpClient. That client backs two Retrofit instances: an unnamed one with scalar and Gson
 * conversion, and a "jsonapi" one with Moshi JSON:API conversion. Service interfaces are created
 * from these Retrofits and wrapped by discovery and API repositories, while the push providers
 * chain renderers into an interactor. Every provider is @PerApplication, and the open providers
 * let a subclass replace the idling resource, discovery and push token bindings.
 */
package com.obmenix.ma.android.dagger.common.modules

import android.app.Application
import android.os.Build

import androidx.test.espresso.IdlingResource

import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.espresso.OkHttp3IdlingResource
import com.obmenix.base.api.AuthenticationInterceptor
import com.obmenix.base.api.DeviceParamIntercepter
import com.obmenix.base.api.OAuthService
import com.obmenix.base.api.SCFOrgServiceV2
import com.obmenix.base.api.SCFService
import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.api.SCFServiceV3
import com.obmenix.base.board.BulletinBoard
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
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository
import com.obmenix.ma.android.notices.DefaultPushMessageInteractor
import com.obmenix.ma.android.notices.InvalidMessage
import com.obmenix.ma.android.notices.InvalidMessageRenderer
import com.obmenix.ma.android.notices.NoticeMessage
import com.obmenix.ma.android.notices.NoticeMessageRenderer
import com.obmenix.ma.android.notices.PushMessageInteractor
import com.obmenix.ma.android.notices.PushMessageRenderers
import com.obmenix.ma.android.providers.OptionsProvider
import com.squareup.moshi.Moshi

import dagger.Module
import dagger.Provides

import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.concurrent.TimeUnit

import javax.inject.Named

import moe.banana.jsonapi2.JsonApiConverterFactory
import moe.banana.jsonapi2.ResourceAdapterFactory

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
open class NetworkModule {

    companion object {
        /**
         * Read timeout in seconds, applied in provideOkHttpClient; connect and write timeouts are
         * not set there, so they keep OkHttp's defaults.
         */
        private const val READ_TIMEOUT = 35
    }

    @Provides
    @PerApplication
    fun provideOkHttpCache(application: Application): Cache {
        // 10 * 1024 * 1024 = 10,485,760 bytes, computed as an Int and widened because Cache takes
        // its maximum size as a Long.
        val cacheSize: Int = 10 * 1024 * 1024 // 10 MiB
        return Cache(application.cacheDir, cacheSize.toLong())
    }

    @Provides
    @PerApplication
    fun provideRetrofit(
            gson: Gson,
            okHttpClient: OkHttpClient,
            @Named("baseUrl") baseUrl: String): Retrofit {

        // Retrofit tries converter factories in the order they are added, so scalars gets first
        // claim on String and primitive bodies before Gson, which accepts any type.
        return Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }

    @Provides
    @PerApplication
    @Named("jsonapi")
    fun provideJsonRetrofit(
            okHttpClient: OkHttpClient,
            @Named("baseUrl") baseUrl: String): Retrofit {

        // BulletinBoard is the only resource class registered with this adapter factory, so it is
        // the only JSON:API resource type that Moshi maps here.
        val rsfactory = ResourceAdapterFactory.builder()
                .add(BulletinBoard::class.java)
                .build()

        val moshi = Moshi.Builder()
                .add(rsfactory)
                .build()

        // Unlike the unnamed Retrofit, its call adapter subscribes calls on the io scheduler. It
        // shares the same OkHttpClient, so the same interceptors, cache and timeout apply.
        return Retrofit.Builder()
                .addConverterFactory(JsonApiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .build()
    }

    @Provides
    @PerApplication
    open fun provideIdlingResource(client: OkHttpClient): IdlingResource {
        // Lets Espresso tests wait while the shared client has requests in flight; it is open so a
        // test module can supply another resource.
        return OkHttp3IdlingResource.create("OkHttp", client)
    }

    @Provides
    @Named("authentication")
    @PerApplication
    fun provideAuthenticationInterceptor(application: Application,  authManager: AuthManagerHelper, appBuild: AppBuild):  Interceptor {
        // The "authentication" name keeps this binding apart from the device_params Interceptor,
        // since both share the Interceptor type.
        return AuthenticationInterceptor(application, authManager, appBuild)
    }

    /**
     * Device identification parameters handed to the device params interceptor.
     */
    @Provides
    @Named("device_params")
    @PerApplication
    fun provideDeviceParams(): Map<String, String> {
        // Because the provider is @PerApplication, the Firebase instance id and the model name are
        // read once and the same map is reused for every request.
        val deviceParams = HashMap<String, String>()

        deviceParams["device_id"] = FirebaseInstanceId.getInstance().id
        deviceParams["device_os"] = "android"
        deviceParams["device_name"] = Build.MODEL

        return deviceParams
    }

    @Provides
    @Named("device_params")
    @PerApplication
    fun provideDeviceParamsIntercepter(@Named("device_params")device_params: Map<String, String> ): Interceptor {
       // The same "device_params" qualifier is used for both the map and the interceptor; Dagger
       // keeps them apart by type.
       return DeviceParamIntercepter(device_params)
    }

    @Provides
    @PerApplication
    fun provideGson(): Gson {
        // Maps camelCase fields to snake_case JSON keys (createdAt becomes created_at) and applies
        // the date pattern both when parsing and when writing Date fields.
        return GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
                .create()
    }

    @Provides
    @PerApplication
    fun provideOkHttpClient(
            cache: Cache,
           @Named("authentication") authInterceptor: Interceptor,
           @Named("device_params")deviceParamsInterceptor: Interceptor,
            loggingInterceptor: HttpLoggingInterceptor): OkHttpClient {

        // Application interceptors run in the order they are added: authentication, then logging,
        // then device params. Anything the device params interceptor adds to a request is added
        // after logging has already seen it.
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
    fun provideLoggingInterceptor(buildInfo: BuildInfo): HttpLoggingInterceptor {
        // BODY logs headers and bodies in debug builds; BASIC logs only request and response lines
        // otherwise.
        return HttpLoggingInterceptor().setLevel(if (buildInfo.debug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.BASIC)
    }

    @Provides
    @PerApplication
    fun provideOAuthService(retrofit: Retrofit): OAuthService {
        // This service and the next three are created from the unnamed Gson Retrofit; only
        // SCFServiceV3 uses the jsonapi one.
        return retrofit.create(OAuthService::class.java)
    }

    @Provides
    @PerApplication
    fun provideSCFOrgServiceV2(retrofit: Retrofit): SCFOrgServiceV2 {
        return retrofit.create(SCFOrgServiceV2::class.java)
    }

    @Provides
    @PerApplication
    fun provideSCFServiceV2(retrofit: Retrofit): SCFServiceV2 {
        return retrofit.create(SCFServiceV2::class.java)
    }

    @Provides
    @PerApplication
    fun provideSCFService(retrofit: Retrofit): SCFService {
        return retrofit.create(SCFService::class.java)
    }

    @Provides
    @PerApplication
    fun provideSCFServiceV3(@Named("jsonapi") retrofit: Retrofit): SCFServiceV3 {
        return retrofit.create(SCFServiceV3::class.java)
    }

    @Provides
    @PerApplication
    fun provideRemoteStringService(repoScf: ScfDiscoveryRepo): RemoteStringsRepo{
        // Remote strings come from the discovery repository rather than from a Retrofit service of
        // their own.
        return repoScf.mobileStrings
    }

    @Provides
    @PerApplication
    open fun provideDiscoveryService(scf: SCFService): ScfDiscoveryRepo{
        return ScfDiscoveryRepoImpl(scf)
    }


    @Provides
    @PerApplication
    fun provideApiV2(
            discovery: ScfDiscoveryRepo,
            authManager: AuthManagerHelper,
            serviceV2: SCFServiceV2,
            scfServiceV3: SCFServiceV3,
            scfOrgServiceV2: SCFOrgServiceV2,
            gson: Gson,
            placeProvider: PlaceProvider

            ): ApiV2 {
        // discovery.apiV2Discovery is read once here, when the singleton ApiV2Impl is built.
        return ApiV2Impl(discovery.apiV2Discovery, authManager, serviceV2,scfServiceV3, scfOrgServiceV2, gson, placeProvider)
    }

    @Provides
    @PerApplication
    open fun providePushTokenManager(scfService: SCFService): PushTokenManager {
        return SCFServicePushTokenManager(scfService)
    }

    @Provides
    @PerApplication
    fun providePushMessageInteractor(messageRenderers: PushMessageRenderers) : PushMessageInteractor {
        return DefaultPushMessageInteractor(messageRenderers.renderers)
    }

    @Provides
    @PerApplication
    fun provideMessageRenderers(invalidMessageRenderer: InvalidMessageRenderer, noticeMessageRenderer: NoticeMessageRenderer) : PushMessageRenderers {
        // Each message class is mapped to its renderer, so a new message type needs its renderer
        // registered here before the interactor can handle it.
        return PushMessageRenderers().apply {
            addRenderer(InvalidMessage::class.java, invalidMessageRenderer)
            addRenderer(NoticeMessage::class.java, noticeMessageRenderer)
        }
    }

    @Provides
    @PerApplication
    fun provideInvalidMessageRenderer() : InvalidMessageRenderer {
        return InvalidMessageRenderer()
    }

    @Provides
    @PerApplication
    fun provideNoticeMessageRenderer(application: Application) : NoticeMessageRenderer {
        return NoticeMessageRenderer(application)
    }

    @Provides
    @PerApplication
    fun provideOptionsProvider(applicationConfigRepository: ApplicationConfigRepository) = OptionsProvider(applicationConfigRepository)

}
