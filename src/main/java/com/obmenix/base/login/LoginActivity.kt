/*
 * Runs a login screen driven by LoginViewModel: the activity observes busy, login-state and
 * UI-event LiveData and sends actions back through dispatch. Each resume passes the current
 * intent's callback URI as ValidateOAuth and then clears the intent, and an IDLE state triggers
 * Authenticate. A LaunchUri event opens a custom tab or a plain browser, and sign-in success or
 * failure finishes with RESULT_OK or RESULT_CANCELED for the caller.
 */
package com.obmenix.base.login

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.Browser
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.obmenix.base.R
import com.obmenix.base.base.BaseActivity
import com.obmenix.base.databinding.ActivityAuthenticateBinding
import com.obmenix.base.util.CustomTabsHelper
import com.obmenix.base.util.makeGoneUnless
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.SnackBarDuration
import com.obmenix.ma.android.actions.SnackBarEvent
import com.obmenix.ma.android.actions.UIAction
import javax.inject.Inject

class LoginActivity : BaseActivity() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var binding: ActivityAuthenticateBinding

    /**
     * The cast throws ClassCastException unless the application object implements
     * LoginActivityProviderComponent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as LoginActivityProviderComponent)
          .provideLoginActivityComponent(LoginActivity@this)
          .inject(LoginActivity@this)
        super.onCreate(savedInstanceState)
        // Launches through the companion helpers carry no such extra, so authType stays null
        // there.
        authType = intent?.extras?.getString(AUTHENTICATION_TYPE)
        binding = ActivityAuthenticateBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        loginViewModel = ViewModelProviders
          .of(this, viewModelFactory)
          .get(LoginViewModel::class.java)

        //Only set if we have a valid value
        val busyStateObserver = Observer<Int> { state ->
            if (state != null) {
                // The progress bar shows only while the busy value is positive; 0 or below hides
                // it.
                binding.progressbar.progressbar.makeGoneUnless(state > 0)
            }
        }
        // onStart runs on every return to the foreground, so old observers are removed first;
        // otherwise each value would be handled once per earlier start.
        loginViewModel.busyStateLiveData.removeObservers(this)
        loginViewModel.busyStateLiveData.observe(this, busyStateObserver)

        //Only handle if the state has a value
        val stateObserver = Observer<LoginMachine.LoginState> { state ->
            if (state != null) handle(state)
        }

        loginViewModel.loginStateLiveData.removeObservers(this)
        loginViewModel.loginStateLiveData.observe(this, stateObserver)

        //Only handle if the action has a valid value
        val uiEventObserver = Observer<UIAction> { action ->
            if(action != null) handle(action)
        }
        loginViewModel.uiEvents.removeObservers(this)
        loginViewModel.uiEvents.observe(this, uiEventObserver)
    }

    override fun onResume() {
        super.onResume()
        // A first launch has no intent data, so null is sent. onNewIntent stores the browser
        // redirect before this resume runs, so the callback is read here and then dropped, and a
        // later resume does not validate it again.
        loginViewModel.dispatch(LoginMachine.Actions.ValidateOAuth(getOauthCallback()))
        //Intent is handled once we've processed the callback data
        intent = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without this, getIntent keeps returning the old intent and the redirect URI is never
        // seen.
        setIntent(intent)
    }

    /**
     * Only IDLE starts authentication; every other state is ignored here.
     */
    fun handle(loginState: LoginMachine.LoginState) = when (loginState.authState) {
        LoginMachine.AuthenticationState.IDLE ->
            loginViewModel.dispatch(LoginMachine.Actions.Authenticate(authType))
        else -> { }
    }

    private fun handle(event: UIAction) {
        when (event) {
            is LoginMachine.Actions.SignInFailure -> {
                // The result goes to the caller's onActivityResult under the request code given to
                // startActivity.
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            is LoginMachine.Actions.SignInSuccess -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            is LoginMachine.Actions.LaunchUri ->
                if (!performLogin(event.uri))
                    // If no browser can open the URI, an indefinite snackbar appears, and its
                    // action dispatches SignInFailure, which cancels and finishes.
                    handleSnackBarMessage(Message(textId = R.string.err_login_impossible,
                                                  length = SnackBarDuration.INDEFINITE,
                                                  action = LoginMachine.Actions.SignInFailure))
            is SnackBarEvent -> handleSnackBar(event)
            is ErrorDetails -> handleSnackBarMessage(event.message)
        }
    }

    private fun handleSnackBarMessage(message: Message) {
        val length = when(message.length) {
            SnackBarDuration.LONG -> Snackbar.LENGTH_LONG
            SnackBarDuration.SHORT -> Snackbar.LENGTH_SHORT
            SnackBarDuration.INDEFINITE -> Snackbar.LENGTH_INDEFINITE
        }

        var snackbar = snackbarUtil.createSnackbar(message.toString(resources),length)
        // A message with an action label is forced to stay indefinitely, overriding its own
        // length. Tapping the action dispatches message.action, if any.
        if(message.actionId != null) {
            snackbar = snackbar.setDuration(Snackbar.LENGTH_INDEFINITE)
                               .setAction(message.actionId) {
                                   message.action?.let { loginViewModel.dispatch(it) }
                               }
        }

        snackbar.show()
    }

    /**
     * Null once onResume has cleared the intent, or when the intent has no data.
     */
    private fun getOauthCallback(): Uri? = intent?.data

    // read on creation: onResume drops the intent before the first state (posted to the main thread) asks for it
    private var authType: String? = null

    /**
     * launchChromeTab always returns true, so the plain-browser fallback runs only when no
     * custom-tab package is found.
     */
    private fun performLogin(uri: Uri) =
            CustomTabsHelper.getPackageNameToUse(this)
              ?.let { launchChromeTab(uri) } ?: launchAnyBrowser(uri)

    private fun launchChromeTab(uri: Uri): Boolean {
        val closeIcon = BitmapFactory.decodeResource(resources, R.drawable.ic_action_arrow_back)

        val customTabIntent = CustomTabsIntent.Builder()
                .setToolbarColor(getThemeAttribute(R.attr.colorPrimary))
                .setShowTitle(true)
                .setCloseButtonIcon(closeIcon)
                .setStartAnimations(this@LoginActivity, R.anim.fade_in, R.anim.fade_out)
                .setExitAnimations(this@LoginActivity, R.anim.fade_in, R.anim.fade_out)
                .build()
        customTabIntent.launchUrl(this@LoginActivity, uri)
        return true
    }

    private fun launchAnyBrowser(uri: Uri): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // The application id lets the browser reuse one window for this app's requests.
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, packageName)
        // NO_HISTORY keeps the browser page out of the back stack once the user leaves it.
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Returns false instead of starting an intent nothing can handle, so the caller shows the
        // login-impossible message.
        if (isIntentAvailable(intent))
            startActivity(intent)
        else
            return false
        return true
    }

    companion object {
        const val AUTHENTICATION_TYPE = "auth_type"

        /**
         * Neither helper adds AUTHENTICATION_TYPE, so the started activity reads a null auth type.
         */
        fun startActivity(fragment: Fragment, requestCode: Int) =
                fragment.startActivityForResult(Intent(fragment.context, LoginActivity::class.java),requestCode)

        fun startActivity(activity: Activity, requestCode: Int) =
                activity.startActivityForResult(Intent(activity, LoginActivity::class.java),requestCode)
    }
}
