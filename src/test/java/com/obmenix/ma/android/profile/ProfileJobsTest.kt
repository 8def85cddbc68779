package com.obmenix.ma.android.profile

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obmenix.base.membership.MembershipActivity
import com.obmenix.ma.android.ObmenixActivity
import com.obmenix.ma.android.R
import com.obmenix.ma.android.activities.WebviewActivity
import com.obmenix.ma.android.host.AppHost
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity
import com.obmenix.ma.android.usercomments.presentation.UserCommentsFragment
import com.obmenix.ma.android.userissues.presentation.UserIssuesFrag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem

/** The profile screen, my reports, my comments and the membership, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    private val host = AppHost()
    /**
     * A getter, so every use reads the backend's current store.
     */
    private val store get() = host.backend.store()

    @After
    fun tearDown() = host.shutdown()

    private fun tab(main: ObmenixActivity, id: Int) {
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomBar)
        // Selects the tab through the activity's listener instead of a tap, then gives the
        // fragment change half a second.
        main.onNavigationItemSelected(bar.menu.findItem(id))
        host.settle(500)
    }

    /** Launches the app, opens the Profile tab and signs in there as [login]. */
    private fun signedInProfile(login: String): ObmenixActivity {
        val main = host.launch(until = ObmenixActivity::class.java) as ObmenixActivity
        tab(main, R.id.bottombar_profile)
        main.findViewById<View>(R.id.button_sign_in).performClick()
        assertEquals(Activity.RESULT_OK, host.signIn(login))
        host.settle(500)
        return main
    }

    /**
     * Looked up by tag. The cast throws if the profile fragment isn't added.
     */
    private fun meFrag(main: ObmenixActivity) = main.supportFragmentManager.findFragmentByTag("FragmentTags.ME") as MeFrag

    private fun text(main: Activity, id: Int) = main.findViewById<TextView>(id).text.toString()

    /** The list of a stats page, once it holds [size] items (it pages on by its scroll listener). */
    private fun list(page: Fragment, size: Int): RecyclerView {
        val rv = page.requireView().findViewById<RecyclerView>(R.id.list)
        // The result of waitFor is ignored here. The callers check the count themselves.
        host.waitFor { rv.adapter!!.itemCount >= size }
        host.settle(500)
        return rv
    }

    /**
     * Covers only the rows laid out as children, not every item in the adapter.
     */
    private fun rowTexts(rv: RecyclerView) = (0 until rv.childCount).map { host.texts(rv.getChildAt(it)).joinToString(" ") }

    @Test
    fun profileShowsThePersonAndManagesTheAccount() {
        val main = signedInProfile("alice")
        assertTrue(meFrag(main).isVisible)
        assertEquals("Alice Morgan", text(main, R.id.me_name_text))
        assertEquals("alice@example.org", text(main, R.id.me_user_email))
        assertFalse(main.findViewById<View>(R.id.current_membership_group).isShown)   // a citizen acts as no organisation
        // Counts both the bare path and the path with a query string, so a re-fetch with
        // parameters still counts.
        val profileAsks = host.backend.requests().count { it == "GET /api/v2/profile" || it.startsWith("GET /api/v2/profile?") }

        main.findViewById<View>(R.id.manageAccount).performClick()
        val web = host.follow() as WebviewActivity
        assertEquals(host.backend.url() + "account/edit", web.intent.getStringExtra("webview_uri"))
        web.finish()
        // onStop and onStart play the return from the web view. The assertion below proves the
        // profile is fetched on start.
        meFrag(main).onStop(); meFrag(main).onStart()                               // back on the profile: it is fetched again
        assertTrue(host.waitFor { host.backend.requests().count { it == "GET /api/v2/profile" || it.startsWith("GET /api/v2/profile?") } > profileAsks })
        assertEquals("Alice Morgan", text(main, R.id.me_name_text))
    }

    @Test
    fun myReportsArePagedAndATapOpensTheIssue() {
        val main = signedInProfile("alice")
        // single() fails if the profile holds none or several report lists.
        val reports = meFrag(main).childFragmentManager.fragments.filterIsInstance<UserIssuesFrag>().single()
        val rv = list(reports, 6)
        // Six items means page 2 was fetched by the list's scroll listener.
        assertEquals(6, rv.adapter!!.itemCount)                                      // 5 on page 1, 1 on page 2
        assertTrue(host.backend.requests().any { it.startsWith("GET /api/v2/profile/issues") && it.contains("page=2") })
        val rows = rowTexts(rv)
        assertTrue(rows.toString(), rows[0].contains("Light on all day behind the church"))   // newest first
        rv.getChildAt(0).findViewById<View>(R.id.my_report_container).performClick()
        val detail = host.follow() as IssueDetailActivity
        assertTrue(host.waitFor { host.describe(detail).contains("Light on all day behind the church") })
    }

    @Test
    fun myCommentsArePagedAndATapOpensTheIssue() {
        val main = signedInProfile("alice")
        // Page 1 of the stats pager is the comments list.
        main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.me_stats_viewpager).currentItem = 1
        var comments: UserCommentsFragment? = null
        assertTrue(host.waitFor(30_000) {
            // also() keeps the fragment found, and the wait ends only once its view exists.
            meFrag(main).childFragmentManager.fragments.filterIsInstance<UserCommentsFragment>().singleOrNull()?.also { comments = it }?.view != null
        })
        val rv = comments!!.requireView().findViewById<RecyclerView>(R.id.list)
        val adapter = rv.adapter as com.obmenix.ma.android.adapters.MyCommentsAdapter
        // 5 on page 1, 1 on page 2: settled once page 2 has taken the place of the footer spinner the scroll added
        // the list asks for page 2 from its scroll listener, which runs on the layout passes that frames bring: let frames pass
        assertTrue(host.waitFor(30_000) { frame(); adapter.itemCount == 6 && (0 until 6).none { adapter.isFooterProgressBar(it) } })
        assertTrue(host.backend.requests().any { it.startsWith("GET /api/v2/profile/comments") && it.contains("page=2") })
        assertTrue(rowTexts(rv).toString(), host.waitFor(30_000) { rowTexts(rv).firstOrNull()?.contains("Water is pooling on the sidewalk.") == true })
        rv.getChildAt(0).findViewById<View>(R.id.my_comment_container).performClick()
        val detail = host.follow(30_000) as IssueDetailActivity
        assertTrue(host.waitFor(30_000) { host.describe(detail).contains("Hydrant leaking onto the sidewalk") })
    }

    /**
     * Runs the main looper 16 ms forward, about one frame at 60 per second, so layout passes and
     * scroll listeners run.
     */
    private fun frame() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))

    private fun choose(picker: MembershipActivity, org: String) {
        val list = picker.findViewById<ViewGroup>(R.id.membershipList)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // Sorted because the picker's row order isn't asserted. Only the two organisations must be
        // offered.
        assertEquals(listOf("City of Larkton", "Larkton Water Authority").sorted(), rows.map { host.texts(it).first() }.sorted())
        rows.first { host.texts(it).first() == org }.performClick()
        // Choosing a row finishes the picker.
        assertTrue(host.waitFor { picker.isFinishing })
    }

    @Test
    fun membershipChosenAfterLoginAndFromTheMenuScopesTheIssueLists() {
        val main = host.launch(until = ObmenixActivity::class.java) as ObmenixActivity
        main.onOptionsItemSelected(RoboMenuItem(R.id.menu_login))
        assertEquals(Activity.RESULT_OK, host.signIn("dana"))
        choose(host.follow() as MembershipActivity, "Larkton Water Authority")      // asked right after the sign-in
        tab(main, R.id.bottombar_issues)
        // The Water Authority is organisation 2, so the issue list asks for that organisation's
        // path.
        assertTrue(host.waitFor { host.backend.requests().any { it.startsWith("GET /api/v2/organizations/2/issues") } })

        main.onOptionsItemSelected(RoboMenuItem(R.id.menu_membership))
        choose(host.follow() as MembershipActivity, "City of Larkton")
        tab(main, R.id.bottombar_profile)
        assertEquals("City of Larkton", text(main, R.id.current_membership))
        tab(main, R.id.bottombar_issues)
        assertTrue(host.waitFor { host.backend.requests().any { it.startsWith("GET /api/v2/organizations/1/issues") } })
    }

    @Test
    fun leavingThePickerWithoutAnOrganisationSignsStaffOut() {
        val main = host.launch(until = ObmenixActivity::class.java) as ObmenixActivity
        main.onOptionsItemSelected(RoboMenuItem(R.id.menu_login))
        assertEquals(Activity.RESULT_OK, host.signIn("sam"))
        val picker = host.follow() as MembershipActivity
        // Back without choosing. sam is shown a picker, so without a choice sam must end signed
        // out.
        picker.onBackPressed()
        assertTrue(host.waitFor { picker.isFinishing })
        assertTrue(host.waitFor { !main.authManager.isAuthenticated() })
    }
}
