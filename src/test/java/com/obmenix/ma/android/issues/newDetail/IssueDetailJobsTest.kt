package com.obmenix.ma.android.issues.newDetail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import android.view.ViewGroup
import android.app.AlertDialog
import com.obmenix.ma.android.R
import com.obmenix.ma.android.host.AppHost
import com.obmenix.ma.android.issues.detail.component.ImageViewerFrag
import com.obmenix.ma.android.issues.detail.component.IssueDetailsMapFrag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** An issue's details and a citizen's actions on it, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class IssueDetailJobsTest {

    private val host = AppHost()

    @After
    fun tearDown() = host.shutdown()

    /** Opens the issue through the app's deep link (BootActivity routes it) and waits for its details. */
    private fun open(id: Int, summary: String? = null): IssueDetailActivity {
        val detail = host.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/issues/$id")),
            IssueDetailActivity::class.java) as IssueDetailActivity
        // Without a summary there is no wait, for an issue that never loads.
        if (summary != null) waitShown(detail, summary)
        return detail
    }

    private fun shown(a: Activity) = host.texts(a.window.decorView)

    private fun waitShown(a: Activity, text: String) =
        check(host.waitFor(30_000) { shown(a).any { it.contains(text) } }) { "\"$text\" not shown: ${host.describe(a)}" }

    /**
     * Waits for [condition] while the device's clock runs, as it does on a device: what needs frames (a snackbar stays
     * invisible until a layout pass has measured it; a bottom sheet settles through an animation) waits for the clock,
     * which Robolectric otherwise holds still.
     */
    private fun waitWhileTimeRuns(condition: () -> Boolean) = host.waitFor(30_000) {
        // Advances the main looper 20 ms per poll. Time moves only here, so a poll lets animations
        // and layout passes run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        condition()
    }

    /** Waits for the message [text] (a snackbar) on [a]. */
    private fun waitMessage(a: Activity, text: String) =
        check(waitWhileTimeRuns { shown(a).any { it.contains(text) } }) { "message \"$text\" not shown: ${host.describe(a)}\nstarted: ${shadowOf(host.app).peekNextStartedActivity()}\n${host.backend.requests().joinToString("\n")}" }

    /** The app has nothing under way: its busy indicator is gone (every busy-wrapped effect has ended). */
    private fun idle(a: Activity) = a.findViewById<View>(R.id.progress_bar)!!.visibility != View.VISIBLE

    /** The toolbar takes one tap a second: waits until a second has passed since [tappedAt]. */
    private fun afterThrottle(tappedAt: Long) = host.waitFor { System.currentTimeMillis() - tappedAt > 1100 }

    private fun requests(path: String) = host.backend.requests().filter { it.substringBefore('?').endsWith(path) }

    @Test
    fun detailsFromADeepLink_sectionsAnswersAndComments_andAnUnknownIssue() {
        val detail = open(1002, "Streetlight out at the corner")
        waitShown(detail, "Still dark tonight.")
        val seen = shown(detail)
        listOf("Acknowledged", "Oak Ave & 3rd St, Larkton", "Still dark tonight.", "Alice Morgan", "Comments (1)")
            .forEach { assertTrue("$it in $seen", it in seen) }
        assertFalse("an internal comment is not shown to a guest", seen.any { "Replacement bulb" in it })
        assertFalse("a comment without a photo tells no load error", "Unable to load the image." in seen)
        // The details are fetched once, not again for the sections.
        assertEquals(1, requests("/api/v2/issues/1002").size)

        // the citizen section opens on "show more": the questions and their answers
        detail.findViewById<View>(R.id.citizen_show_more)!!.performClick()
        waitShown(detail, "Pole number (on the tag)")
        val more = shown(detail)
        // A multiple-choice answer shows its choices joined by ", ".
        listOf("4471", "What is the light doing?", "Off at night", "School, Crosswalk").forEach { assertTrue("$it in $more", it in more) }
        assertFalse("a private answer is not shown", more.any { "555-0142" in it })

        // a link to an issue that does not exist: nothing to show, the error is told
        val missing = open(9999)
        // A missing issue gives no text to wait for, so a fixed second passes instead.
        host.settle(1000)
        // Asked once, with no retry after the error.
        assertEquals(1, requests("/api/v2/issues/9999").size)
        assertFalse(shown(missing).any { "Streetlight" in it })
    }

    @Test
    fun voteAndUnvoteFromTheDetails_signInEnforced() {
        val detail = open(1005, "Path lights flickering")
        // Keeps only the method of each vote request. For example, "POST /api/v2/issues/1005/vote"
        // becomes "POST".
        val votes = { requests("/api/v2/issues/1005/vote").map { it.substringBefore(' ') } }
        val voters = { host.backend.store().issue(1005).voterIds.map { host.backend.store().user(it).login } }
        assertFalse(detail.findViewById<CheckedTextView>(R.id.issue_detail_vote)!!.isChecked)
        // Signed out, the tap asks for sign-in first. The vote is sent after it.
        detail.findViewById<View>(R.id.issue_detail_vote)!!.performClick()
        // signed out: the app asks for a sign-in first, then votes
        assertEquals(Activity.RESULT_OK, host.signIn("alice"))
        check(host.waitFor(30_000) { votes() == listOf("POST") }) { host.backend.requests().joinToString("\n") }
        assertTrue("alice" in voters())

        // the sign-in's own reload of the issue races the vote's; the issue opened again shows the vote, a tap revokes it
        val again = open(1005, "Path lights flickering")
        val vote = again.findViewById<CheckedTextView>(R.id.issue_detail_vote)!!
        // Waits for both the checked vote and an idle screen, so the tap below acts on the loaded
        // state.
        check(host.waitFor(30_000) { vote.isChecked && idle(again) }) { host.describe(again) }
        vote.performClick()
        // Exactly POST then DELETE: one vote and one revoke, none repeated.
        check(waitWhileTimeRuns { votes() == listOf("POST", "DELETE") && !vote.isChecked && idle(again) }) { host.backend.requests().joinToString("\n") }
        assertFalse("alice" in voters())
    }

    /** The comment row on [a] whose text is [text]. */
    private fun commentRow(a: Activity, text: String): View {
        val rows = a.findViewById<ViewGroup>(R.id.dtl_comments_container)!!
        // first throws when no row matches. The comment test wraps this in runCatching to poll.
        return (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.cmt_comment_txt)?.text?.toString() == text }
    }

    @Test
    fun flagTheIssueAndAComment_anEmptyReasonIsDeclined() {
        val detail = open(1001, "Deep pothole in the right lane")
        waitShown(detail, "Thanks, a crew is scheduled for Thursday.")
        // Starts at 0, so the first flag waits no time for the throttle.
        var tapped = 0L
        fun flag(button: () -> View, reason: String) {
            afterThrottle(tapped)
            // The previous dialog is kept so that a still-showing old dialog is not taken for the
            // new one.
            val before = ShadowDialog.getLatestDialog()
            button().performClick()
            tapped = System.currentTimeMillis()
            check(host.waitFor(30_000) { ShadowDialog.getLatestDialog().let { it !== before && it?.isShowing == true } }) { host.describe(detail) }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.dialog_input)!!.setText(reason)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        // Each flag reads as "target targetId login: message". For example: "issue 1001 bob:
        // Offensive photo".
        val flags = { host.backend.store().flags().map { "${it.target} ${it.targetId} ${host.backend.store().user(it.userId).login}: ${it.message}" } }
        val accepted = detail.getString(R.string.flag_accepted)
        val issueFlag = { detail.findViewById<View>(R.id.issue_detail_flag)!! }

        flag(issueFlag, "Offensive photo")
        // The first flag asks for sign-in. The flag is sent once it returns.
        assertEquals(Activity.RESULT_OK, host.signIn("bob"))
        waitMessage(detail, accepted)
        assertEquals(listOf("issue 1001 bob: Offensive photo"), flags())

        // An empty reason is still sent, making two requests, but it is declined and stores no
        // flag.
        flag(issueFlag, "")
        waitMessage(detail, detail.getString(R.string.flag_declined))
        assertEquals(2, requests("/api/v2/issues/1001/flag").size)
        assertFalse(shown(detail).contains(accepted))

        // a comment: bob flags dana's reply; the comments are reloaded after it
        check(host.waitFor(30_000) { idle(detail) })
        val comment = host.backend.store().comments().first { it.text == "Thanks, a crew is scheduled for Thursday." }
        flag({ commentRow(detail, "Thanks, a crew is scheduled for Thursday.").findViewById<View>(R.id.flag_comment)!! }, "Not true")
        waitMessage(detail, accepted)
        // The issue's flag is kept and the empty one is absent.
        assertEquals(listOf("issue 1001 bob: Offensive photo", "comment ${comment.id} bob: Not true"), flags())
        assertEquals(1, requests("/api/v2/comments/${comment.id}/flag").size)
        check(host.waitFor(30_000) { requests("/api/v2/issues/1001/comments").isNotEmpty() }) { host.backend.requests().joinToString("\n") }
    }

    /** Plays the gallery: answers the app's image request with [files] (small PNGs written for the test). */
    private fun pickFromGallery(detail: Activity, vararg names: String) {
        val asked = shadowOf(detail).nextStartedActivityForResult
        checkNotNull(asked) { "no gallery asked for" }
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.action)
        shadowOf(host.app).nextStartedActivity // the system took it: the gallery, played here
        val uris = names.map { name ->
            val f = java.io.File(detail.filesDir, name)
            // Any valid image will do. PNG is lossless, so the quality value has no effect.
            val bmp = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
            f.outputStream().use { bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            Uri.fromFile(f)
        }
        // The first picked file goes in the data. With more than one, clipData holds them all in
        // order, starting with the first.
        val result = Intent().setData(uris.first())
        if (uris.size > 1) result.clipData = android.content.ClipData.newRawUri("", uris[0]).apply { uris.drop(1).forEach { addItem(android.content.ClipData.Item(it)) } }
        val instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(detail)
        // Paused around the result, as Android delivers it.
        shadowOf(detail).receiveResult(asked.intent, Activity.RESULT_OK, result)
        instrumentation.callActivityOnResume(detail)
        host.settle()
    }

    @Test
    fun commentWithTextAndGalleryPhotos_anEmptyCommentIsRefused() {
        val detail = open(1003, "Pothole by the bridge")
        val text = detail.findViewById<EditText>(R.id.dtl_addcomment_editext)!!
        val send = detail.findViewById<View>(R.id.dtl_addcomment_btn)!!
        text.requestFocus()
        host.settle(600)
        // With neither text nor photo, sending is disabled.
        assertFalse("nothing written, no photo: the comment cannot be sent", send.isEnabled)

        // a photo from the gallery, through the camera button's sheet
        detail.findViewById<View>(R.id.camera_button)!!.performClick()
        val sheet = com.google.android.material.bottomsheet.BottomSheetBehavior.from(detail.findViewById<View>(R.id.image_add_bottom_sheet)!!)
        // The sheet expands through an animation, so the clock has to run.
        check(waitWhileTimeRuns { sheet.state == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED })
        detail.findViewById<View>(R.id.bottom_sheet_gallery)!!.performClick()
        pickFromGallery(detail, "crack.png")
        // One upload per picked photo, and it happens before the comment is sent.
        check(host.waitFor(30_000) { requests("/api/v2/transient_files").size == 1 }) { host.describe(detail) + "\n" + host.backend.requests().joinToString("\n") }

        text.requestFocus()
        text.setText("It got wider after the rain.")
        // the send button waits for the upload to end
        check(host.waitFor(30_000) { send.isEnabled }) { host.describe(detail) + " / " + text.text + " / " + detail.supportFragmentManager.fragments }
        send.performClick()
        // The send asks for sign-in. The comment is posted as bob afterwards.
        assertEquals(Activity.RESULT_OK, host.signIn("bob"))
        // the comment in the list (the box keeps its text while it has the focus)
        check(host.waitFor { runCatching { commentRow(detail, "It got wider after the rain.") }.isSuccess }) { host.describe(detail) }
        assertTrue(host.texts(commentRow(detail, "It got wider after the rain.")).contains("Bob Lindqvist"))
        val posted = host.backend.store().comments().single { it.text == "It got wider after the rain." }
        assertEquals("bob", host.backend.store().user(posted.userId).login)
        assertEquals(1, posted.images.size)
        // Only POSTs are counted, because reloading the comments also hits this path.
        assertEquals(1, requests("/api/v2/issues/1003/comments").count { it.startsWith("POST") })
    }

    @Test
    fun photoFullScreen_theIssueOnAMap_andNavigation() {
        val detail = open(1001, "Deep pothole in the right lane")
        // The pager is waited on until it is shown and holds at least one page.
        check(host.waitFor { detail.findViewById<View>(R.id.viewpager)?.let { it.isShown && (it as androidx.viewpager.widget.ViewPager).childCount > 0 } == true })
        val pager = detail.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager)!!
        pager.getChildAt(0).performClick()
        check(host.waitFor { detail.supportFragmentManager.fragments.any { it is ImageViewerFrag } }) { host.describe(detail) }

        // Back closes the full-screen photo and returns to the details.
        detail.onBackPressed()
        host.settle()
        detail.findViewById<View>(R.id.location_button)!!.performClick()
        check(host.waitFor { detail.supportFragmentManager.fragments.any { it is IssueDetailsMapFrag } }) { host.describe(detail) }

        // navigate there: a tap on the marker's info window hands the place to the Maps app
        val map = detail.supportFragmentManager.fragments.first { it is IssueDetailsMapFrag }
        var window: View? = null
        // The info window appears only once the map and its marker are laid out, so it is searched
        // for until found.
        check(host.waitFor(30_000) { window = infoWindow(map.requireView(), "Deep pothole in the right lane"); window != null }) { host.describe(detail) }
        window!!.performClick()
        var navigation: Intent? = null
        // nextStartedActivity is null until the app starts one, so it is polled.
        check(host.waitFor(30_000) { shadowOf(host.app).nextStartedActivity?.also { navigation = it } != null }) { host.describe(detail) }
        val issue = host.backend.store().issue(1001)
        assertEquals(Intent.ACTION_VIEW, navigation!!.action)
        assertEquals("com.google.android.apps.maps", navigation!!.`package`)
        // The Maps app gets the issue's own coordinates as "lat,lng".
        assertEquals("google.navigation:q=${issue.lat},${issue.lng}", navigation!!.dataString)
    }

    /** The clickable view of the info window whose title is [title], within [root]. */
    private fun infoWindow(root: View, title: String): View? {
        // Only a shown TextView matches, so hidden copies of the title are skipped.
        if (root is TextView && root.isShown && root.text.toString() == title) {
            var v: View? = root
            // Climbs to the nearest ancestor with a click listener. Returns null if there is none.
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            return v
        }
        // Depth-first. The first match in child order wins.
        return (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { infoWindow(g.getChildAt(it), title) } }
    }
}
