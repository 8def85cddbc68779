/*
 * Wires up the login screen's store. The reducer composes a CoreMachine over the base state with a
 * LoginMachine over the login state, and both reach one LoginActivityState through lenses. The
 * view model exposes the busy counter and the login state as LiveData through those lenses, and
 * forwards one-off UI events from the base state.
 */
package com.obmenix.base.login

import androidx.lifecycle.LiveData
import com.obmenix.base.livedata.SingleLiveEvent
import com.obmenix.base.login.LoginMachine.LoginState
import com.obmenix.base.pushNotification.PushTokenManager
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.CoreMachine.CoreState
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.rxbase.ReduxViewModel
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction
import javax.inject.Inject

class LoginViewModel
@Inject constructor(
        store: ReduxStore<LoginViewModel.LoginActivityState, PresenterAction>)
    : ReduxViewModel<LoginViewModel.LoginActivityState, PresenterAction>(store) {

    data class LoginActivityState(
            val base : CoreState = CoreState(),
            val login : LoginState = LoginState()
    )

    companion object {
        /**
         * Reads and writes the nested busy value, copying both the outer state and the base state
         * so that neither is mutated.
         */
        val busyLens : Lens<LoginActivityState, Int>
            = Lens(
            { s -> s.base.busy },
            { s, v -> s.copy(base = s.base.copy(busy = v)) }
        )

        val baseLens : Lens<LoginActivityState, CoreState>
            = Lens(
            { s -> s.base },
            { s, v -> s.copy(base = v) }
        )

        val loginLens : Lens<LoginActivityState, LoginState>
            = Lens(
                { s -> s.login },
                { s, v -> s.copy(login = v) }
        )

        fun reducer(
                authManager: AuthManagerHelper,
                userProfileRepository: UserProfileRepository,
                pushTokenManager: PushTokenManager
        ): ReduxMachine<LoginActivityState, PresenterAction>
            = CoreMachine(
                baseLens
        ).compose(
                LoginMachine(
                        loginLens,
                        authManager,
                        userProfileRepository,
                        pushTokenManager
                )
        )
    }

    val uiEvents = SingleLiveEvent<UIAction>()
    val busyStateLiveData: LiveData<Int> = this.liveDataLens(busyLens)
    val loginStateLiveData: LiveData<LoginState> = this.liveDataLens(loginLens)

    // The previous event is read before delegating, and a new value is posted only when the
    // state's singleEvent differs. Republishing a state that still carries the same event
    // therefore does not deliver it to observers a second time.
    override fun publish(state: LoginActivityState) {
        val oldEvent = uiEvents.value
        super.publish(state)
        if (state.base.singleEvent != oldEvent) {
            uiEvents.value = state.base.singleEvent
        }
    }
}
