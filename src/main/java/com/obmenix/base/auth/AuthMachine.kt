/*
 * Keeps a login flag and a membership flag inside a larger state T, reached through the lens, and
 * turns presenter actions into streams of further actions. focusReduce updates the two flags from
 * ProvideUserName and ProvideHasMemberships. The effects in focusEffects each react to one action
 * class. The session effects emit the actions that carry those flag updates and the navigation
 * choices. The logout chain runs a remote signout, an OAuth logout and a local logout, then shows
 * a snackbar, and turns any failure into ErrorDetails.
 */
package com.obmenix.base.auth

import com.obmenix.base.R
import com.obmenix.base.api.OAuthService
import com.obmenix.base.api.SCFService
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.location.Place
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.membership.MembershipMachine
import com.obmenix.base.objects.IssueFilter
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.UserSession
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.AuthButtonClicked
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.Logout
import com.obmenix.ma.android.actions.ObserveUser
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.ProvideHasMemberships
import com.obmenix.ma.android.actions.ProvideUserName
import com.obmenix.ma.android.actions.ShowAuthPicker
import com.obmenix.ma.android.actions.SnackBarDuration
import com.obmenix.ma.android.actions.SnackBarEvent
import com.obmenix.ma.android.actions.StartActivity
import com.obmenix.ma.android.actions.UIAction

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AuthMachine<T : Any>(
        override val lens: Lens<T, AuthState>,
        private val scfService: SCFService,
        private val oAuthService:OAuthService,
        private val placeProvider: PlaceProvider,
        private val searchFilterRepository: SearchFilterRepository,
        private val authManagerHelper: AuthManagerHelper):

    LensMachine<T, AuthMachine.AuthState, PresenterAction>(lens){

    data class AuthState(
            val isLoggedIn:Boolean = false,
            val hasMemberships:Boolean = false
    )

    /**
     * Only two action types change the state, and any other action returns the state as it came
     * in.
     */
    override fun focusReduce(state:AuthState, action: PresenterAction) : AuthState{
        var result = state

        if (action is ProvideUserName) {
            // A username made only of whitespace counts as logged out, so "  " gives isLoggedIn =
            // false.
            result = result.copy(isLoggedIn = !action.username.isBlank())
        } else if (action is ProvideHasMemberships) {
            result = result.copy(hasMemberships = action.hasMemberships)
        }

        return result
    }

    override fun focusEffects(): List<(Observable<PresenterAction>, () -> AuthState) -> Observable<out PresenterAction>> {
        // Both observeSessionChange and observeSession listen for ObserveSession, so one such
        // action starts both session subscriptions.
        return listOf(logout, observeUser, observeSessionChange, observeSession,
                authButtonClicked, newMembershipOptions, membershipSelected, selectMembership)
    }

    val observeUser: (Observable<PresenterAction>, () -> AuthState) -> Observable<out PresenterAction> =
            CoreMachine.sideEffectForAction(ObserveUser::class.java) { _, _ ->
        authManagerHelper.userObservable.map<PresenterAction>{
            ProvideUserName(it)
        }
    }

    // On later session changes, reset the search filter and move to the current organization's location
    val observeSessionChange: (Observable<PresenterAction>, () -> AuthState) -> Observable<out PresenterAction> =
            CoreMachine.sideEffectForAction(MembershipMachine.Actions.ObserveSession::class.java) { _, _ ->
        authManagerHelper.userSessionObservable.skip(1).flatMap{
            // Every session after the first replaces the stored filter with a new IssueFilter,
            // dropping whatever filter the previous session had set.
            searchFilterRepository.searchFilter = IssueFilter()
            val orgLocation = it.currentOrganization?.currentOrgLocation()
            if(orgLocation!=null){
                // The place is built with an empty name. With no current organization or no
                // location, placeProvider is left untouched.
                val place = Place("", orgLocation)
                placeProvider.setPlace(place)
            }
            // This effect works only through side effects and never emits an action.
            Observable.empty<PresenterAction>()
        }
    }

    val observeSession: (Observable<PresenterAction>, () -> AuthState) -> Observable<out PresenterAction> =
            CoreMachine.sideEffectForAction(MembershipMachine.Actions.ObserveSession::class.java) { _, _ ->
        authManagerHelper.userSessionObservable
        .flatMap{
            // concatArray keeps the order fixed: UserSessionChanged, then the navigation action
            // from promptMembership, then ProvideHasMemberships. So each session emission yields
            // exactly three actions.
            Observable.concatArray(
                    Actions.UserSessionChanged(it).toObservable(),
                    promptMembership(it),
                    ProvideHasMemberships(it.hasMemberships).toObservable())
        }
    }

    val logout: (Observable<PresenterAction>, () -> AuthState) -> Observable<out PresenterAction> =
            CoreMachine.busyWrap(Logout::class.java) { _, _ ->
        logoutObservable(scfService, oAuthService, authManagerHelper)
    }

    val authButtonClicked: (Observable<PresenterAction>, () -> AuthState) -> Observable<out PresenterAction> =
            CoreMachine.busyWrap(AuthButtonClicked::class.java) { _, _ ->
        if (!authManagerHelper.isAuthenticated()) {
            authManagerHelper.forceSigninWithSnackbar()
        } else
            Logout().toObservable()
    }

    val newMembershipOptions: (Observable<PresenterAction>, () -> AuthState) -> Observable<out PresenterAction> =
            CoreMachine.busyWrap(Actions.NewMembershipOptions::class.java) { _, _ ->
        Actions.LaunchMembershipPicker.toObservable()
    }

    val membershipSelected: (Observable<PresenterAction>, () -> AuthState) -> Observable<out PresenterAction> =
            CoreMachine.busyWrap(Actions.MembershipSelected::class.java) { _, _ ->
        Actions.ShowMainView.toObservable()
    }

    val selectMembership: (Observable<PresenterAction>, () -> AuthState) -> Observable<out PresenterAction> =
            CoreMachine.sideEffectForAction(Actions.SelectMembership::class.java) { action, _ ->
        authManagerHelper.setMembership(action.membership)
        MembershipMachine.Actions.FinishMembershipPicker.toObservable()
    }

    private fun promptMembership(userSession: UserSession):Observable<PresenterAction>{
        // The checks run in order. A session with no user gets ShowAuthPicker even if a membership
        // is set. A user without a membership gets NewMembershipOptions, which
        // newMembershipOptions answers with LaunchMembershipPicker.
        val action: PresenterAction = when{
            userSession.currentUser == null -> ShowAuthPicker
            userSession.currentMembership == null -> Actions.NewMembershipOptions
            else -> Actions.ShowMainView
        }

        return action.toObservable()
    }



    /**
     * Nested action types used only by this machine's effects and by promptMembership.
     */
    interface Actions {
        data class UserSessionChanged(val userSession: UserSession):InteractorAction()
        object NewMembershipOptions: InteractorAction()
        object LaunchMembershipPicker: UIAction(), StartActivity
        data class SelectMembership(val membership:Membership): PresenterAction()
        object MembershipSelected: InteractorAction()
        object ShowMainView: UIAction(), StartActivity
    }

    companion object {
        fun logoutObservable(scfService: SCFService, oAuthService:OAuthService, authManagerHelper: AuthManagerHelper): Observable<PresenterAction> {
            // The OAuth logout starts only after the signout completes. authManagerHelper.logout
            // runs only after both complete, and the snackbar comes after that. If either call
            // fails, onErrorReturn replaces the rest of the chain with a single ErrorDetails, so
            // neither the local logout nor the snackbar happens.
            return scfService.userLifecycleSignout().
                    subscribeOn(Schedulers.io()).
                    andThen(oAuthService.logoutObservable()).
                    doOnComplete {
                        authManagerHelper.logout()
                    }.
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribeOn(Schedulers.io()).
                    toObservable<PresenterAction>().
                    concatWith(SnackBarEvent(null, R.string.logout_notice, SnackBarDuration.LONG).toObservable()).
                    onErrorReturn {
                        ErrorDetails(it)
                    }
        }
    }
}
