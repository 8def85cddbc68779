/*
 * OkHttp interceptor that copies every outgoing request, adds app identity, language and JSON
 * Accept headers, adds Authorization only when a token exists, and passes the copy down the chain.
 */
package com.obmenix.base.api;

import android.app.Application;

import com.obmenix.base.config.LocaleManager;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.service.AppBuild;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthenticationInterceptor implements Interceptor {

    private final AuthManagerHelper authManager;
    private final Application application;
    private final AppBuild appBuild;

    public AuthenticationInterceptor(Application application, AuthManagerHelper authManager, final AppBuild appBuild) {
        this.application = application;
        this.authManager = authManager;
        this.appBuild = appBuild;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // addHeader appends, so a request already carrying one of these headers goes out with both
        // values; the language is read on each request, so a locale change applies to the next
        // call.
        final Request.Builder requestBuilder = chain.request()
            .newBuilder()
            .addHeader("User-Agent", appBuild.getUserAgent())
            .addHeader("X-Android-App-Id", appBuild.getPackageName())
            .addHeader("X-Android-App-Version", appBuild.getVersionName())
            .addHeader("Accept-Language", LocaleManager.getLanguage(application))
            .addHeader("Accept", "application/json");

        if (authManager.hasToken()) {
            // The token string is sent exactly as provideToken returns it, with no scheme prefix
            // added here.
            requestBuilder.addHeader("Authorization", authManager.provideToken());
        }

        return chain.proceed(requestBuilder.build());
    }
}
