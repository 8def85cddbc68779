/*
 * Declares the contract for authentication state: token storage, the current user and membership,
 * OAuth redirect validation, and reactive gates that hold back presenter actions until the user is
 * signed in and has a membership chosen. Callers read state through the getters and observables
 * and change it through the setters, logout and loginFailed.
 */
package com.obmenix.base.login

import android.net.Uri
import androidx.lifecycle.LiveData
import com.obmenix.base.R
import com.obmenix.base.objects.AccessToken
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.User
import com.obmenix.base.objects.UserSession
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction
import io.reactivex.Observable
import io.reactivex.Single

interface AuthManagerHelper {

    fun getisAuthenticatedState(): LiveData<Boolean>

    val userObservable: Observable<String>

    val userSessionObservable: Observable<UserSession>

    val hasMemberships: Boolean

    fun isAuthenticated(): Boolean

    fun hasToken(): Boolean

    fun storeToken(accessToken: AccessToken)

    fun provideToken(): String?

    fun destroyToken()

    fun validateOAuthUriSingle(uri: Uri?): Single<Boolean>

    fun authenticatedUser(): User?

    fun membership(): Membership?

    fun setUser(user: User)

    fun setMembership(membership: Membership)

    fun loginFailed(message: Message)

    fun logout()

    fun clearMembership()

    fun buildUri(authType: String?): Uri

    fun userCanAcknowledge(): Boolean

    fun delayForAuthentication(): Observable<Boolean>

    fun forceMembership(after: Observable<PresenterAction>): Observable<PresenterAction>

    fun forceAuthentication(after: Observable<PresenterAction>): Observable<PresenterAction>

    /**
     * Default failure path that reports a generic authentication-failure message through
     * loginFailed, so implementations only have to supply loginFailed.
     */
    fun authFailed() {
        loginFailed(Message(textId = R.string.err_authentication_failure))
    }

    fun forceSignin(after: Observable<PresenterAction>): Observable<PresenterAction>

    fun forceSigninWithSnackbar(): Observable<PresenterAction>

}
