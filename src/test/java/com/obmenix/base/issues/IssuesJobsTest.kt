package com.obmenix.base.issues

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckedTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.Store
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.obmenix.base.membership.MembershipActivity
import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.ObmenixActivity
import com.obmenix.ma.android.R
import com.obmenix.ma.android.host.AppHost
import com.obmenix.ma.android.issues.IssuesFragment
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity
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

/** Issues near a place on the map and in a list, reached through the main screen's Issues tab. */
@RunWith(RobolectricTestRunner::class)
class IssuesJobsTest {

    private val host = AppHost()
    private val store: Store get() = host.backend.store()

    @After
    fun tearDown() = host.shutdown()

    @Test
    fun mapShowsTheIssuesInTheCameraBoundsReloadsOnPanAndOpensATappedMarker() {
        val main = host.launch(until = ObmenixActivity::class.java) as ObmenixActivity
        val issues = openIssuesTab(main)
        val (map, surface) = mapOf(issues)
        // the place's issues (public, not archived, within reach of the town) as markers; the camera moves to them
        val nearTown = store.issues().filter { !it.isPrivate && it.status != "Archived" }.map { it.summary }.toSet()
        assertTrue(waitFor { map.markers().map { it.title }.toSet() == nearTown })
        // Lets the camera animation end before the projection is read.
        elapse(1500)

        // a pan: the camera's new bounds are asked for and the markers are the issues inside them
        // (east-most, the ridge road pothole, is pushed off the right edge)
        val ridge = map.projection.toScreenLocation(com.google.android.gms.maps.model.LatLng(store.issue(1008).lat, store.issue(1008).lng))
        val asked = host.backend.requests().size
        // The map follows the finger, so the ridge point ends up 40 px past the right edge. For
        // example, with a width of 1080 and ridge.x 900, the drag is 220 px and the point lands at
        // 1120.
        drag(surface, surface.width - ridge.x + 40f, 0f)
        val bounds = map.projection.visibleRegion.latLngBounds
        val inView = store.issues().filter { !it.isPrivate && it.status != "Archived" }
            .filter { bounds.contains(com.google.android.gms.maps.model.LatLng(it.lat, it.lng)) }.map { it.summary }.toSet()
        // A request with min_lat= shows the app asked for the new camera bounds.
        assertTrue(waitFor { host.backend.requests().drop(asked).any { it.contains("min_lat=") } })
        assertTrue(waitFor { map.markers().map { it.title }.toSet() == inView })
        // At least 2, so the marker pick below has a neighbour. Fewer than all, so the pan dropped
        // something.
        assertTrue("pan left ${inView.size} of ${nearTown.size}", inView.size >= 2 && inView.size < nearTown.size)
        elapse(1500)

        // a tap on a marker opens its info window; a tap on that opens the issue
        val onScreen = map.markers().associateWith { map.projection.toScreenLocation(it.position) }
        // Picks the marker farthest from its nearest neighbour, so the tap hits only it. minOf
        // throws on an empty list, which the at-least-2 check rules out.
        val marker = onScreen.keys.maxByOrNull { m ->
            onScreen.filterKeys { it != m }.values.minOf { o -> Math.hypot((o.x - onScreen[m]!!.x).toDouble(), (o.y - onScreen[m]!!.y).toDouble()) }
        }!!
        val target = store.issues().single { it.summary == marker.title }
        val p = onScreen[marker]!!
        // 10 px above the marker's position, onto the icon, which is drawn above its bottom-centre
        // anchor.
        tap(surface, p.x.toFloat(), p.y.toFloat() - 10)
        val window = waitFor { host.texts(surface).contains(target.summary) }
        assertTrue("info window of ${target.summary}: ${host.texts(surface)}", window)
        val shown = (surface as android.view.ViewGroup).getChildAt(0)
        shown.performClick()
        val detail = nextStarted()
        assertEquals(IssueDetailActivity::class.java.name, detail.component!!.className)
        // Takes the id from either extra: an int issue_id, where -1 means absent, or the parcelled
        // Issue.
        assertEquals(target.id, detail.getIntExtra("issue_id", -1).takeIf { it != -1 }
            ?: (detail.getParcelableExtra<Issue>("issue_bundle"))!!.id)

        // panned to where there is nothing: no markers, and the app says so
        drag(surface, -surface.width * 2f, 0f)
        drag(surface, -surface.width * 2f, 0f)
        assertTrue(waitFor { map.markers().isEmpty() })
        // the snackbar lays itself out and slides in (after the one before it slides out) as the device's time passes
        assertTrue(waitFor { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); host.texts(main.window.decorView).contains(main.getString(R.string.no_issues_nearby)) })
    }

    @Test
    fun listPagesOnScrollRefreshesOnPullAndItsCardsActAndOpen() {
        // made-up issues: enough for a second page (20 a page)
        repeat(25) { n ->
            store.addIssue(11, store.user("bob").id, "Made-up pothole $n", "$n Test Ave, Larkton",
                40.1900 + n * 0.0005, -76.7100, store.now().minusDays(40L + n))
        }
        // Counted after the additions: the total that both pages together should show.
        val shown = store.issues().count { !it.isPrivate && it.status != "Archived" }
        val main = host.launch(until = ObmenixActivity::class.java) as ObmenixActivity
        val issues = openIssuesTab(main)
        issues.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view.performClick()
        host.settle()
        val list = issues.requireView().findViewById<RecyclerView>(com.obmenix.base.R.id.feed_list)
        // the list pages on only once the map is ready (the feed's focus): wait for that, as a person would see the map
        val feed = ViewModelProvider(issues).get(FeedViewModel::class.java)
        // 20 items is one full page.
        assertTrue(waitFor { list.adapter?.itemCount == 20 && feed.issueListLiveData.value?.mapIsReady == true && feed.busyStateLiveData.value == 0 })

        // scrolling to the end loads the next page, once
        list.scrollBy(0, 100_000)
        assertTrue(waitFor { list.adapter?.itemCount == shown })
        // A second scroll at the end must not ask for page 2 again, as the next assertion checks.
        list.scrollBy(0, 100_000)
        host.settle(1000)
        // (&|$) keeps page=20 from counting as page=2.
        assertEquals(1, host.backend.requests().count { it.contains("api/v2/issues?") && Regex("[?&]page=2(&|$)").containsMatchIn(it) })
        assertEquals(shown, list.adapter!!.itemCount)

        // pull to refresh: a new issue shows up at the top
        store.addIssue(12, store.user("alice").id, "Light out on the new bridge", "New Bridge, Larkton", 40.2010, -76.7000, store.now())
        list.scrollToPosition(0)
        host.settle()
        val beforePull = host.backend.requests().size
        val swipe = issues.requireView().findViewById<SwipeRefreshLayout>(com.obmenix.base.R.id.my_list_swipe_refresh)
        pull(swipe)
        // Kept in a variable so the failure message can show the requests and the top cards.
        val refreshed = waitFor { (list.adapter as FeedAdapter).currentList.firstOrNull()?.summary == "Light out on the new bridge" }
        assertTrue("after the pull: ${host.backend.requests().drop(beforePull)} ${(list.adapter as FeedAdapter).currentList.take(3).map { it.summary }}", refreshed)
        assertTrue(waitFor { !swipe.isRefreshing })

        // the card's vote needs a user: signing in as bob, then the vote counts; a second tap takes it back
        val hydrant = store.issue(1004)
        // No one is signed in yet, so this click starts the sign-in that signIn answers.
        card(list, hydrant.id).findViewById<View>(com.obmenix.base.R.id.vote_button_wrapper).performClick()
        assertEquals(Activity.RESULT_OK, host.signIn("bob"))
        assertTrue(waitFor { hydrant.voterIds.contains(store.user("bob").id) })
        // signing in also reloads the list, racing the vote's own reload of the card: once all is done, a pull shows it
        assertTrue(waitFor { feed.busyStateLiveData.value == 0 })
        pull(swipe)
        assertTrue(waitFor { !swipe.isRefreshing && feed.busyStateLiveData.value == 0 })
        assertTrue(waitFor { card(list, hydrant.id).findViewById<CheckedTextView>(com.obmenix.base.R.id.vote_button).isChecked })
        card(list, hydrant.id).findViewById<View>(com.obmenix.base.R.id.vote_button_wrapper).performClick()
        assertTrue(waitFor { !hydrant.voterIds.contains(store.user("bob").id) })
        assertTrue(waitFor { !card(list, hydrant.id).findViewById<CheckedTextView>(com.obmenix.base.R.id.vote_button).isChecked })

        assertFalse(card(list, hydrant.id).findViewById<View>(com.obmenix.base.R.id.crm_button).isShown)   // CRM: staff only

        // share: the share sheet; comments: the issue, at its comments; a tap on the card: the issue
        card(list, hydrant.id).findViewById<View>(com.obmenix.base.R.id.share_button).performClick()
        host.settle()
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        // Dismissed so the sheet does not stay open while the next card buttons are clicked.
        ShadowDialog.getLatestDialog().dismiss()
        card(list, hydrant.id).findViewById<View>(com.obmenix.base.R.id.comments_button).performClick()
        val comments = nextStarted()
        assertEquals(IssueDetailActivity::class.java.name, comments.component!!.className)
        assertTrue(comments.getBooleanExtra("show_comment", false))
        assertEquals(hydrant.id, comments.getParcelableExtra<Issue>("issue_bundle")!!.id)
        card(list, 1001).performClick()
        val opened = nextStarted()
        assertEquals(1001, opened.getParcelableExtra<Issue>("issue_bundle")!!.id)
        assertFalse(opened.getBooleanExtra("show_comment", false))
    }

    @Test
    fun theCardsCrmButtonIsForStaffActingForTheIssuesOrganisation() {
        val main = host.launch(until = ObmenixActivity::class.java) as ObmenixActivity
        main.onOptionsItemSelected(RoboMenuItem(R.id.menu_login))
        assertEquals(Activity.RESULT_OK, host.signIn("sam"))
        val picker = host.follow(30_000) as MembershipActivity
        val orgs = picker.findViewById<android.view.ViewGroup>(R.id.membershipList)
        assertTrue(waitFor { orgs.childCount > 0 })
        (0 until orgs.childCount).map { orgs.getChildAt(it) }.single { host.texts(it).firstOrNull() == "City of Larkton" }.performClick()
        assertTrue(waitFor { picker.isFinishing })
        val issues = openIssuesTab(main)
        issues.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view.performClick()
        val list = issues.requireView().findViewById<RecyclerView>(com.obmenix.base.R.id.feed_list)
        assertTrue(waitFor { (list.adapter as? FeedAdapter)?.currentList?.any { it.id == 1001 } == true })
        val crm = card(list, 1001).findViewById<View>(com.obmenix.base.R.id.crm_button)
        assertTrue(crm.isShown)
        crm.performClick()
        val opened = nextStarted()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(host.backend.url() + "crm/issues/1001", opened.dataString)
    }

    // ---- a person's part: the Issues tab, the map's surface, the list

    private fun openIssuesTab(main: ObmenixActivity): IssuesFragment {
        host.settle(1000)
        main.findViewById<BottomNavigationView>(R.id.bottomBar).findViewById<View>(R.id.bottombar_issues).performClick()
        var found: IssuesFragment? = null
        check(waitFor { main.supportFragmentManager.fragments.filterIsInstance<IssuesFragment>().firstOrNull()?.also { found = it } != null })
        host.settle(1000)
        return found!!
    }

    private fun mapOf(issues: IssuesFragment): Pair<GoogleMap, View> {
        val mapFrag = issues.childFragmentManager.fragments.filterIsInstance<IssuesMapFrag>().single()
        val mapView = mapFrag.childFragmentManager.fragments.filterIsInstance<SupportMapFragment>().single()
        var map: GoogleMap? = null
        // The callback may run later, so map is polled until it is set.
        mapView.getMapAsync { map = it }
        check(waitFor { map != null })
        return map!! to mapView.requireView()
    }

    /** The markers on the map (as the person sees them drawn). */
    @Suppress("UNCHECKED_CAST")
    private fun GoogleMap.markers(): List<Marker> =
        GoogleMap::class.java.getDeclaredMethod("markers").apply { isAccessible = true }.invoke(this) as List<Marker>

    private fun touch(view: View, points: List<Pair<Float, Float>>) {
        // Every event shares t0 as its down time; event times step by 16 ms.
        val t0 = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                // With a single point, index 0 matches DOWN first and no UP is ever sent, so a tap
                // passes two points.
                points.size - 1 -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            val event = MotionEvent.obtain(t0, t0 + i * 16L, action, x, y, 0)
            view.dispatchTouchEvent(event)
            // Each event goes back to the MotionEvent pool once dispatched.
            event.recycle()
        }
        // Gives the map's fling and camera animation time to end after each gesture.
        elapse(1500)
    }

    /** Lets [ms] of the device's time pass on the main thread (the map's camera animations, the spinner's). */
    private fun elapse(ms: Long) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))
        host.settle()
    }

    private fun drag(view: View, dx: Float, dy: Float) {
        val x = view.width / 2f
        val y = view.height / 2f
        // Nine points from the centre to the centre plus the offset; the end point repeats as the
        // UP. For example, dx = 800 moves in 100 px steps.
        touch(view, (0..8).map { x + dx * it / 8 to y + dy * it / 8 } + (x + dx to y + dy))
    }

    /**
     * The same point twice: a DOWN and an UP with no move between them.
     */
    private fun tap(view: View, x: Float, y: Float) = touch(view, listOf(x to y, x to y))

    /**
     * A pull on the list: SwipeRefreshLayout reports it to its listener once its spinner animation, which runs as the
     * view is drawn, has ended; Robolectric draws nothing, so the host does that last step: the spinner shows and the
     * layout calls its OnRefreshListener (FeedFrag's).
     */
    private fun pull(swipe: SwipeRefreshLayout) {
        swipe.isRefreshing = true
        // Read by reflection from the private field mListener. A null there fails the cast to the
        // non-null listener type.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener
        listener.onRefresh()
        host.settle()
    }

    /**
     * One 30 s limit for every wait in this class.
     */
    private fun waitFor(condition: () -> Boolean) = host.waitFor(30_000, condition)

    private fun card(list: RecyclerView, issueId: Int): View {
        val adapter = list.adapter as FeedAdapter
        val position = adapter.currentList.indexOfFirst { it.id == issueId }
        list.scrollToPosition(position)
        host.settle()
        // single() needs exactly one laid-out child tagged with this issue.
        return (0 until list.childCount).map { list.getChildAt(it) }.single { (it.tag as? Issue)?.id == issueId }
    }

    private fun nextStarted(): Intent {
        var next: Intent? = null
        // nextStartedActivity takes the intent off the queue, so each call returns the next one
        // started.
        check(waitFor { shadowOf(host.app).nextStartedActivity?.also { next = it } != null }) { "nothing was started" }
        return next!!
    }
}
