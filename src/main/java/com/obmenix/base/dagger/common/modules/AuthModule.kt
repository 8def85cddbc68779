/*
 * Dagger bindings for login: the profile controller, token store, OAuth state service and auth
 * manager, each created once per application-scoped component. Dagger must resolve the controller,
 * token repository and OAuth state service first, because the auth manager is built from them plus
 * the base URL and build info. The OAuth state service draws on the forwarder bound elsewhere and
 * on the three named client IDs.
 */
package com.obmenix.base.dagger.common.modules

import android.content.Context
import android.content.SharedPreferences

import com.obmenix.base.config.BuildInfo
import com.obmenix.base.dagger.common.scopes.PerApplication
import com.obmenix.base.forwarder.OAuthStateServiceForwarder
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.login.AuthManagerImpl
import com.obmenix.base.login.ProfileController
import com.obmenix.base.login.TokenRepository
import com.obmenix.base.login.TokenRepositoryImpl
import com.obmenix.base.login.UserProfileController
import com.obmenix.base.service.AppBuild
import com.obmenix.base.service.OAuthStateService
import com.obmenix.ma.android.actions.ErrorDetails

import dagger.Module
import dagger.Provides

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Named

import net.openid.appauth.AuthState

@Module
class AuthModule {

    @Provides
    @PerApplication
    internal fun provideProfileController(@Named("application_preference") sharedPreferences: SharedPreferences): ProfileController {
        return UserProfileController(sharedPreferences)
    }

    @Provides
    @PerApplication
    internal fun provideTokenRepository(context: Context): TokenRepository {
        return TokenRepositoryImpl(context)
    }

    @Provides
    @PerApplication
    internal fun provideAuthManagerHelper(
        context: Context,
        service: OAuthStateService,
        profileController: ProfileController,
        tokenReppository: TokenRepository,
        @Named("baseUrl") baseUrl: String,
        buildInfo: BuildInfo,
        appBuild: AppBuild
    ): AuthManagerHelper {
        // Both subjects are made here and handed only to AuthManagerImpl. The BehaviorSubject
        // replays the latest auth state to late subscribers. The PublishSubject delivers login
        // failures only to subscribers already present.
        val authStateSubject = BehaviorSubject.create<Boolean>()
        val loginFailureSubject = PublishSubject.create<ErrorDetails>()
        return AuthManagerImpl(
            service,
            profileController,
            tokenReppository,
            authStateSubject,
            baseUrl,
            buildInfo,
            loginFailureSubject
        )
    }

    /**
     * Passes the named test, production and integration client IDs on unchanged, together with the
     * base URL and the forwarder.
     */
    @Provides
    @PerApplication
    internal fun provideOAuthStateService(
        context: Context,
        buildInfo: BuildInfo,
        appBuild: AppBuild,
        @Named("baseUrl") baseUrl: String,
        @Named("testClientId") testClientId: String,
        @Named("prodClientId") prodClientId: String,
        @Named("intClientId") intClientId: String,
        oAuthStateServiceForwarder: OAuthStateServiceForwarder
    ): OAuthStateService {
        return OAuthStateService(
            context,
            buildInfo,
            appBuild,
            baseUrl,
            testClientId,
            prodClientId,
            intClientId,
                oAuthStateServiceForwarder
        )
    }
}
