/*
 * Retrofit interface for the scf endpoints; discovery and push registration use paths starting
 * with a slash, which resolve from the host root, while the others resolve against the base URL's
 * path.
 */
package com.obmenix.base.api;

import com.obmenix.base.api.objects.DiscoveryLinks;
import com.obmenix.base.api.objects.MobileAppConfigResponse;
import com.obmenix.base.api.objects.RemoteStrings;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface SCFService {

    @GET("/scf/v1")
    Single<DiscoveryLinks> discovery();

    @FormUrlEncoded
    @POST("/scf/v1/user_push_endpoint")
    Call<Void> registerPushEndpoint(@Field("device_token") String deviceToken,
                                    @Field("device_description") String deviceDescription);

    @POST("scf/v1/user_lifecycle/sign_out")
    Call<Void> lifecycleSignout();

    @GET("scf/v1/mobile_app_config")
    Call<MobileAppConfigResponse> getMobileAppConfig();

    @GET
    Single<MobileAppConfigResponse> mobileAppConfigSingle(@Url String url);

    @GET
    Single<DiscoveryLinks> apiV2Discovery(@Url String url);

    @GET
    Single<RemoteStrings> apiTranslations(@Url String url);

    @POST("scf/v1/user_lifecycle/sign_out")
    Completable userLifecycleSignout();
}
