/*
 * Builds the issue feed's graph for one fragment: helpers tied to the fragment's host activity,
 * fragment-scoped status objects, the feed reducer, and a store whose first state already holds
 * the auth flag and a location. The instance methods need the fragment passed to the constructor,
 * while the companion providers are static. Because of @PerFragment, each fragment component holds
 * its own StatusMap, StatusColor, reducer and store, separate from any activity-level instances.
 */
package com.obmenix.ma.android.dagger.issues.newfeed

import android.app.Application

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.obmenix.base.constants.BaseLocationConstants
import com.obmenix.base.dagger.common.ViewModelKey
import com.obmenix.base.dagger.common.scopes.PerFragment
import com.obmenix.base.data.LabelRepository
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.issues.FeedRepository
import com.obmenix.base.issues.FeedState
import com.obmenix.base.issues.FeedViewModel
import com.obmenix.base.location.GeocoderRepositoryImpl
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.objects.StatusColor
import com.obmenix.base.objects.StatusMap
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.service.DisplayService
import com.obmenix.base.util.replaceNullIsland
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.PresenterAction

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module(includes = [IssuesFragModule.BindsModule::class])
class IssuesFragModule(private val frag: Fragment) {

    @PerFragment
    @Provides
    fun providesDisplayService(): DisplayService {
        // The !! requires the fragment to be attached when this runs. Before attachment, activity
        // is null and this line throws a NullPointerException.
        return DisplayService(frag.activity!!)
    }

    @Provides
    fun providesSnackbarUtil(): SnackbarUtil {
        // Unscoped, so each injection creates a new SnackbarUtil for the host activity.
        return SnackbarUtil(frag.activity, R.id.snackbarlocation, android.R.id.content)
    }

    @Module
    interface BindsModule {
        @Binds
        @IntoMap
        @ViewModelKey(FeedViewModel::class)
        fun bindMyViewModel(feedViewModel: FeedViewModel): ViewModel
    }

    @Module
    companion object {
        @PerFragment
        @Provides
        @JvmStatic
        internal fun provideStatusMap(application: Application): StatusMap {
            return StatusMap(application)
        }

        @PerFragment
        @Provides
        @JvmStatic
        internal fun providesStatusColor(
            application: Application,
            statusMap: StatusMap
        ): StatusColor {
            return StatusColor(application, statusMap)
        }

        @PerFragment
        @Provides
        @JvmStatic
        internal fun providesFeedReducer(
            authManager: AuthManagerHelper,
            feedRepository: FeedRepository, placeProvider: PlaceProvider,
            labelRepository: LabelRepository,
            geocoderRepositoryImpl: GeocoderRepositoryImpl,
            searchFilterRepository: SearchFilterRepository
        ): ReduxMachine<FeedState, PresenterAction> {
            // Takes the concrete GeocoderRepositoryImpl rather than the GeocoderRepository type
            // used by the home module, so the graph must be able to supply that class.
            return FeedState.reducer(
                authManager,
                feedRepository, placeProvider,
                labelRepository,
                geocoderRepositoryImpl,
                searchFilterRepository
            )
        }

        @PerFragment
        @Provides
        @JvmStatic
        internal fun providesFeedStore(
            reducer: ReduxMachine<FeedState, PresenterAction>,
            authManager: AuthManagerHelper,
            placeProvider: PlaceProvider
        ): ReduxStore<FeedState, PresenterAction> {
            // The two lens sets are nested. FeedState() first gets the auth flag from
            // authManager.isAuthenticated(), and that result then gets the issues lat-lng, taken
            // from placeProvider.place.placeLatLng after replaceNullIsland with US_CENTER_LATLNG.
            return ReduxStore(
                FeedState.issuesLatLngLens.set(
                        FeedState.authStatusLens.set(FeedState(), authManager.isAuthenticated()),
                    placeProvider.place.placeLatLng.replaceNullIsland(BaseLocationConstants.US_CENTER_LATLNG)
                ),
                reducer
            )
        }
    }
}
