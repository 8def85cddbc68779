/*
 * Wires the per-activity dependencies of the issue-filter screen. The module keeps the Activity so
 * it can build a DisplayService and a SnackbarUtil. The companion object builds the reducer from
 * the search-filter and filter-issues repositories and the auth helper. The ReduxStore provider
 * consumes that reducer, so both share one instance per activity scope. BindsModule adds
 * FilterIssuesViewModel to the ViewModel map under its class key, which lets a map-based factory
 * create it.
 */
package com.obmenix.base.issues.filter.dagger

import android.app.Activity

import androidx.lifecycle.ViewModel

import com.obmenix.base.dagger.common.ViewModelKey
import com.obmenix.base.dagger.common.scopes.PerActivity
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.issues.filter.FilterIssuesRepository
import com.obmenix.base.issues.filter.FilterIssuesState
import com.obmenix.base.issues.filter.FilterIssuesViewModel
import com.obmenix.base.login.AuthManagerHelper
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

import kotlin.jvm.JvmStatic

import org.threeten.bp.LocalDate

/**
 * The includes clause pulls in BindsModule, so any component that installs this module also gets
 * the ViewModel map entry.
 */
@Module(includes = [FilterIssuesActivityModule.BindsModule::class])
class FilterIssuesActivityModule(private val activity: Activity) {

    @PerActivity
    @Provides
    fun providesDisplayService(): DisplayService {
        return DisplayService(activity)
    }

    /**
     * Dagger must find two Int bindings qualified with exactly these names in the component, or
     * the graph fails to compile.
     */
    @PerActivity
    @Provides
    fun providesSnackbarUtil(
        @Named("snackbarLocationResId") snackbarLocationResId: Int,
        @Named("contentResId") contentResId: Int,
    ): SnackbarUtil {
        return SnackbarUtil(activity, snackbarLocationResId, contentResId)
    }

    @Module
    companion object {

        @PerActivity
        @Provides
        @JvmStatic
        internal fun providesFilterIssuesReducer(
            searchFilterRepository: SearchFilterRepository,
            filterIssuesRepository: FilterIssuesRepository,
            authManagerHelper: AuthManagerHelper
        ): ReduxMachine<FilterIssuesState, PresenterAction> {
            return FilterIssuesState.reducer(
                searchFilterRepository,
                filterIssuesRepository,
                authManagerHelper
            ) {
                // Today's date is handed over as a lambda, so the reducer gets a date source
                // instead of a value fixed when this provider ran.
                LocalDate.now()
            }
        }

        @PerActivity
        @Provides
        @JvmStatic
        internal fun providesFilterIssuesReduxStore(
            filterIssuesReduxStore: ReduxMachine<FilterIssuesState, PresenterAction>
        ): ReduxStore<FilterIssuesState, PresenterAction> {
            // The store starts from a default-constructed FilterIssuesState and routes every
            // action through the scoped reducer above.
            return ReduxStore(
                FilterIssuesState(),
                filterIssuesReduxStore
            )
        }
    }

    @Module
    interface BindsModule {

        /**
         * The map key is the class, so requesting FilterIssuesViewModel from the factory resolves
         * to this injected instance.
         */
        @Binds
        @IntoMap
        @ViewModelKey(FilterIssuesViewModel::class)
        fun bindMyViewModel(filterIssuesViewModel: FilterIssuesViewModel): ViewModel
    }
}
