/*
 * Holds the issue-filter screen state as three immutable slices and builds the reducer that acts
 * on it. Each lens reads one slice and writes it back through copy, so every update yields a new
 * FilterIssuesState. The reducer joins a CoreMachine, focused on the base slice, with a
 * FilterMachine, focused on the filter slice.
 */
package com.obmenix.base.issues.filter

import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.auth.AuthMachine.AuthState
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.issues.filter.FilterMachine.FilterState
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.CoreMachine.CoreState
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.PresenterAction
import org.threeten.bp.LocalDate

data class FilterIssuesState(
    val base: CoreState = CoreState(),
    val filterState: FilterState = FilterState(),
    val authState: AuthState = AuthState()
) {

    companion object {
        val filterIssuesLens: Lens<FilterIssuesState, FilterState> = Lens(
            { s -> s.filterState },
            { s, t -> s.copy(filterState = t) }
        )

        /**
         * Reaches two levels deep. Setting busy copies base first and then the outer state, so
         * filterState and authState stay as they were.
         */
        val busyLens: Lens<FilterIssuesState, Int> = Lens(
            { s -> s.base.busy },
            { s, t -> s.copy(base = s.base.copy(busy = t)) }
        )

        val baseLens: Lens<FilterIssuesState, CoreState> = Lens(
            { s -> s.base },
            { s, t -> s.copy(base = t) }
        )

        /**
         * All four dependencies go to FilterMachine, and CoreMachine receives only baseLens.
         */
        fun reducer(
            searchFilterRepository: SearchFilterRepository,
            filterIssuesRepository: FilterIssuesRepository,
            authManagerHelper: AuthManagerHelper,
            todayProvider: () -> LocalDate
        ): ReduxMachine<FilterIssuesState, PresenterAction> =
            CoreMachine(baseLens)
                .compose(FilterMachine(
                    filterIssuesLens,
                    searchFilterRepository,
                    filterIssuesRepository,
                    authManagerHelper,
                    todayProvider
                ))
    }
}
