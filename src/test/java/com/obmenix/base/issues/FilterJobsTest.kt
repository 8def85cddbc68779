package com.obmenix.base.issues

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.obmenix.base.issues.filter.FilterIssuesActivity
import com.obmenix.base.membership.MembershipActivity
import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.ObmenixActivity
import com.obmenix.ma.android.R
import com.obmenix.ma.android.checkLabelled
import com.obmenix.ma.android.host.AppHost
import com.obmenix.ma.android.issues.IssuesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import com.obmenix.base.R as B

/** The filter screens of FilterIssuesActivity, opened from the Issues tab's menu, for a staff member (sam). */
@RunWith(RobolectricTestRunner::class)
class FilterJobsTest {

    private val host = AppHost()
    private val store: Store get() = host.backend.store()
    private lateinit var main: ObmenixActivity
    private lateinit var issues: IssuesFragment

    @After
    fun tearDown() = host.shutdown()

    @Test
    fun eachFilterScreenNarrowsTheListAndClearingRestoresIt() {
        // made-up work: sam also has 1001 and 1005, dana has 1009; due dates; 1008 was closed two days ago
        val sam = store.user("sam").id
        store.issue(1001).assigneeId = sam
        store.issue(1005).assigneeId = sam
        store.issue(1009).assigneeId = store.user("dana").id
        store.issue(1005).dueAt = store.now().plusDays(3)
        store.issue(1001).dueAt = store.now().plusDays(20)
        store.issue(1008).status = "Closed"
        store.issue(1008).closedAt = store.now().minusDays(2)
        signInAsStaffOfTheCity()
        val everything = listed()
        assertEquals(listOf(1001, 1002, 1003, 1005, 1008, 1009), everything.sorted())

        // status (open, acknowledged) + category (Streetlight Out) + sort by votes
        val narrowed = filter {
            open(B.id.filter_by_status); click(B.id.filter_opened); click(B.id.filter_acknowledged); click(B.id.apply)
            open(B.id.filter_by_category); tapRow("Streetlight Out"); click(B.id.apply)
            click(B.id.filter_votes)
        }
        assertEquals(listOf(1005, 1002, 1009), listed())
        assertTrue(shadowOf(narrowed).resultIntent.getBooleanExtra("filterState", false))

        // assigned to me + assignee Dana + geography Downtown
        filter {
            click(B.id.clear_button)
            click(B.id.assigned_to_me)
            open(B.id.filter_by_assignee); tapRow("Dana Reyes"); click(B.id.apply)
            open(B.id.filter_by_geography); tapRow("Downtown"); click(B.id.apply)
        }
        assertEquals(setOf(1001, 1002, 1009), listed().toSet())

        // created in the last 7 days + due between today and in 30 days (picked in the date dialog)
        filter {
            click(B.id.clear_button)
            open(B.id.filter_by_created); click(B.id.seven_day_button); click(B.id.apply)
            open(B.id.filter_by_dueDate)
            pickDate(B.id.start_date, LocalDate.now()); pickDate(B.id.end_date, LocalDate.now().plusDays(30))
            click(B.id.apply)
        }
        assertEquals(setOf(1001, 1005), listed().toSet())

        // closed in the last 30 days + keyword
        filter {
            click(B.id.clear_button)
            open(B.id.filter_by_closed)
            pickDate(B.id.start_date, LocalDate.now().minusDays(30)); pickDate(B.id.end_date, LocalDate.now())
            click(B.id.apply)
            typeKeyword("pothole")
        }
        assertEquals(setOf(1003, 1008), listed().toSet())
        val sent = host.backend.requests().last { it.contains("/organizations/1/issues") }
        assertTrue(sent, sent.contains("search=pothole") && sent.contains("closed_at_after=") && sent.contains("sort=created_at"))

        // a filter nothing matches: an empty list and the notice; clearing brings everything back
        filter { click(B.id.clear_button); typeKeyword("zeppelin") }
        assertEquals(emptyList<Int>(), listed())
        assertTrue(host.waitFor { host.texts(main.window.decorView).contains(main.getString(R.string.no_issues_nearby)) })
        val cleared = filter { click(B.id.clear_button) }
        assertEquals(everything.toSet(), listed().toSet())
        assertFalse(shadowOf(cleared).resultIntent.getBooleanExtra("filterState", true))

        // the screen turns while the date dialog is up: it comes back without the dialog, and a date is still picked
        issues.onOptionsItemSelected(RoboMenuItem(B.id.menu_filter_inactive))
        var screen = host.follow() as FilterIssuesActivity
        host.settle(1000)
        FilterScreen(screen).open(B.id.filter_by_dueDate)
        FilterScreen(screen).click(B.id.start_date)
        screen = host.recreate(screen) as FilterIssuesActivity
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        FilterScreen(screen).pickDate(B.id.start_date, LocalDate.now().plusDays(10))
        FilterScreen(screen).click(B.id.apply)
        FilterScreen(screen).click(B.id.search_button)
        check(host.waitFor { screen.isFinishing })
        host.settle(1500)
        assertEquals(setOf(1001), listed().toSet())
    }

    // ---- a person's part

    private fun signInAsStaffOfTheCity() {
        main = host.launch(until = ObmenixActivity::class.java) as ObmenixActivity
        host.settle(1000)
        main.onOptionsItemSelected(RoboMenuItem(R.id.menu_login))
        assertEquals(Activity.RESULT_OK, host.signIn("sam"))
        host.settle(1000)
        var picker: Activity? = null
        if (!host.waitFor(3000) { shadowOf(host.app).peekNextStartedActivity() != null }) {
            main.onOptionsItemSelected(RoboMenuItem(R.id.menu_membership))
        }
        picker = host.follow()
        check(picker is MembershipActivity) { "no membership picker: $picker" }
        tapText(picker, "City of Larkton")
        check(host.waitFor { picker.isFinishing })
        host.settle(1000)
        main.findViewById<BottomNavigationView>(R.id.bottomBar).findViewById<View>(R.id.bottombar_issues).performClick()
        check(host.waitFor { main.supportFragmentManager.fragments.filterIsInstance<IssuesFragment>().isNotEmpty() })
        issues = main.supportFragmentManager.fragments.filterIsInstance<IssuesFragment>().single()
        host.settle(1000)
        issues.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view.performClick()
        host.settle(1500)
    }

    /** Opens the filter screen from the Issues tab's menu, does [steps] on it, and searches. */
    private fun filter(steps: FilterScreen.() -> Unit): FilterIssuesActivity {
        val before = host.backend.requests().size
        issues.onOptionsItemSelected(RoboMenuItem(B.id.menu_filter_inactive))
        val screen = host.follow() as FilterIssuesActivity
        host.settle(1000)
        host.checkLabelled(screen.window.decorView)
        FilterScreen(screen).steps()
        FilterScreen(screen).click(B.id.search_button)
        check(host.waitFor { screen.isFinishing })
        // the list reloads from the saved filter
        check(host.waitFor { host.backend.requests().drop(before).any { it.contains("/issues?") } })
        host.settle(1500)
        return screen
    }

    inner class FilterScreen(private val activity: FilterIssuesActivity) {
        fun click(id: Int) {
            val view = shownView(id)
            view.performClick()
            host.settle(500)
        }

        fun open(row: Int) {
            click(row)
            host.checkLabelled(activity.window.decorView)
        }

        fun tapRow(title: String) {
            check(host.waitFor { host.texts(activity.window.decorView).contains(title) }) { "no $title on ${host.describe(activity)}" }
            tapText(activity, title)
            host.settle(500)
        }

        fun pickDate(button: Int, date: LocalDate) {
            click(button)
            val dialog = checkNotNull(ShadowDialog.getLatestDialog() as? DatePickerDialog) { "no date dialog" }
            dialog.datePicker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            host.settle(800)
        }

        fun typeKeyword(text: String) {
            shownView(B.id.filter_search).let { (it as TextView).text = text }
            host.settle(1500)
        }

        private fun shownView(id: Int): View {
            var found: View? = null
            check(host.waitFor(3000) {
                found = activity.window.decorView.allViews().firstOrNull { it.id == id && it.isShown }
                found != null
            }) { "no shown view ${activity.resources.getResourceEntryName(id)} on ${host.describe(activity)}" }
            return found!!
        }
    }

    /** The ids of the issues on the list page, in order. */
    private fun listed(): List<Int> {
        val list = issues.requireView().findViewById<RecyclerView>(B.id.feed_list)
        host.settle(500)
        return (list.adapter as FeedAdapter).currentList.map { it.id }
    }

    private fun View.allViews(): List<View> =
        if (this is android.view.ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).allViews() } else listOf(this)

    private fun tapText(activity: Activity, text: String) {
        var v: View? = activity.window.decorView.allViews().filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        checkNotNull(v) { "\"$text\" is not clickable" }.performClick()
    }
}
