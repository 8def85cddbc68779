/*
 * Shows the splash screen while the boot configuration loads, then routes to the next screen.
 * onCreate injects dependencies, adds SplashFrag, starts a timer of splashDelay milliseconds and
 * subscribes to the presenter's configurationComplete. Both the timer's completion and the
 * configuration result call startObmeNixActivity. That method uses the proceed flag, so the main
 * screen opens only on the second call. Incoming share, report, issue and notice intents are
 * instead forwarded to their own activities.
 */
package com.obmenix.ma.android.boot.presentation

import android.content.Intent
import android.os.Bundle
import com.obmenix.base.base.BaseActivity
import com.obmenix.base.pushNotification.PushTokenManager
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.ObmenixActivity
import com.obmenix.ma.android.base.BaseFrag
import com.obmenix.ma.android.dagger.boot.BootActivityModule
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity
import com.obmenix.ma.android.report.ReportActivity
import com.obmenix.ma.android.util.IntentUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BootActivity : BaseActivity(), BootView, BaseFrag.OnFragmentInteractionListener {
  @JvmField
  @Inject
  var presenter: BootPresenter? = null
  /**
   * Set by the first startObmeNixActivity call; while it is false, a call only flips it.
   */
  private var proceed: Boolean = false
  @JvmField
  @Inject
  var pushTokenManager: PushTokenManager? = null
  @JvmField
  @Inject
  var splashDelay: Long = 0

  private val disposables = CompositeDisposable()

  fun setProceed(proceed: Boolean) {
    this.proceed = proceed
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    val networkComponent = (applicationContext as MyApplication).networkComponent
    // Injection happens before super.onCreate, so presenter, pushTokenManager and splashDelay are
    // already set when the layout and fragment load.
    networkComponent.plus(BootActivityModule(this)).inject(this)
    pushTokenManager!!.registerPushEndpoint()

    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_boot)

    presenter?.let {
      it.setView(this)

      loadFragment()
      disposables.add(
          it
              .configurationComplete()
              .subscribeOn(AndroidSchedulers.mainThread())
              .onErrorComplete()
              .subscribe({
                val savedInstanceStateBundle = savedInstanceState
                when {
                  // A restored activity skips intent routing, and this call counts as one of the
                  // two calls startObmeNixActivity needs.
                  savedInstanceStateBundle != null -> startObmeNixActivity()
                  else -> {
                    val intent = intent
                    when {
                      // Forwarded cases don't call startObmeNixActivity here, so only the timer
                      // flips proceed and this path doesn't open the main screen.
                      IntentUtil.isShareImageIntent(intent) || IntentUtil.isDeepLink(intent, "/report")
                          -> forwardIntent(ReportActivity::class.java, intent)
                      IntentUtil.isDeepLink(intent, "/issues/*")
                          -> forwardIntent(IssueDetailActivity::class.java, intent)
                      IntentUtil.isNoticeIntent(intent)
                          -> forwardIntent(ObmenixActivity::class.java, intent)
                      else -> startObmeNixActivity() // main entrance to the application
                    }
                  }

                }
                Unit
              }))
    }
  }

  private fun forwardIntent(obmenixActivityClass: Class<*>, intent: Intent) {
    intent.setClass(this@BootActivity, obmenixActivityClass)
    startActivity(intent)
    // Clears the activity's intent after it has been handed to the target activity.
    setIntent(null)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Disposing the timer and configuration subscriptions stops them from starting activities
    // after destroy.
    disposables.clear()
  }

  private fun startAlarm() {
    disposables.add(
        Observable.timer(splashDelay, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _ -> },
                { _ -> },
                { startObmeNixActivity() }))
  }

  // Opens the main screen on the second call, once both the splash delay and the configuration are done
  fun startObmeNixActivity() {
    if (proceed) {
      startActivity(Intent(this@BootActivity, ObmenixActivity::class.java))
    } else {
      setProceed(true)
    }
  }

  private fun loadFragment() {
    // display Fragment for app splash
    supportFragmentManager
        .beginTransaction()
        .add(R.id.container,
            SplashFrag.newInstance(),
            "FragmentTags:SPLASH")
        .commit()

    startAlarm()
  }

  override fun showDefaultLocation() = startObmeNixActivity()

  override fun setTitle(title: String) {

  }
}
