/*
 * Holds the membership screen's state as three parts: the core state, the membership state and the
 * auth state. Lenses focus on each part. The reducer builds one ReduxMachine by chaining a
 * CoreMachine, an AuthMachine and a MembershipMachine, and each machine is handed the lens for its
 * own part. Each machine therefore reads and writes only its own part of the shared
 * MembershipState.
 */
package com.obmenix.base.membership

import com.obmenix.base.api.OAuthService
import com.obmenix.base.api.SCFService
import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.PresenterAction

data class MembershipState(
    val base: CoreMachine.CoreState = CoreMachine.CoreState(),
    val membershipState: MembershipMachine.MembershipMachineState = MembershipMachine.MembershipMachineState(),
    val authState: AuthMachine.AuthState = AuthMachine.AuthState()
) {
    companion object {
        val membershipLens = Lens<MembershipState, MembershipMachine.MembershipMachineState>(
            { it.membershipState }, { t, r -> t.copy(membershipState = r) })
        /**
         * Reaches two levels down to base.busy. The setter copies both the outer state and the
         * core state, so an update never mutates an existing object.
         */
        val busyLens = Lens<MembershipState, Int>(
            { it.base.busy }, { t, r -> t.copy(base = t.base.copy(busy = r)) })
        val baseLens =
            Lens<MembershipState, CoreMachine.CoreState>({ it.base }, { t, r -> t.copy(base = r) })


        val authMachineLens =
            Lens<MembershipState, AuthMachine.AuthState>(
                { it.authState },
                { t, r -> t.copy(authState = r) })


        /**
         * This lens works on AuthState, not MembershipState. Composed with authMachineLens below,
         * it reaches isLoggedIn from a whole MembershipState.
         */
        val isLoggedInLens =
            Lens<AuthMachine.AuthState, Boolean>({ it.isLoggedIn }, { t, r -> t.copy(isLoggedIn = r) })


        val authStatusLens = authMachineLens.compose(isLoggedInLens)

        /**
         * Apart from the lenses, the dependencies are passed straight to the machines. authManager
         * goes to both AuthMachine and MembershipMachine.
         */
        fun reducer(
            authManager: AuthManagerHelper,
            scfService: SCFService,
            placeProvider: PlaceProvider,
            searchFilterRepository: SearchFilterRepository,
            oAuthService: OAuthService, 
            ): ReduxMachine<MembershipState, PresenterAction> =
                CoreMachine<MembershipState>(baseLens)
                    .compose(
                        AuthMachine(
                            authMachineLens,
                            scfService,
                            oAuthService, 
                            placeProvider,
                            searchFilterRepository,
                            authManager
                        )
                    )
                    .compose(MembershipMachine(authManager, membershipLens))
    }
}
