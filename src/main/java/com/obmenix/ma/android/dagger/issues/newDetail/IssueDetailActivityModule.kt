/*
 * Wires the issue detail screen. Activity-bound helpers come from instance methods, while status
 * objects, the reducer and the store come from static companion providers that need no module
 * instance. Dependencies such as repositories, services and AuthManagerHelper are injected to
 * build the reducer, and the store then combines that reducer with an initial state. The scoped
 * bindings give one StatusMap, StatusColor, reducer and store per activity component.
 */
package com.obmenix.ma.android.dagger.issues.newDetail

import android.app.Activity
import android.app.Application

import androidx.lifecycle.ViewModel

import com.obmenix.base.api.OAuthService
import com.obmenix.base.api.SCFService
import com.obmenix.base.dagger.common.ViewModelKey
import com.obmenix.base.dagger.common.scopes.PerActivity
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.objects.StatusColor
import com.obmenix.base.objects.StatusMap
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.service.DisplayService
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.data.report.AttachmentRepository
import com.obmenix.ma.android.issues.newDetail.IssueDetailRepository
import com.obmenix.ma.android.issues.newDetail.IssueDetailState
import com.obmenix.ma.android.issues.newDetail.IssueDetailViewModel

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module(includes = [IssueDetailActivityModule.BindsModule::class])
class IssueDetailActivityModule(private val activity: Activity) {

    @PerActivity
    @Provides
    fun providesDisplayService(): DisplayService {
        return DisplayService(activity)
    }

    /**
     * Unscoped, so each injection gets a new SnackbarUtil, unlike the home module, which shares
     * one per activity.
     */
    @Provides
    fun providesSnackbarUtil(): SnackbarUtil {
        return SnackbarUtil(activity, R.id.snackbarlocation, android.R.id.content)
    }

    @Module
    interface BindsModule {
        @Binds
        @IntoMap
        @ViewModelKey(IssueDetailViewModel::class)
        fun bindMyViewModel(issueDetailViewModel: IssueDetailViewModel): ViewModel
    }

    @Module
    companion object {
        @PerActivity
        @Provides
        @JvmStatic
        internal fun provideStatusMap(application: Application): StatusMap {
            return StatusMap(application)
        }

        @PerActivity
        @Provides
        @JvmStatic
        internal fun providesStatusColor(
            application: Application,
            statusMap: StatusMap
        ): StatusColor {
            // Receives the same scoped StatusMap that provideStatusMap returned, so within one
            // activity both objects refer to one map.
            return StatusColor(application, statusMap)
        }

        @PerActivity
        @Provides
        @JvmStatic
        internal fun providesIssueDetailReducer(
            attachmentRepository: AttachmentRepository,
            issueDetailRepository: IssueDetailRepository,
            authManager: AuthManagerHelper,
            scfService: SCFService,
            placeProvider: PlaceProvider,
            searchFilterRepository: SearchFilterRepository,
            oAuthService: OAuthService
        ): ReduxMachine<IssueDetailState, PresenterAction> {
            // As in the home module, only the argument order of this call must match
            // IssueDetailState.reducer, because Dagger resolves the parameters by type.
            return IssueDetailState.reducer(
                issueDetailRepository,
                attachmentRepository,
                scfService,
                oAuthService,
                placeProvider,
                searchFilterRepository,
                authManager
            )
        }

        @PerActivity
        @Provides
        @JvmStatic
        internal fun providesIssueDetailStore(
            reducer: ReduxMachine<IssueDetailState, PresenterAction>,
            authManager: AuthManagerHelper
        ): ReduxStore<IssueDetailState, PresenterAction> {
            // The auth flag is read once, here. A default IssueDetailState is passed through
            // authStatusLens.set with authManager.isAuthenticated(), so a signed-in user starts
            // with true in the initial state and a signed-out user with false.
            return ReduxStore(
                IssueDetailState.authStatusLens.set(IssueDetailState(), authManager.isAuthenticated()),
                reducer
            )
        }
    }
}
