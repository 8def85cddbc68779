/*
 * Holds the app's combined immutable state (core, activity, auth and label slices) and builds the
 * reducer that runs a machine over each slice. Each machine gets a Lens that reads its own slice
 * and writes it back through copy, so an update returns a new ObmenixState and leaves the other
 * slices as they were. The reducer starts from CoreMachine on the base slice and composes the
 * auth, activity and label machines in that order. Some dependencies are shared: placeProvider
 * goes to both the auth and activity machines, and geocoderRepository goes to both the activity
 * and label machines.
 */
package com.obmenix.ma.android

import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.api.OAuthService
import com.obmenix.base.api.SCFService
import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.data.LabelRepository
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.location.GeocoderRepository
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.base.util.machine.LabelMachine
import com.obmenix.ma.android.actions.PresenterAction

/**
 * Combined state of the core, activity, auth and label machines
 */

data class ObmenixState(
        val base: CoreMachine.CoreState = CoreMachine.CoreState(),
        val obmenixState: ObmenixMachine.ObmenixActivityState =
                ObmenixMachine.ObmenixActivityState(),
        val authState: AuthMachine.AuthState = AuthMachine.AuthState(),
        val labelState: LabelMachine.LabelState = LabelMachine.LabelState()
) {
    /**
     * Each set builds a new state with copy and never changes the one passed in. busyLens reaches
     * two levels down: setting 1 on a state whose base.busy is 0 first copies base with busy = 1,
     * then copies the outer state with that new base.
     */
    companion object {
        // Activity state

        val obmenixLens = Lens(
                get = ObmenixState::obmenixState,
                set = { state, value -> state.copy(obmenixState = value) }
        )

        // AuthState
        val authMachineLens = Lens(
                get = ObmenixState::authState,
                set = { state, value -> state.copy(authState = value) }
        )

        // LabelState
        val labelMachineLens = Lens(
                get = ObmenixState::labelState,
                set = { state, value -> state.copy(labelState = value) }
        )

        // Busy
        val busyLens = Lens(
                get = { state: ObmenixState -> state.base.busy },
                set = { state, value -> state.copy(base = state.base.copy(busy = value)) })

        // Base
        val baseLens = Lens(
                get = ObmenixState::base,
                set = { state, value -> state.copy(base = value) }
        )

        /**
         * Only wires the machines together; the lenses above decide which slice each machine reads
         * and writes.
         */
        fun reducer(
                authManagerHelper: AuthManagerHelper,
                searchFilterRepository: SearchFilterRepository,
                placeProvider: PlaceProvider,
                labelRepository: LabelRepository,
                geocoderRepository: GeocoderRepository,
                eventTracker: EventTracker,
                scfService: SCFService,
                oAuthService: OAuthService
        ): ReduxMachine<ObmenixState, PresenterAction> = CoreMachine<ObmenixState>(baseLens)
                .compose(
                        AuthMachine(
                                authMachineLens,
                                scfService,
                                oAuthService,
                                placeProvider,
                                searchFilterRepository,
                                authManagerHelper
                        )
                )
                .compose(ObmenixMachine(placeProvider, geocoderRepository, eventTracker, obmenixLens))
                .compose(
                        LabelMachine(
                                geocoderRepository,
                                labelRepository,
                                labelMachineLens))

    }

}
