/*
 * Keeps the picker's state, the membership list and the current organization, inside a larger
 * MembershipState through a lens. Session changes become SetMemberships and
 * HydrateCurrentMembership actions that focusReduce applies, while Logout and BackButtonClicked
 * become FinishMembershipPicker so the activity closes.
 */
package com.obmenix.base.membership

import com.obmenix.base.api.objects.Organization
import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.UserSession
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.Logout
import com.obmenix.ma.android.actions.Nop
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction
import io.reactivex.Observable

class MembershipMachine(
    val authManagerHelper: AuthManagerHelper,
    override val lens: Lens<MembershipState, MembershipMachineState>
) :
  LensMachine<MembershipState, MembershipMachine.MembershipMachineState, PresenterAction>(lens) {

  data class MembershipMachineState(
      val membershipList: List<Membership> = emptyList(),
      val currentOrganization: Organization? = null
  )

  override fun focusReduce(
      state: MembershipMachineState,
      action: PresenterAction
  ): MembershipMachineState {
    return when (action) {
      is Actions.SetMemberships -> {
        state.copy(membershipList = action.list)
      }
      is Actions.HydrateCurrentMembership -> {
        // A null membership clears the current organization, leaving no row highlighted.
        state.copy(
            currentOrganization = action.membership?.organization
        )
      }
      else -> state
    }
  }

  override fun focusEffects():
      List<(Observable<PresenterAction>, () -> MembershipMachineState) -> Observable<out PresenterAction>> {
    return listOf(
        userSessionChanged,
        observeSession,
        logout,
        backButtonClicked
    )
  }

  val logout = sideEffectForAction<Logout, MembershipMachineState> { action, state ->
    Actions.FinishMembershipPicker.toObservable()
  }

  /**
   * Reads one session, defaulting to an empty UserSession if the stream completes without one; a
   * session still needing a membership choice is failed and logged out, otherwise Nop is emitted,
   * and in both cases FinishMembershipPicker follows.
   */
  val backButtonClicked =
      sideEffectForAction<Actions.BackButtonClicked, MembershipMachineState> { action, state ->
        authManagerHelper.userSessionObservable.first(UserSession()).map<PresenterAction> { userSession ->
          // The User has not chosen an organization yet, so their session is not valid.  Log out.
          if (userSession.isMembershipSelectionRequired) {
            authManagerHelper.authFailed()
            return@map Logout()
          } else {
            Nop()
          }
        }
            .toObservable()
            .concatWith(Actions.FinishMembershipPicker.toObservable())
      }

  val observeSession =
      sideEffectForAction<Actions.ObserveSession, MembershipMachineState> { action, state ->
        authManagerHelper.userSessionObservable.flatMap {
          // flatMap maps every later session emission too, so the current organization keeps being
          // refreshed while this effect stays subscribed.
          Actions.HydrateCurrentMembership(it.currentMembership).toObservable()
        }
      }

  /**
   * With no current user or no memberships the list becomes empty rather than null.
   */
  val userSessionChanged = sideEffectForAction<AuthMachine.Actions.UserSessionChanged,
      MembershipMachineState> { action, state ->

    Actions.SetMemberships(action.userSession.currentUser?.memberships?.toList() ?: emptyList())
        .toObservable()
  }

  /**
   * Inputs handled by effects (BackButtonClicked, ObserveSession), results applied by focusReduce
   * (SetMemberships, HydrateCurrentMembership), and FinishMembershipPicker, the only one
   * MembershipActivity acts on.
   */
  interface Actions {

    data class SetMemberships(val list: List<Membership>) : PresenterAction()

    object BackButtonClicked : InteractorAction()

    object FinishMembershipPicker : UIAction()
    object ObserveSession : InteractorAction()
    data class HydrateCurrentMembership(val membership: Membership?) : PresenterAction()
  }
}
