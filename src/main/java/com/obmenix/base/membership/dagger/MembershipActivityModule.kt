/*
 * Supplies the per-activity Dagger bindings for the membership screen: helpers tied to the
 * activity, the composed membership reducer, and a ReduxStore built on that reducer.
 * MembershipViewModel receives the store by injection and is registered into the ViewModel map
 * through the included BindsModule.
 */
package com.obmenix.base.membership.dagger

import android.app.Activity
import android.app.Application

import androidx.lifecycle.ViewModel

import com.obmenix.base.api.OAuthService
import com.obmenix.base.api.SCFService
import com.obmenix.base.dagger.common.ViewModelKey
import com.obmenix.base.dagger.common.scopes.PerActivity
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.membership.MembershipState
import com.obmenix.base.membership.MembershipViewModel
import com.obmenix.base.objects.StatusMap
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.service.DisplayService
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.ma.android.actions.PresenterAction

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import javax.inject.Named

@Module(
    includes = [
        MembershipActivityModule.BindsModule::class])
class MembershipActivityModule(private val activity: Activity) {

    @PerActivity
    @Provides
    fun providesDisplayService(): DisplayService = DisplayService(activity)

    // The resource ids are provided elsewhere under these names
    @PerActivity
    @Provides
    fun providesSnackbarUtil(
        @Named("snackbarLocationResId") snackbarLocationResId: Int,
        @Named("contentResId") contentResId: Int
    ): SnackbarUtil = SnackbarUtil(activity, snackbarLocationResId, contentResId)


    @PerActivity
    @Provides
    internal fun provideStatusMap(application: Application): StatusMap = StatusMap(application)


    /**
     * This is scoped per activity, so the store and every other user inside this component share
     * one reducer instance.
     */
    @Provides
    @PerActivity
    internal fun providesMembershipReducer(
        authManager: AuthManagerHelper,
        scfService: SCFService,
        placeProvider: PlaceProvider,
        searchFilterRepository: SearchFilterRepository, 
        oAuthService: OAuthService
        ): ReduxMachine<MembershipState, PresenterAction> {
        return MembershipState.reducer(authManager, scfService, placeProvider, searchFilterRepository, oAuthService)
    }

    @Provides
    @PerActivity
    internal fun providesMembershipStore(
        reducer: ReduxMachine<MembershipState, PresenterAction>, authManager: AuthManagerHelper): ReduxStore<MembershipState, PresenterAction> {
        // The initial state is a default MembershipState with authState.isLoggedIn set from
        // authManager.isAuthenticated() when the store is created. For example, an authenticated
        // user gives a store that starts with isLoggedIn true, while every other field keeps its
        // default.
        return ReduxStore(MembershipState.authStatusLens
            .set(MembershipState(), authManager.isAuthenticated()), reducer)
    }






    @Module
    interface BindsModule {

        /**
         * This is keyed by MembershipViewModel::class, so the map entry for that class yields the
         * injected MembershipViewModel.
         */
        @Binds
        @IntoMap
        @ViewModelKey(MembershipViewModel::class)
        @PerActivity
        fun bindMyViewModel(membershipViewModel: MembershipViewModel): ViewModel // the specific viewModel impl is injected and upcast to the ViewModel


    }
}
