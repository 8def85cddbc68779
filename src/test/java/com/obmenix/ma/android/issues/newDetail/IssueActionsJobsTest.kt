package com.obmenix.ma.android.issues.newDetail

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.obmenix.base.membership.MembershipActivity
import com.obmenix.ma.android.R
import com.obmenix.ma.android.checkLabelled
import com.obmenix.ma.android.tap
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
import org.robolectric.shadows.ShadowDialog

/** Sharing, the CRM link and the staff's actions on an issue, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class IssueActionsJobsTest {

    private val host = AppHost()

    @After
    fun tearDown() = host.shutdown()

    private fun open(id: Int, summary: String): IssueDetailActivity {
        val detail = host.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/issues/$id")),
            IssueDetailActivity::class.java) as IssueDetailActivity
        waitShown(detail, summary)
        return detail
    }

    private fun shown(a: Activity) = host.texts(a.window.decorView)

    private fun waitShown(a: Activity, text: String) =
        check(host.waitFor { shown(a).any { it.contains(text) } }) { "\"$text\" not shown: ${host.describe(a)}" }

    private fun requests(path: String) = host.backend.requests().filter { it.substringBefore('?').endsWith(path) }

    private fun log() = host.backend.requests().joinToString("\n")


    /** Signs in from the screen's menu as staff [login], acting for [org]; the issue is then shown in the organisation's view. */
    private fun signInAsStaff(detail: IssueDetailActivity, login: String, org: String, id: Int) {
        detail.onOptionsItemSelected(RoboMenuItem(R.id.menu_login))
        assertEquals(Activity.RESULT_OK, host.signIn(login))
        val picker = host.follow() as MembershipActivity
        check(host.waitFor { shown(picker).contains(org) }) { host.describe(picker) }
        tap(picker.window.decorView, org)
        check(host.waitFor { picker.isFinishing })
        check(host.waitFor { requests("/issues/$id").any { it.contains("/organizations/") } }) { log() }
        host.settle(500)
    }

    @Test
    fun shareTheIssueThroughAnInstalledApp() {
        val mail = ComponentName("org.example.mail", "org.example.mail.ComposeActivity")
        shadowOf(host.app.packageManager).addActivityIfNotPresent(mail)
        shadowOf(host.app.packageManager).addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SEND).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataType("text/plain")
        })
        val detail = open(1001, "Deep pothole in the right lane")
        detail.findViewById<View>(R.id.issue_detail_share)!!.performClick()
        check(host.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val sheet = ShadowDialog.getLatestDialog()!!
        val items = host.texts(sheet.window!!.decorView)
        assertTrue(items.toString(), "ComposeActivity" in items || items.any { "mail" in it.lowercase() })
        tap(sheet.window!!.decorView, items.first { it == "ComposeActivity" || "mail" in it.lowercase() })
        val sent = shadowOf(host.app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals(mail, sent.component)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!, sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("1001"))
    }

    @Test
    fun openTheIssueInTheCrm_onlyForStaff() {
        val detail = open(1002, "Streetlight out at the corner")
        assertFalse("a guest has no CRM link", detail.findViewById<View>(R.id.issue_detail_crm)!!.isShown)
        signInAsStaff(detail, "sam", "City of Larkton", 1002)
        val crm = detail.findViewById<View>(R.id.issue_detail_crm)!!
        check(host.waitFor { crm.isShown })
        crm.performClick()
        host.settle()
        val opened = shadowOf(host.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(host.backend.url() + "crm/issues/1002", opened.dataString)
    }

    @Test
    fun setAndClearTheDueDate() {
        val detail = open(1001, "Deep pothole in the right lane")
        signInAsStaff(detail, "sam", "City of Larkton", 1001)
        val due = detail.findViewById<TextView>(R.id.due_date_text)!!
        detail.findViewById<View>(R.id.due_date_button)!!.performClick()
        check(host.waitFor { ShadowDialog.getLatestDialog() is DatePickerDialog })
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2027, 2, 14)
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        check(host.waitFor { requests("/issues/1001/due_at").size == 1 }) { log() }
        check(host.waitFor { due.text.contains("14") && due.text.contains("27") }) { due.text.toString() }

        host.settle(1200)
        detail.findViewById<View>(R.id.due_date_button)!!.performLongClick()
        check(host.waitFor { requests("/issues/1001/due_at").size == 2 }) { log() }
        check(host.waitFor { due.text.toString() == detail.getString(R.string.none) }) { due.text.toString() }
    }

    @Test
    fun assignToSomeoneInPublic_thenToNoOneInternally() {
        val detail = open(1001, "Deep pothole in the right lane")
        signInAsStaff(detail, "sam", "City of Larkton", 1001)
        // the details' view is new after each assignment
        fun assignee() = detail.findViewById<TextView>(R.id.assignee_text)?.takeIf { it.isShown }?.text?.toString()
        detail.findViewById<View>(R.id.gov_show_more)!!.performClick() // the staff's section opens on "show more"
        check(host.waitFor { assignee() == detail.getString(R.string.unassigned) }) { host.describe(detail) }
        host.checkLabelled(detail.window.decorView)

        fun assign(name: String, visibility: Int) {
            host.settle(1200)
            detail.findViewById<View>(R.id.assignee_button)!!.performClick()
            var list: View? = null
            check(host.waitFor {
                list = detail.supportFragmentManager.fragments.firstOrNull { it is com.obmenix.base.assignment.AssignmentFragment }?.view
                list?.let { name in host.texts(it) } == true
            }) { host.describe(detail) }
            tap(list!!, name)
            check(host.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }) { host.describe(detail) }
            host.settle(500)
            host.checkLabelled(ShadowDialog.getLatestDialog()!!.window!!.decorView)
            ShadowDialog.getLatestDialog()!!.findViewById<View>(visibility)!!.performClick()
        }
        assign("Dana Reyes", R.id.assignment_visibility_public)
        check(host.waitFor { requests("/issues/1001/assignment").size == 1 }) { log() }
        check(host.waitFor { assignee() == "Dana Reyes" }) { host.describe(detail) }

        assign(detail.getString(R.string.unassigned), R.id.assignment_visibility_internal)
        check(host.waitFor { requests("/issues/1001/assignment").size == 2 }) { log() }
        check(host.waitFor { assignee() == detail.getString(R.string.unassigned) }) { host.describe(detail) }
    }

    @Test
    fun twoQuickTapsOnTheAssignees_thenTurningTheScreen_thenAssigning() {
        var detail = open(1001, "Deep pothole in the right lane")
        signInAsStaff(detail, "sam", "City of Larkton", 1001)
        detail.findViewById<View>(R.id.gov_show_more)!!.performClick()
        host.settle(1200)
        fun list(): View? = detail.supportFragmentManager.fragments
            .firstOrNull { it is com.obmenix.base.assignment.AssignmentFragment }?.view?.takeIf { "Sam Okafor" in host.texts(it) }
        fun sheets() = ShadowDialog.getShownDialogs().filter { it.isShowing }
        detail.findViewById<View>(R.id.assignee_button)!!.performClick()
        check(host.waitFor { list() != null }) { host.describe(detail) }
        tap(list()!!, "Dana Reyes")
        tap(list()!!, "Sam Okafor")
        check(host.waitFor { sheets().size == 1 }) { host.describe(detail) }
        host.settle(500)

        // turning the screen closes the sheet and offers every assignee again
        detail = host.recreate(detail) as IssueDetailActivity
        check(host.waitFor { list() != null && sheets().isEmpty() }) { host.describe(detail) }
        tap(list()!!, "Dana Reyes")
        check(host.waitFor { sheets().size == 1 }) { host.describe(detail) }
        host.settle(500)
        sheets().single().findViewById<View>(R.id.assignment_visibility_public)!!.performClick()
        check(host.waitFor { requests("/issues/1001/assignment").size == 1 }) { log() }
        check(host.waitFor { sheets().isEmpty() }) { host.describe(detail) }
    }

    @Test
    fun acknowledgeWithAComment() {
        val detail = open(1001, "Deep pothole in the right lane")
        signInAsStaff(detail, "sam", "City of Larkton", 1001)
        val text = detail.findViewById<EditText>(R.id.dtl_addcomment_editext)!!
        text.requestFocus()
        host.settle(600)
        host.checkLabelled(detail.window.decorView)
        detail.findViewById<View>(R.id.status_change_button)!!.performClick()
        host.settle(500)
        tap(detail.findViewById(R.id.bottom_sheet_status_container)!!, "Acknowledged")
        host.settle(500)
        text.requestFocus()
        text.setText("A crew will look at it this week.")
        val send = detail.findViewById<View>(R.id.dtl_addcomment_btn)!!
        check(host.waitFor { send.isEnabled })
        send.performClick()
        check(host.waitFor { requests("/api/v2/issues/1001/acknowledge").size == 1 }) { log() }
        waitShown(detail, "Comments (3)")
        assertTrue(shown(detail).contains("A crew will look at it this week."))
        assertTrue(host.describe(detail), shown(detail).contains("Acknowledged"))
    }

    @Test
    fun internalCommentFromACannedReply() {
        val detail = open(1002, "Streetlight out at the corner")
        signInAsStaff(detail, "sam", "City of Larkton", 1002)
        waitShown(detail, "Replacement bulb ordered.") // the internal comments are shown to staff
        val text = detail.findViewById<EditText>(R.id.dtl_addcomment_editext)!!
        text.requestFocus()
        host.settle(600)
        detail.findViewById<View>(R.id.internal_comment_tab)!!.performClick()
        host.settle(300)
        detail.findViewById<View>(R.id.canned_message_tab)!!.performClick()
        check(host.waitFor { requests("/canned_messages").isNotEmpty() && shown(detail).contains("Scheduled") }) { host.describe(detail) + "\n" + log() }
        tap(detail.window.decorView, "Scheduled")
        // back on the details (a new view): the reply is in the internal comment's text
        fun edit() = detail.findViewById<EditText>(R.id.dtl_addcomment_editext)
        check(host.waitFor { edit()?.let { it.isShown && it.text.toString() == "A crew has been scheduled to look at this." } == true }) { host.describe(detail) }
        val send = detail.findViewById<View>(R.id.dtl_addcomment_btn)!!
        check(host.waitFor { send.isEnabled })
        send.performClick()
        check(host.waitFor { requests("/issues/1002/internal_comments").size == 1 }) { log() }
        waitShown(detail, "Comments (3)")
        val posted = host.backend.store().comments().single { it.text == "A crew has been scheduled to look at this." }
        assertTrue(posted.internal)
        assertEquals("sam", host.backend.store().user(posted.userId).login)
    }
}
