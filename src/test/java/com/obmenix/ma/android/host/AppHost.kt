package com.obmenix.ma.android.host

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.boot.presentation.BootActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Plays Android's part for the start and the tests: the backend stand-in runs on this machine, the app is pointed at
 * it by its own setting (AppBuild's custom server, as the About screen's "set server" writes it), and activities are
 * started from their intents as the system would, following each startActivity the app makes.
 */
class AppHost {

    val backend: Backend = Backend().start()
    val app = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    init {
        (app as MyApplication).appBuild.setCustomServer(backend.url())
        // as in a fresh process: material's SnackbarManager is a static singleton that outlives a test in Robolectric's
        // sandbox; a snackbar an earlier test left "current" (its timeout dropped with the looper's reset) would hold
        // back every message of this one
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }

    fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** Starts the activity that [intent] resolves to, as the system would. */
    fun start(intent: Intent): Activity {
        val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)!!.activityInfo
            .let { android.content.ComponentName(it.packageName, it.name) }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, Intent(intent).setComponent(component)).setup()
        controllers += controller
        settle()
        return controller.get()
    }

    /** Launches the app from its launcher icon and follows its own navigation until [until] is started. */
    fun launch(intent: Intent = launcherIntent(), until: Class<out Activity>? = null): Activity {
        var activity = start(intent)
        check(activity is BootActivity) { "the launcher intent started ${activity.javaClass.name}" }
        while (until == null || !until.isInstance(activity)) {
            activity = follow() ?: break
        }
        return activity
    }

    /** Waits for the next activity the app starts, and starts it. */
    fun follow(timeoutMs: Long = 30_000): Activity? {
        var next: Intent? = null
        waitFor(timeoutMs) { next = shadowOf(app).nextStartedActivity; next != null }
        return next?.let { start(it) }
    }

    /** Runs the main looper and lets background work (network, timers) finish, until [condition] holds. */
    fun waitFor(timeoutMs: Long = 30_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return condition()
    }

    fun settle(ms: Long = 300) {
        waitFor(ms) { false }
    }

    /** What a person sees on [activity]: its class, title and the texts of its visible views. */
    fun describe(activity: Activity): String =
        "${activity.javaClass.simpleName} \"${activity.title}\": " + texts(activity.window.decorView).joinToString(" | ")

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * Signs in as [login] the way a person would, once the app has opened its sign-in (LoginActivity, e.g. after the
     * menu's "log in" or an action that needs a user): plays the browser (a browser is installed; the authorize URI the
     * app opens is asked of the backend with `login_hint=<login>`, without following its redirect) and hands the
     * redirect back to LoginActivity as a new intent; LoginActivity's result goes to the activity that asked.
     * Returns that result code (Activity.RESULT_OK when signed in). [redirect] may alter the redirect on its way back.
     */
    fun signIn(login: String, redirect: (String) -> String = { it }): Int {
        val caller = controllers.map { it.get() }.lastOrNull { !it.isFinishing }
        val browser = android.content.ComponentName("org.example.browser", "org.example.browser.BrowserActivity")
        if (app.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://a.example")), 0) == null) {
            shadowOf(app.packageManager).addActivityIfNotPresent(browser)
            shadowOf(app.packageManager).addIntentFilterForActivity(browser, android.content.IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
            })
        }
        var loginIntent: Intent? = null
        check(waitFor { shadowOf(app).nextStartedActivity?.also { loginIntent = it } != null }) { "the app opened no sign-in" }
        val loginActivity = start(loginIntent!!)
        @Suppress("UNCHECKED_CAST") val controller = controllers.last() as ActivityController<Activity>
        var opened: Intent? = null
        check(waitFor { shadowOf(app).nextStartedActivity?.also { opened = it } != null }) { "sign-in opened no browser" }
        val authorize = opened!!.data!!.buildUpon().appendQueryParameter("login_hint", login).build().toString()
        val location = okhttp3.OkHttpClient.Builder().followRedirects(false).build()
            .newCall(okhttp3.Request.Builder().url(authorize).build()).execute().use { it.header("Location") }!!
        controller.pause().stop().restart().start()
            .newIntent(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(redirect(location))).addCategory(Intent.CATEGORY_BROWSABLE)).resume()
        check(waitFor { loginActivity.isFinishing }) { "sign-in did not finish: ${describe(loginActivity)}" }
        val shadow = shadowOf(loginActivity)
        caller?.let { shadowOf(it).receiveResult(loginIntent, shadow.resultCode, shadow.resultIntent) }
        settle()
        return shadow.resultCode
    }

    /**
     * Brings [activity] back to the front as Android does when an activity it started (e.g. the sign-in) has finished:
     * it had been paused and stopped meanwhile; it restarts, starts and resumes, with its fragments.
     */
    fun backTo(activity: Activity) {
        controllers.first { it.get() === activity }.pause().stop().restart().start().resume()
        settle()
    }

    /** Turns the screen of [activity]: Android destroys it and makes it anew from its saved state, as on a rotation. */
    fun recreate(activity: Activity): Activity {
        val controller = controllers.first { it.get() === activity }.recreate()
        settle()
        return controller.get()
    }

    fun shutdown() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        backend.shutdown()
    }
}
