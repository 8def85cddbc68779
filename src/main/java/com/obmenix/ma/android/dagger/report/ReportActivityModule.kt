/*
 * Wires the report activity's Redux stack and UI helpers into Dagger. A ReportReducer and a
 * ReportEffects, built from repositories, tracking and auth helpers, are combined into a
 * ReportMachine. The store then composes that machine with a CoreMachine and an AuthMachine, each
 * given a lens on ReportState, and starts from a default ReportState. The activity-bound helpers
 * come from instance providers, so the module must be created with the FragmentActivity and handed
 * to the component, while the companion providers need no instance. Every provider is PerActivity,
 * so each component gets one shared instance of each.
 */
package com.obmenix.ma.android.dagger.report

import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.api.OAuthService
import com.obmenix.base.api.SCFService
import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.dagger.common.ViewModelKey
import com.obmenix.base.dagger.common.scopes.PerActivity
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.location.GeocoderRepository
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.objects.StatusColor
import com.obmenix.base.objects.StatusMap
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.repository.RemoteStringsRepo
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.service.DisplayService
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.data.report.AttachmentRepository
import com.obmenix.ma.android.data.report.ReportStepperRepository
import com.obmenix.ma.android.report.ReportState
import com.obmenix.ma.android.report.ReportViewModel
import com.obmenix.ma.android.report.rxredux.ReduxEffects
import com.obmenix.ma.android.report.rxredux.ReduxReducer
import com.obmenix.ma.android.report.rxredux.ReportEffects
import com.obmenix.ma.android.report.rxredux.ReportMachine
import com.obmenix.ma.android.report.rxredux.ReportReducer

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module(includes = [ReportActivityModule.BindsModule::class])
class ReportActivityModule(private val activity: FragmentActivity) {

    /**
     * Built from the constructor's activity, so each component gets a DisplayService tied to that
     * one activity.
     */
    @PerActivity
    @Provides
    fun providesDisplayService(): DisplayService {
        return DisplayService(activity)
    }


    @PerActivity
    @Provides
    fun providesSnackbarUtil(): SnackbarUtil {
        // Passes the app's snackbarlocation view id together with the platform content view id to
        // SnackbarUtil.
        return SnackbarUtil(activity, R.id.snackbarlocation, android.R.id.content)
    }

    /**
     * Exposed as the ReduxReducer interface, so providesReportMachine depends on the abstraction
     * rather than on ReportReducer.
     */
    @PerActivity
    @Provides
    internal fun providesReportReducer(): ReduxReducer<ReportState, PresenterAction> {
        return ReportReducer()
    }


    @PerActivity
    @Provides
    internal fun providesReduxEffects(
            reportStepperRepository: ReportStepperRepository,
            attachmentsRepository: AttachmentRepository,
            eventTracker: EventTracker,
            context: Context,
            geocoderRepository: GeocoderRepository,
            searchFilterRepository: SearchFilterRepository,
            authManager: AuthManagerHelper,
            remoteStringsRepo: RemoteStringsRepo
    ): ReduxEffects<ReportState, PresenterAction> {
        // ReportEffects takes remoteStringsRepo before authManager, which differs from this
        // method's parameter order. The arguments are positional, so keep the constructor's order
        // when editing.
        return ReportEffects(
                reportStepperRepository,
                attachmentsRepository,
                eventTracker,
                context,
                geocoderRepository,
                searchFilterRepository,
                remoteStringsRepo,
                authManager
        )
    }

    @PerActivity
    @Provides
    internal fun providesReportMachine(
            reducer: ReduxReducer<ReportState, PresenterAction>,
            effects: ReduxEffects<ReportState, PresenterAction>
    ): ReduxMachine<ReportState, PresenterAction> {
        // Joins the reducer and effects above, and the resulting machine is the one that
        // providesReduxStore composes further.
        return ReportMachine(reducer, effects)
    }

    @PerActivity
    @Provides
    internal fun providesReduxStore(
            machine: ReduxMachine<ReportState, PresenterAction>,
            authManager: AuthManagerHelper,
            scfService: SCFService,
            searchFilterRepository: SearchFilterRepository,
            oAuthService: OAuthService,
            placeProvider: PlaceProvider
    ): ReduxStore<ReportState, PresenterAction> {
        // The composition chains the report machine first, then CoreMachine over
        // ReportState.baseLens, then AuthMachine over ReportState.authMachineLens, with the auth
        // and API services injected here.
        return ReduxStore(
                ReportState(),
                machine
                        .compose(CoreMachine(ReportState.baseLens))
                        .compose(
                                AuthMachine(
                                        ReportState.authMachineLens,
                                        scfService,
                                        oAuthService,
                                        placeProvider,
                                        searchFilterRepository,
                                        authManager
                                )
                        )
        )
    }

    /**
     * Contributes ReportViewModel to the multibound ViewModel map under its ViewModelKey.
     */
    @Module
    interface BindsModule {
        @Binds
        @IntoMap
        @ViewModelKey(ReportViewModel::class)
        fun bindMyViewModel(reportViewModel: ReportViewModel): ViewModel
    }

    @Module
    companion object {

        /**
         * JvmStatic lets Dagger call these providers without a module instance.
         */
        @PerActivity
        @Provides
        @JvmStatic
        internal fun provideStatusMap(application: Application): StatusMap {
            return StatusMap(application)
        }

        @PerActivity
        @Provides
        @JvmStatic
        internal fun providesStatusColor(application: Application, statusMap: StatusMap): StatusColor {
            return StatusColor(application, statusMap)
        }
    }
}
