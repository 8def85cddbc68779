/*
 * Holds the feed screen's state as four slices and provides lenses that read or replace one slice,
 * or one field inside it, by copying the enclosing data classes. The reducer factory builds the
 * feed's ReduxMachine by composing a core machine, the issue list machine and the label machine.
 * Each machine is handed the lens for its own slice, so it updates only that part of FeedState.
 * Composed lenses such as authStatusLens and issuesLatLngLens reach a nested field in one step.
 */
package com.obmenix.base.issues

import com.google.android.gms.maps.model.LatLng
import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.data.LabelRepository
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.location.GeocoderRepositoryImpl
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.base.util.machine.LabelMachine
import com.obmenix.ma.android.actions.PresenterAction

/**
 * Every slice has a default, so FeedState() is a complete starting state.
 */
data class FeedState(
    val base: CoreMachine.CoreState = CoreMachine.CoreState(),
    val issueListState: IssueListMachine.IssueListState = IssueListMachine.IssueListState(),
    val authState: AuthMachine.AuthState = AuthMachine.AuthState(),
    val labelState: LabelMachine.LabelState = LabelMachine.LabelState()
) {

    companion object {
        val issueListLens = Lens<FeedState, IssueListMachine.IssueListState>(
            get = { it.issueListState },
            set = { s, n -> s.copy(issueListState = n) }
        )

        val labelMachineLens = Lens<FeedState, LabelMachine.LabelState>(
            get = { it.labelState },
            set = { s, n -> s.copy(labelState = n) }
        )

        /**
         * Reaches two levels down: setting busy copies base with the new count, then copies
         * FeedState with that base, leaving the other slices unchanged.
         */
        val busyLens = Lens<FeedState, Int>(
            get = { it.base.busy },
            set = { s, n -> s.copy(base = s.base.copy(busy = n)) }
        )

        val baseLens = Lens<FeedState, CoreMachine.CoreState>(
            get = { it.base },
            set = { s, n -> s.copy(base = n) }
        )

        val authMachineLens = Lens<FeedState, AuthMachine.AuthState>(
            get = { it.authState },
            set = { s, n -> s.copy(authState = n) }
        )

        /**
         * Focuses on AuthState rather than FeedState and is used here only inside authStatusLens
         * below.
         */
        val isLoggedInLens = Lens<AuthMachine.AuthState, Boolean>(
            get = { it.isLoggedIn },
            set = { s, n -> s.copy(isLoggedIn = n) }
        )

        val authStatusLens: Lens<FeedState, Boolean> = authMachineLens.compose(isLoggedInLens)


        /**
         * Reads and writes the same issueListState field as issueListLens and serves as the outer
         * half of issuesLatLngLens.
         */
        val issueListMachineLens = Lens<FeedState, IssueListMachine.IssueListState>(
            get = { it.issueListState },
            set = { s, n -> s.copy(issueListState = n) }
        )

        val latLngLens = Lens<IssueListMachine.IssueListState, LatLng>(
            get = { it.latlng },
            set = { s, n -> s.copy(latlng = n) }
        )

        val issuesLatLngLens: Lens<FeedState, LatLng> = issueListMachineLens.compose(latLngLens)

        /**
         * The caller supplies the repositories and helpers, which pass straight into the machines.
         * AuthManagerHelper and SearchFilterRepository go only to IssueListMachine, while
         * IssueListMachine and LabelMachine share GeocoderRepositoryImpl.
         */
        fun reducer(
            authManager: AuthManagerHelper,
            feedRepository: FeedRepository,
            placeProvider: PlaceProvider,
            labelRepository: LabelRepository,
            geocoderRepositoryImpl: GeocoderRepositoryImpl,
            searchFilterRepository: SearchFilterRepository

        ): ReduxMachine<FeedState, PresenterAction> = CoreMachine(baseLens)
            .compose(
                IssueListMachine(
                    issueListLens,
                    feedRepository,
                    placeProvider,
                    authManager,
                    searchFilterRepository,
                    geocoderRepositoryImpl
                )
            )
            .compose(LabelMachine(geocoderRepositoryImpl, labelRepository, labelMachineLens))
    }
}
