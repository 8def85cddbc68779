package com.obmenix.base.login

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obmenix.ma.android.ObmenixActivity
import com.obmenix.ma.android.R
import com.obmenix.ma.android.boot.presentation.BootActivity
import com.obmenix.ma.android.checkLabelled
import com.obmenix.ma.android.host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** Log in or register, the forced sign-in and log out, from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    private val host = AppHost()
    private val store get() = host.backend.store()

    @After
    fun tearDown() = host.shutdown()

    /**
     * Each call launches the app again.
     */
    private fun main() = host.launch(until = ObmenixActivity::class.java) as ObmenixActivity

    private fun profileTab(main: ObmenixActivity): String {
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomBar)
        // Selects the tab through the activity's listener, with no click on the bar.
        main.onNavigationItemSelected(bar.menu.findItem(R.id.bottombar_profile))
        host.settle(500)
        // The screen's description, used in assertion messages.
        return host.describe(main)
    }

    private fun signedIn(main: ObmenixActivity) = main.authManager.isAuthenticated()

    @Test
    fun logInFromTheMenuAndRegisterFromTheProfile() {
        val main = main()
        main.onOptionsItemSelected(RoboMenuItem(R.id.menu_login))
        assertEquals(Activity.RESULT_OK, host.signIn("bob"))
        assertTrue(signedIn(main))
        assertTrue(main.authManager.provideToken()!!.contains("tok_bob_"))         // the minted token is stored
        assertTrue(asked("GET /api/v2") && asked("GET /api/v2/profile"))
        assertTrue(asked("POST /scf/v1/user_push_endpoint"))
        assertTrue(profileTab(main), host.describe(main).contains("Bob Lindqvist"))

        // bob signs out from the menu; a second person registers with the Profile tab's "register" button
        main.onOptionsItemSelected(RoboMenuItem(R.id.menu_login))
        // Signing out does not finish at once, so it is waited for.
        assertTrue(host.waitFor { !signedIn(main) })
        val second = profileTab(main)
        assertFalse(second, second.contains("Bob Lindqvist"))
        main.findViewById<View>(R.id.button_register).performClick()
        assertEquals(Activity.RESULT_OK, host.signIn("zoe"))
        // A register goes through the same authorize endpoint, with scf_login=register.
        assertTrue(host.backend.requests().any { it.startsWith("GET /oauth/authorize") && it.contains("scf_login=register") })
        assertEquals("zoe@example.org", store.user("zoe").email)
        assertTrue(host.describe(main), profileTab(main).contains("zoe@example.org"))
    }

    @Test
    fun aVoteForcesTheSignInThenGoesThrough() {
        val main = main()
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomBar)
        main.onNavigationItemSelected(bar.menu.findItem(R.id.bottombar_issues))
        host.settle(500)
        val wrappers = mutableListOf<View>()
        // Cleared on every poll so repeated polls do not pile up the same views.
        host.waitFor { wrappers.clear(); collect(main.window.decorView, R.id.vote_button_wrapper, wrappers); wrappers.isNotEmpty() }
        assertTrue(host.describe(main), wrappers.isNotEmpty())
        // A snapshot, so the check below needs a vote added after this point, not one already
        // there.
        val before = store.issues().map { it.id to it.voterIds.toSet() }.toMap()
        wrappers.first { it.isEnabled }.performClick()
        assertEquals(Activity.RESULT_OK, host.signIn("bob"))
        val bob = store.user("bob").id
        assertTrue(host.waitFor { store.issues().any { bob in it.voterIds && bob !in before[it.id]!! } })
    }

    @Test
    fun signInWithAWrongStateOrAnUnknownPersonIsRefused() {
        val main = main()
        main.onOptionsItemSelected(RoboMenuItem(R.id.menu_login))
        // Replaces the state parameter's value, up to the next &, before the callback is
        // delivered.
        assertEquals(Activity.RESULT_CANCELED, host.signIn("alice") { it.replace(Regex("state=[^&]*"), "state=forged") })
        assertFalse(signedIn(main))
        assertTrue(host.describe(main).contains(main.getString(R.string.err_authentication_failure)))

        main.onOptionsItemSelected(RoboMenuItem(R.id.menu_login))
        assertEquals(Activity.RESULT_CANCELED, host.signIn("nobody"))                // the sign-in page refuses: access_denied
        assertFalse(signedIn(main))
        // Nothing was signed in, so no profile request may appear at all.
        assertFalse(asked("GET /api/v2/profile"))        // no profile asked without a token
    }

    @Test
    fun logOutFromTheMenuClearsTheSession() {
        val main = main()
        main.onOptionsItemSelected(RoboMenuItem(R.id.menu_login))
        assertEquals(Activity.RESULT_OK, host.signIn("alice"))
        val token = main.authManager.provideToken()!!
        main.onOptionsItemSelected(RoboMenuItem(R.id.menu_login))                    // now "sign out"
        assertTrue(host.waitFor { !signedIn(main) && main.authManager.provideToken() == null })
        // Exactly one sign-out, by this user.
        assertEquals(listOf(store.user("alice").id), store.signOuts())
        assertTrue(asked("GET /oauth/logout"))
        assertEquals(null, store.userForToken(token))                               // the token is revoked
        profileTab(main)
        assertTrue(host.describe(main), main.findViewById<View>(R.id.button_sign_in).isShown)
        host.checkLabelled(main.window.decorView)
    }

    @Test
    fun logOutFromAboutRestartsTheApp() {
        val main = main()
        main.onOptionsItemSelected(RoboMenuItem(R.id.menu_login))
        assertEquals(Activity.RESULT_OK, host.signIn("bob"))
        main.onOptionsItemSelected(RoboMenuItem(R.id.menu_about))
        // Peeked, not taken, so the same intent can carry About's result back at receiveResult.
        val aboutIntent = shadowOf(host.app).peekNextStartedActivity()
        val about = host.follow()!!
        about.findViewById<View>(R.id.abt_set_server).performClick()       // the server set (again): needs a fresh start
        assertTrue(about.isFinishing)
        // the system hands About's result back; the app then signs out and restarts its process (exit trapped)
        val exits = mutableListOf<Int>()
        // checkPermission allows everything else. checkExit records the status and throws, so
        // System.exit does not end the test JVM.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) { exits += status; throw SecurityException("exit($status) trapped") }
        })
        try {
            shadowOf(main).receiveResult(aboutIntent, shadowOf(about).resultCode, null)
            assertTrue(host.waitFor { exits.isNotEmpty() })
        } finally {
            // In finally, so the manager is removed even when the wait fails.
            System.setSecurityManager(null)
        }
        // One exit, with status 0.
        assertEquals(listOf(0), exits)
        assertFalse(signedIn(main))
        assertEquals(listOf(store.user("bob").id), store.signOuts())
        assertTrue(asked("GET /oauth/logout"))
        val restart = shadowOf(host.app).nextStartedActivity
        assertEquals(BootActivity::class.java.name, restart.component!!.className)
    }

    /** Whether the backend got "METHOD path" (any query). */
    private fun asked(request: String) = host.backend.requests().any { it == request || it.startsWith("$request?") }

    private fun collect(v: View, id: Int, out: MutableList<View>) {
        // Only shown views with the id are collected, searched depth first.
        if (v.id == id && v.isShown) out += v
        if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it), id, out) }
    }
}
