/*
 * Drives the OAuth sign-in flow as one lens-focused part of a larger state machine. An
 * Authenticate action yields a LaunchUri with the URI built by authManager, and the reducer turns
 * that into PENDING. A later ValidateOAuth action is checked only in that state. A valid callback
 * leads to fetching the current profile, storing the user and registering for push. Every outcome
 * ends in SignInSuccess or SignInFailure, which the reducer records as SUCCESS or FAILURE.
 */
package com.obmenix.base.login

import android.net.Uri
import com.obmenix.base.objects.User
import com.obmenix.base.pushNotification.PushTokenManager
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.fold
import com.obmenix.base.util.functional.Lens
import com.obmenix.base.util.mapRight
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.Nop
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction
import io.reactivex.Observable
import io.reactivex.Single

class LoginMachine(
    override val lens: Lens<LoginViewModel.LoginActivityState, LoginState>,

    val authManager: AuthManagerHelper,

    private val userProfileRepository: UserProfileRepository,

    private var pushTokenManager: PushTokenManager
)
    : LensMachine<LoginViewModel.LoginActivityState, LoginMachine.LoginState, PresenterAction>(lens) {

    interface Actions {
        data class Authenticate(var authType: String?) : InteractorAction()
        data class ValidateOAuth(var callback: Uri?) : InteractorAction()

        data class LaunchUri(val uri: Uri) : UIAction()
        object SignInSuccess : UIAction()
        object SignInFailure : UIAction()
    }

    enum class AuthenticationState {
        IDLE,
        PENDING,
        FAILURE,
        SUCCESS
    }

    data class LoginState(
        val user : User? = null,
        val authState : AuthenticationState = AuthenticationState.IDLE
    )

    /**
     * Only the three UI actions change authState; Authenticate and ValidateOAuth leave the state
     * as it is and act solely through the side effects below.
     */
    override fun focusReduce(
        state: LoginState,
        action: PresenterAction)
            = when {
        action is Actions.LaunchUri -> state.copy(authState = AuthenticationState.PENDING)
        action is Actions.SignInSuccess -> state.copy(authState = AuthenticationState.SUCCESS)
        action is Actions.SignInFailure -> state.copy(authState = AuthenticationState.FAILURE)
        else -> state
    }

    val authenticate
            = CoreMachine.sideEffectForAction<LoginState, Actions.Authenticate>(Actions.Authenticate::class.java) { action, _ ->
        Observable.just(Actions.LaunchUri(authManager.buildUri(action.authType)))
    }

    // Only validates the OAuth callback while an authentication is in progress
    val validateOAuth
            = CoreMachine.sideEffectForAction<LoginState, Actions.ValidateOAuth>(Actions.ValidateOAuth::class.java) { action, state ->
        if (state.invoke().authState == AuthenticationState.PENDING) {
            checkAuth(action.callback)
        } else {
            // After SUCCESS or FAILURE a repeated callback emits Nop, so it does nothing until a
            // new LaunchUri sets PENDING again.
            Nop().toObservable();
        }
    }

    override fun focusEffects() = listOf(
            authenticate,
            validateOAuth
    )

    /**
     * The validation Single picks the branch: true goes on to the profile fetch, false notifies
     * authManager and fails the sign-in.
     */
    private fun checkAuth(oauthCallback: Uri?)
            = authManager.validateOAuthUriSingle(oauthCallback)
            .flatMap { isValid ->
                if (isValid) {
                    userProfileSingle()

                } else {
                    authManager.authFailed()
                    Actions.SignInFailure.toSingle()
                }
            }
            .toObservable()

    /**
     * The user is handed to authManager and the push endpoint is registered only for a fetched
     * user, before the Either folds into the success or failure action; a Message result skips
     * both.
     */
    private fun userProfileSingle(): Single<UIAction> =
        userProfileRepository.currentUser()
            .mapRight { user ->
                authManager.setUser(user)
                pushTokenManager.registerPushEndpoint()
                user
            }
            .fold(
                { _ -> Actions.SignInFailure },
                { _ -> Actions.SignInSuccess }
            )

}
