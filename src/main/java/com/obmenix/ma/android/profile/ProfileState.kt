/*
 * Holds the whole profile screen state: core state such as busy and single events, the profile
 * slice and auth state. Lenses in the companion read and replace each part by copying the data
 * class. reducer builds the store logic by composing a CoreMachine over base with a ProfileMachine
 * over profileState. authState has no lens here.
 */
package com.obmenix.ma.android.profile

import com.obmenix.base.auth.AuthMachine.AuthState
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.login.UserProfileRepository
import com.obmenix.base.pushNotification.PushTokenManager
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.CoreMachine.CoreState
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.profile.ProfileMachine.UserProfileState

data class ProfileState(
        val base: CoreState = CoreState(),
        val profileState: UserProfileState = UserProfileState(),
        val authState: AuthState = AuthState()
) {

    companion object {
        /**
         * ProfileMachine reads and writes its slice through this lens; the setter returns a copy
         * with only profileState replaced.
         */
        val profileLens = Lens(
                { state: ProfileState -> state.profileState },
                { state: ProfileState, profileState: UserProfileState ->
                    state.copy(
                            profileState = profileState)
                }
        )
        /**
         * Reaches two levels down, copying base and then the outer state, so that setting busy
         * leaves the other fields unchanged.
         */
        val busyLens = Lens({ s: ProfileState -> s.base.busy },
                { s: ProfileState, b: Int -> s.copy(base = s.base.copy(busy = b)) }
        )
        val baseLens = Lens({ s: ProfileState -> s.base }
        ) { s: ProfileState, b: CoreState -> s.copy(base = b) }

        /**
         * Only ProfileMachine receives these dependencies. CoreMachine acts on base through
         * baseLens.
         */
        fun reducer(authManagerHelper: AuthManagerHelper,
                    userProfileRepository: UserProfileRepository,
                    pushTokenManager: PushTokenManager): ReduxMachine<ProfileState, PresenterAction> {
            return CoreMachine(baseLens).compose(

                    ProfileMachine(
                            authManagerHelper = authManagerHelper,
                            lens = profileLens,
                            userProfileRepository = userProfileRepository,
                            pushTokenManager = pushTokenManager))
        }
    }

}
