/*
 * Supplies the home activity's object graph: the activity itself, helpers built around it, a
 * reducer assembled from shared repositories and services, and the store that wraps that reducer.
 * The store provider takes a ReduxMachine<ObmenixState, PresenterAction>, so Dagger builds the
 * reducer first. Because of @PerActivity, the activity component holds one reducer and one store.
 * The nested BindsModule, pulled in through includes, registers ObmenixViewModel in the ViewModel
 * map.
 */
package com.obmenix.ma.android.dagger.home

import android.app.Activity

import androidx.lifecycle.ViewModel

import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.api.OAuthService
import com.obmenix.base.api.SCFService
import com.obmenix.base.dagger.common.ViewModelKey
import com.obmenix.base.dagger.common.scopes.PerActivity
import com.obmenix.base.data.LabelRepository
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.location.GeocoderRepository
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.service.DisplayService
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.ma.android.R
import com.obmenix.ma.android.ObmenixState
import com.obmenix.ma.android.ObmenixViewModel
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.placepicker.GooglePlacePickerService
import com.obmenix.ma.android.placepicker.PlacePickerService

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module(includes = [ObmeNixActivityModule.BindsModule::class])
class ObmeNixActivityModule(private val activity: Activity) {

    /**
     * Lets any binding that asks for a plain Activity receive the instance passed to this module's
     * constructor.
     */
    @PerActivity
    @Provides
    fun providesActivity(): Activity {
        return activity
    }

    @PerActivity
    @Provides
    fun providesSnackbarUtil(): SnackbarUtil {
        // Scoped per activity here, so every injection site in this component shares one
        // SnackbarUtil.
        return SnackbarUtil(activity, R.id.snackbarlocation, android.R.id.content)
    }

    @PerActivity
    @Provides
    fun providesPlacePicker(): PlacePickerService {
        return GooglePlacePickerService(activity, R.string.place_search_hint)
    }

    @PerActivity
    @Provides
    fun providesDisplayService(): DisplayService {
        return DisplayService(activity)
    }

    @PerActivity
    @Provides
    internal fun providesObmenixReducer(
        authManagerHelper: AuthManagerHelper,
        geocoderRepository: GeocoderRepository,
        searchFilterRepository: SearchFilterRepository,
        placeProvider: PlaceProvider,
        scfService: SCFService,
        oAuthService: OAuthService,
        eventTracker: EventTracker,
        labelRepository: LabelRepository
    ): ReduxMachine<ObmenixState, PresenterAction> {
        // Dagger fills the parameters by type, so their order above does not matter. Only the
        // argument order in this call has to match ObmenixState.reducer.
        return ObmenixState.reducer(
            authManagerHelper,
            searchFilterRepository,
            placeProvider,
            labelRepository,
            geocoderRepository,
            eventTracker,
            scfService,
            oAuthService
        )
    }

    @PerActivity
    @Provides
    internal fun providesObmenixStore(
        reducer: ReduxMachine<ObmenixState, PresenterAction>
    ): ReduxStore<ObmenixState, PresenterAction> {
        // The store starts from ObmenixState() built with its default values.
        return ReduxStore(ObmenixState(), reducer)
    }

    @Module
    interface BindsModule {
        /**
         * Contributes ObmenixViewModel to the multibound Map keyed by ViewModel class, so code
         * that injects that map can look it up by ObmenixViewModel::class.
         */
        @Binds
        @IntoMap
        @ViewModelKey(ObmenixViewModel::class)
        @PerActivity
        fun bindMyViewModel(obmenixViewModel: ObmenixViewModel): ViewModel
    }
}
