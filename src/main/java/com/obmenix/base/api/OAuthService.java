/*
 * Retrofit declaration of GET oauth/logout, as a Call or an RxJava Completable.
 */
package com.obmenix.base.api;

import io.reactivex.Completable;

import retrofit2.Call;
import retrofit2.http.GET;

public interface OAuthService {
    @GET("oauth/logout")
    Call<Void> logout();

    @GET("oauth/logout")
    Completable logoutObservable();
}
