/*
 * Keeps the profile slice of ProfileState, reached through the lens, in step with the signed-in
 * session and handles the manage-account flow. ObserveSession starts a session subscription that
 * emits HydrateSessionData, and focusReduce stores the user, membership list and current
 * membership from it. A manage-account click sets refreshUserProfile in the reducer, while its
 * side effect emits LaunchManageAccount with the edit-profile URL or an error. RefreshUserProfile
 * reloads the user from the repository only while that flag is set, and the next hydration clears
 * it.
 */
package com.obmenix.ma.android.profile

import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.login.UserProfileRepository
import com.obmenix.base.membership.MembershipMachine
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.User
import com.obmenix.base.pushNotification.PushTokenManager
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.fold
import com.obmenix.base.util.functional.Lens
import com.obmenix.base.util.mapRight
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Nop
import com.obmenix.ma.android.actions.PresenterAction
import io.reactivex.Observable

class ProfileMachine(
    val authManagerHelper: AuthManagerHelper,
    override val lens: Lens<ProfileState, UserProfileState>,
    val userProfileRepository: UserProfileRepository,
    val pushTokenManager: PushTokenManager
) : LensMachine<ProfileState, ProfileMachine.UserProfileState, PresenterAction>(lens) {


    data class UserProfileState(
        val currentMembership: Membership? = null,
        val membershipList: List<Membership>? = null,
        val user: User? = null,
        val refreshUserProfile: Boolean = false
    ) {
        /**
         * True only when the current membership's organization name is non-null and has a
         * non-whitespace character, so a name of "  " gives false.
         */
        val membershipSelected: Boolean
            get() {
                return !currentMembership?.organization?.name.isNullOrBlank()
            }
        /**
         * Empty string when there is no membership, organization or name.
         */
        val orgName: String
            get() = currentMembership?.organization?.name ?: ""
    }

    override fun focusReduce(
        state: UserProfileState,
        action: PresenterAction
    ): UserProfileState {
        return when (action) {
            is HydrateSessionData -> {
                state.copy(

                    currentMembership = action.currentMembership,
                    membershipList = action.user?.memberships?.toList(),
                    user = action.user,
                    refreshUserProfile = false
                )
            }
            is ManageAccountButtonClicked -> {
                // Only the flag changes; the URL check and launch happen in the
                // manageAccountButtonClicked effect.
                state.copy(refreshUserProfile = true)
            }

            else -> {
                state
            }
        }
    }

    /**
     * Each session emitted by userSessionObservable becomes one HydrateSessionData, so later
     * session changes keep rehydrating the profile; the action and state arguments are unused.
     */
    val observeSession = CoreMachine.sideEffectForAction<MembershipMachine.Actions.ObserveSession, UserProfileState> { _, _ ->
        authManagerHelper.userSessionObservable.flatMap { userSession ->
            HydrateSessionData(
                currentMembership = userSession.currentMembership,
                user = userSession.currentUser
            ).toObservable()
        }
    }

    val manageAccountButtonClicked = CoreMachine.sideEffectForAction<ManageAccountButtonClicked, UserProfileState> { _, getState ->
        val state = getState()
        // A missing user and a null or blank editProfileUrl lead to the same outcome: ErrorDetails
        // with the network error string.
        if (state.user != null && (state.user.userLinks.editProfileUrl ?: "").isNotBlank()) {
            LaunchManageAccount(state.user.userLinks.editProfileUrl ?: "").toObservable()
        } else {
            ErrorDetails(R.string.err_network).toObservable()
        }
    }

    val refreshUserProfile = CoreMachine.busyWrap<RefreshUserProfile, UserProfileState> { _, getState->
        if (getState().refreshUserProfile)
        {
            // On success the fetched user is saved through setUser and passed on. On failure the
            // helper logs out and the failure value is wrapped in ErrorDetails. Success yields
            // Nop.
            userProfileRepository.currentUser().mapRight {
                authManagerHelper.setUser(it)
                it
            }.fold({
                authManagerHelper.logout()
                ErrorDetails(it) as PresenterAction
            }, {
                Nop() as PresenterAction
            }).toObservable()
        }else{
            // Nothing is emitted when no manage-account click has set the flag since the last
            // hydration.
            Observable.empty<PresenterAction>()
        }

    }


    override fun focusEffects(): List<(Observable<PresenterAction>, () -> UserProfileState) -> Observable<out PresenterAction>> {
        return listOf(
            observeSession,
            manageAccountButtonClicked,
            refreshUserProfile
        )
    }
}
