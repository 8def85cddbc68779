/*
 * Dagger module supplying fragment-scoped objects for the issues feed: a SnackbarUtil tied to the
 * Activity passed to the constructor, StatusMap and StatusColor built from the Application, the
 * FeedViewModel entry in the view-model map, and a ReduxMachine reducer with its ReduxStore for
 * FeedState. The store provider takes the reducer provided here, so both share one scope. The
 * store's initial state is a default FeedState whose auth status is set first and whose issues
 * location is then set on that result, both through lenses. Each @PerFragment binding is created
 * once per component that installs this module.
 */
package com.obmenix.base.issues.dagger

import android.app.Activity
import android.app.Application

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
import com.obmenix.base.util.replaceNullIsland
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.ma.android.actions.PresenterAction

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import javax.inject.Named

@Module(includes = [IssuesFragmentModule.BindsModule::class])
class IssuesFragmentModule(private val activity: Activity) {

	@PerFragment
	@Provides
	fun providesSnackbarUtil(
		@Named("snackbarLocationResId") snackbarLocationResId: Int,
		@Named("contentResId") contentResId: Int
	) = SnackbarUtil(activity, snackbarLocationResId, contentResId)

	/**
	 * The StatusMap parameter is the instance from provideStatusMap below, scoped alongside this
	 * one.
	 */
	@PerFragment
	@Provides
	internal fun providesStatusColor(
		application: Application
		, statusMap: StatusMap
	): @JvmSuppressWildcards StatusColor {
		return StatusColor(application, statusMap)
	}

	@PerFragment
	@Provides
	internal fun provideStatusMap(application: Application): @JvmSuppressWildcards StatusMap {
		return StatusMap(application)
	}

	@Module
	interface BindsModule {
		/**
		 * Puts FeedViewModel into the multibound ViewModel map keyed by its class, where a
		 * map-based factory can look it up.
		 */
		@Binds
		@IntoMap
		@ViewModelKey(FeedViewModel::class)
		@PerFragment
		fun bindMyViewModel(feedViewModel: FeedViewModel): ViewModel?


	}

	/**
	 * Passes labelRepository before geocoderRepositoryImpl, matching the argument order of
	 * FeedState.reducer rather than this parameter list.
	 */
	@PerFragment
	@Provides
	internal fun providesFeedReducer(
		authManager: AuthManagerHelper,
		feedRepository: FeedRepository,
		placeProvider: PlaceProvider,
		geocoderRepositoryImpl: GeocoderRepositoryImpl,
		labelRepository: LabelRepository,
		searchFilterRepository: SearchFilterRepository
	): @JvmSuppressWildcards ReduxMachine<FeedState, PresenterAction> {

		return FeedState.reducer(authManager, feedRepository, placeProvider, labelRepository, geocoderRepositoryImpl, searchFilterRepository)
	}

	/**
	 * If placeLatLng is handed back unchanged by replaceNullIsland it becomes the start location;
	 * otherwise US_CENTER_LATLNG is used.
	 */
	@PerFragment
	@Provides
	internal fun providesFeedStore(
		reducer: ReduxMachine<FeedState, PresenterAction>,
		authManager: AuthManagerHelper,
		placeProvider: PlaceProvider
	) = ReduxStore(
		FeedState.issuesLatLngLens.set(
			FeedState.authStatusLens.set(FeedState(), authManager.isAuthenticated()),
			placeProvider.place.placeLatLng.replaceNullIsland(BaseLocationConstants.US_CENTER_LATLNG)
		),
		reducer
	)

}
