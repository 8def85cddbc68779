/*
 * Tracks sign-in state by combining a token store with the user and membership held by the profile
 * controller, and publishes it through a Boolean BehaviorSubject and a LiveData. Each mutator
 * changes the underlying store first and then pushes a freshly computed isAuthenticated value.
 * Derived observables read the user and membership again at emission time. The force methods emit
 * prompts while requirements are unmet, switch to the caller's actions once they are met, and stop
 * at the first reported login failure.
 */
package com.obmenix.base.login

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obmenix.base.R
import com.obmenix.base.config.BuildInfo
import com.obmenix.base.objects.AccessToken
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.User
import com.obmenix.base.objects.UserSession
import com.obmenix.base.service.OAuthStateService
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.PromptLogin
import com.obmenix.ma.android.actions.ShowMembershipPicker
import com.obmenix.ma.android.actions.SnackBarDuration
import com.obmenix.ma.android.actions.SnackBarEvent
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * loginFailureSubject is a PublishSubject, so failures reported while nobody is subscribed are
 * lost.
 */
class AuthManagerImpl(val oAuthStateService: OAuthStateService,
                      private val profileController: ProfileController,
                      internal val tokenRepository: TokenRepository,
                      internal val authenticatedBehaviorSubject: BehaviorSubject<Boolean>,
                      val baseUrl: String,
                      buildInfo: BuildInfo,
                      internal val loginFailureSubject: PublishSubject<ErrorDetails> = PublishSubject.create()) : AuthManagerHelper {


    val authenticatedObservable: Observable<Boolean>
        get() = authenticatedBehaviorSubject

    val loginFailureObservable: Observable<ErrorDetails>
        get() = loginFailureSubject

    /**
     * Builds a new UserSession on each push of the subject and ignores the Boolean itself, so a
     * push after a membership change still yields a fresh session.
     */
    override val userSessionObservable: Observable<UserSession>
        get() = authenticatedObservable.map { UserSession(authenticatedUser(), membership()) }

    /**
     * A session without a user maps to an empty name, and repeats are dropped, so subscribers only
     * see changes of name.
     */
    override val userObservable: Observable<String>
        get() = userSessionObservable.map { it.currentUser?.name ?: "" }.distinctUntilChanged()

    internal val isAuthenticatedState: MutableLiveData<Boolean> = MutableLiveData()

    override val hasMemberships
        get() = authenticatedUser()?.memberships?.isEmpty()?.not() ?: false


    /**
     * Seeds both channels from stored state, so the first subscriber to the BehaviorSubject
     * immediately receives the current answer.
     */
    init {
        isAuthenticatedState.postValue(isAuthenticated())
        authenticatedBehaviorSubject.onNext(isAuthenticated())
    }

    override fun isAuthenticated(): Boolean {
        return provideToken() != null && authenticatedUser() != null
    }

    override fun hasToken(): Boolean {
        return tokenRepository.hasToken()
    }

    override fun storeToken(accessToken: AccessToken) {
        tokenRepository.storeToken(accessToken)
    }

    override fun provideToken(): String? {
        return tokenRepository.provideToken()
    }

    override fun destroyToken() {
        tokenRepository.destroyToken()
    }

    /**
     * Emits true only when validation yields a token, which is stored before the Boolean is
     * produced; an empty result emits false.
     */
    override fun validateOAuthUriSingle(uri: Uri?): Single<Boolean> {
        return oAuthStateService.validateOAuthUri(uri)
                .doOnSuccess { accessToken -> storeToken(accessToken) }
                .isEmpty
                .map { isEmpty -> !isEmpty }
    }

    override fun authenticatedUser(): User? {
        return profileController.getUserIfAvail()
    }


    override fun membership(): Membership? {
        return profileController.getMembershipIfAvail()
    }

    override fun setUser(user: User) {
        profileController.setUser(user)
        isAuthenticatedState.postValue(isAuthenticated())
        authenticatedBehaviorSubject.onNext(isAuthenticated())
    }

    /**
     * Pushes even when the authentication value is unchanged, which re-runs delayForMembership
     * through userSessionObservable; the LiveData is not updated here.
     */
    override fun setMembership(membership: Membership) {
        profileController.setMembership(membership)
        authenticatedBehaviorSubject.onNext(isAuthenticated())
    }

    override fun logout() {
        destroyToken()
        profileController.clearUser()
        profileController.clearMembership()
        isAuthenticatedState.postValue(isAuthenticated())
        authenticatedBehaviorSubject.onNext(isAuthenticated())
    }

    override fun clearMembership() {
        profileController.clearMembership()
        authenticatedBehaviorSubject.onNext(isAuthenticated())
    }

    override fun buildUri(authType: String?): Uri {
        return oAuthStateService.buildUri(authType)
    }

    override fun userCanAcknowledge(): Boolean {
        return authenticatedUser()?.canAcknowledge ?: false
    }

    override fun getisAuthenticatedState(): LiveData<Boolean> {
        return isAuthenticatedState
    }

    /**
     * Emits each authentication value from the subject's current one onward on the io scheduler,
     * and completes right after the first true.
     */
    override fun delayForAuthentication(): Observable<Boolean> {
        return authenticatedObservable
                .observeOn(Schedulers.io())
                .takeUntil { isAuthenticated -> isAuthenticated }
    }

    private fun delayForMembership(): Observable<UserSession> {
        return userSessionObservable
                .observeOn(Schedulers.io())
                .takeUntil { userSession -> !userSession.isMembershipSelectionRequired }
    }

    override fun forceMembership(after: Observable<PresenterAction>): Observable<PresenterAction> {
        val authDelay = delayForMembership()
        // Each session that still needs a membership yields a ShowMembershipPicker; the last
        // session, which no longer needs one, subscribes to after.
        val onAuth = authDelay.flatMap { userSession ->
            if (userSession.isMembershipSelectionRequired) {
                ShowMembershipPicker.toObservable()
            } else {
                after
            }
        }
        val onError = loginFailureObservable.take(1)

        // Only the first reported failure is emitted, as its ErrorDetails action. Materializing
        // both sources lets takeWhile end the whole result at the first completion from either
        // one: once that failure has been emitted, or once onAuth completes after after has
        // finished.
        return Observable
                .merge(onAuth.materialize(), onError.materialize())
                .takeWhile { notification -> notification.isOnNext }
                .dematerialize<PresenterAction>()
                .onErrorResumeNext { error: Throwable -> ErrorDetails(error).toObservable() }
    }

    override fun forceAuthentication(after: Observable<PresenterAction>): Observable<PresenterAction> {
        val authDelay = delayForAuthentication()
        // Example: while the user is signed out, the false value yields PromptLogin; once a token
        // is stored and setUser pushes true, after is subscribed and the delay completes.
        val onAuth = authDelay.flatMap { isAuthenticated ->
            if (isAuthenticated) {
                after
            } else {
                PromptLogin().toObservable()
            }
        }
        val onError = loginFailureObservable.take(1)

        return Observable
                .merge(onAuth.materialize(), onError.materialize())
                .takeWhile { notification -> notification.isOnNext }
                .dematerialize<PresenterAction>()
                .onErrorResumeNext { error: Throwable -> ErrorDetails(error).toObservable() }
    }


    override fun loginFailed(message: Message) {
        loginFailureSubject.onNext(ErrorDetails(message))
    }

    override fun forceSigninWithSnackbar(): Observable<PresenterAction> {
        return forceSignin(SnackBarEvent(messageId = R.string.login_success, length = SnackBarDuration.SHORT).toObservable())
    }


    /**
     * forceMembership(after) is only subscribed once authentication emits true, so membership is
     * checked after sign-in, and both stages watch the same failure subject.
     */
    override fun forceSignin(after: Observable<PresenterAction>): Observable<PresenterAction> {
        return forceAuthentication(forceMembership(after))
    }

}
