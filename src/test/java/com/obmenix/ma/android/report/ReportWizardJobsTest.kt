package com.obmenix.ma.android.report

import android.Manifest
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.libraries.places.api.net.GeocoderPlacesClient
import com.obmenix.ma.android.ObmenixActivity
import com.obmenix.ma.android.R
import com.obmenix.ma.android.host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ReportWizardJobsTest {

    private val host = AppHost()
    private val store get() = host.backend.store()

    @After
    fun tearDown() = host.shutdown()

    // ------------------------------------------------------------------ the host's part: device position, geocoder

    private fun placeDevice(lat: Double, lng: Double, street: String) {
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = host.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val loc = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis(); accuracy = 5f }
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(loc)
        shadowOf(GeocoderPlacesClient.geocoder(host.app)).setFromLocation(listOf(address(lat, lng, street)))
    }

    private fun address(lat: Double, lng: Double, street: String) = Address(Locale.US).apply {
        latitude = lat; longitude = lng
        setAddressLine(0, "$street, Larkton, PA 17000")
        subThoroughfare = street.substringBefore(' ')
        thoroughfare = street.substringAfter(' ')
        locality = "Larkton"; adminArea = "PA"; postalCode = "17000"; countryName = "United States"; countryCode = "US"
    }

    // ------------------------------------------------------------------ looking at and touching the wizard

    private inline fun <reified F : Fragment> ReportActivity.step(): View =
        supportFragmentManager.fragments.filterIsInstance<F>().first().requireView()

    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    private fun withText(root: View, text: String): View? =
        views(root).firstOrNull { it.isShown && it is TextView && it.text.toString() == text }

    private fun tap(root: View, text: String) {
        check(host.waitFor { withText(root, text) != null }) { "no \"$text\" in ${host.texts(root)}" }
        // a touch on the text lands on the nearest view that takes clicks
        var target: View = withText(root, text)!!
        while (!target.hasOnClickListeners() && target !== root && target.parent is View) target = target.parent as View
        target.performClick()
        host.settle()
    }

    private fun ReportActivity.title() = supportActionBar?.title?.toString()

    private fun ReportActivity.waitForStep(titleId: Int) =
        check(host.waitFor { title() == getString(titleId) }) { "not on ${getString(titleId)}: ${host.describe(this)}" }

    /** The field (question_layout) whose label is [label]. */
    private fun field(root: View, label: String): View =
        views(root).first { it is TextView && it.id == R.id.q_label && it.text.toString() == label }.parent as View

    private fun typeInto(root: View, label: String, text: String) {
        val edit = views(field(root, label)).filterIsInstance<EditText>().first()
        edit.requestFocus()
        edit.setText(text)
        host.settle(1300) // the field reports its text a second after the last keystroke
        edit.clearFocus()
    }

    /** Taps the step's shown "next" control (the step's own next button, or a text one). */
    private fun nextOn(root: View) {
        val next = views(root).first { v ->
            v.isShown && v.id != View.NO_ID && runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()
                .let { it == "next_button" || it?.endsWith("NextButton") == true }
        }
        next.performClick()
        host.settle()
    }

    private fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    private fun openReportTab(): ReportActivity {
        val main = host.launch(until = ObmenixActivity::class.java)
        host.settle(1000)
        main.findViewById<View>(R.id.bottombar_report).performClick()
        return host.follow() as ReportActivity
    }

    private fun posts(path: String) = host.backend.requests().count { it.startsWith("POST /$path") }

    /** Report tab → location (the device's position, confirmed) → [category] → photos skipped → the details step. */
    private fun toDetails(category: String): Pair<ReportActivity, View> {
        placeDevice(40.2150, -76.7080, "40 Birch Rd")
        val report = openReportTab()
        report.waitForStep(R.string.report_step_one_title)
        val location = report.step<LocationStep>()
        tap(location, report.getString(R.string.report_stepper_confirm_location))
        report.waitForStep(R.string.report_step_two_title)
        tap(report.step<RequestCategoryStep>(), category)
        report.waitForStep(R.string.report_step_four_title)
        nextOn(report.step<ImageStep>())
        report.waitForStep(R.string.report_step_five_title)
        return report to report.step<DetailsStep>()
    }

    private fun spinner(details: View, label: String) = views(field(details, label)).filterIsInstance<Spinner>().first()

    private fun fieldTexts(details: View, label: String) = host.texts(field(details, label))

    @Test
    fun reportTab_signedIn_streetlight_everyFieldType_created_showsTheNewIssue() {
        val (report, details) = toDetails("Streetlight Out")
        typeInto(details, "Description", "Dark since Tuesday, the whole block is unlit")
        typeInto(details, "Pole number (on the tag)", "4472")
        spinner(details, "What is the light doing?").setSelection(2)
        tap(details, "School")
        tap(details, "Bus stop")
        val noticed = views(field(details, "When did you notice it?")).filterIsInstance<android.widget.ImageButton>()
        noticed[0].performClick()
        host.settle()
        (latestDialog() as DatePickerDialog).apply { updateDate(2026, 11, 8); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        noticed[1].performClick()
        host.settle()
        (latestDialog() as TimePickerDialog).apply { updateTime(21, 30); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        typeInto(details, "Phone number (only staff see it)", "555-0199")
        assertTrue(host.texts(details).contains("If a pole is down or wires are exposed, call 911 first."))
        nextOn(details)

        report.waitForStep(R.string.report_step_six_title)
        val identity = report.step<PersonalInformationStep>()
        identity.findViewById<View>(R.id.signinButton).performClick()
        assertEquals(android.app.Activity.RESULT_OK, host.signIn("alice"))
        tap(identity, "Submit as Alice Morgan")
        check(host.waitFor { posts("api/v2/issues") == 1 && latestDialog()?.isShowing == true }) { host.describe(report) }

        val created = store.issues().maxBy { it.id }
        assertEquals(12, created.requestTypeId)
        assertEquals(store.user("alice").id, created.reporterId)
        assertEquals("Dark since Tuesday, the whole block is unlit", created.description)
        assertEquals("40 Birch Rd, Larkton, PA 17000", created.address)
        assertEquals(listOf("4472"), created.answers["pole_number"])
        assertEquals(listOf("flickering"), created.answers["light_state"])
        assertEquals(setOf("school", "bus_stop"), created.answers["nearby"]!!.toSet())
        assertTrue(created.answers["noticed_at"]!!.single().startsWith("2026-12-08T21:30"))
        assertEquals(listOf("555-0199"), created.answers["contact_phone"])

        val dialog = latestDialog()!!
        assertTrue(host.texts(dialog.window!!.decorView).contains("Your report was sent to City of Larkton."))
        tap(dialog.window!!.decorView, "View Request")
        val detail = host.follow()!!
        check(host.waitFor { host.texts(detail.window.decorView).contains("Dark since Tuesday, the whole block is unlit") }) { host.describe(detail) }
        assertEquals("IssueDetailActivity", detail.javaClass.simpleName)
        assertTrue(report.isFinishing)
    }

    @Test
    fun requiredFieldRefusedBeforeSubmit_serverValidationErrorShownOnItsField() {
        val (report, details) = toDetails("Pothole")
        val before = store.issues().size
        nextOn(details) // the size is required and still unanswered
        check(host.waitFor { fieldTexts(details, "How big is it?").contains("How big is it? is required.") }) { host.texts(details).toString() }
        assertEquals(report.getString(R.string.report_step_five_title), report.title())

        spinner(details, "How big is it?").setSelection(1)
        host.settle()
        nextOn(details)
        report.waitForStep(R.string.report_step_six_title)
        // meanwhile the city starts to require what the user left out
        store.requestType(11).questions.first { it.key == "description" }.required = true
        report.step<PersonalInformationStep>().findViewById<View>(R.id.asGuestButton).performClick()
        check(host.waitFor { posts("api/v2/issues") == 1 && report.title() == report.getString(R.string.report_step_five_title) }) { host.describe(report) }
        check(host.waitFor { fieldTexts(details, "Description").contains("can't be blank") }) { host.texts(details).toString() }
        assertEquals(before, store.issues().size)
    }

    @Test
    fun guestWithRecaptcha_waterLeak_moderated() {
        val (report, details) = toDetails("Water Leak")
        typeInto(details, "Description", "Water bubbling up between the paving stones")
        spinner(details, "Where is the water coming from?").setSelection(2)
        host.settle()
        nextOn(details)
        report.waitForStep(R.string.report_step_six_title)
        val identity = report.step<PersonalInformationStep>()
        identity.findViewById<View>(R.id.asGuestButton).performClick()
        check(host.waitFor { posts("api/v2/issues") == 1 && latestDialog()?.isShowing == true }) { host.describe(report) }
        val leak = store.issues().maxBy { it.id }
        assertEquals(13, leak.requestTypeId)
        assertEquals(null, leak.reporterId)
        assertTrue(leak.moderated)
        assertEquals(listOf("sidewalk"), leak.answers["leak_location"])
        assertEquals("Water bubbling up between the paving stones", leak.description)
        assertTrue(host.texts(latestDialog()!!.window!!.decorView).contains(report.getString(R.string.rpt_accepted_title)))
    }

    @Test
    fun leavingKeepsTheDraft_reopeningOffersKeepOrStartNew() {
        placeDevice(40.2150, -76.7080, "40 Birch Rd")
        val main = host.launch(until = ObmenixActivity::class.java)
        host.settle(1000)
        fun reopen(): Pair<android.content.Intent, ReportActivity> {
            main.findViewById<View>(R.id.bottombar_report).performClick()
            var started: android.content.Intent? = null
            check(host.waitFor { shadowOf(host.app).nextStartedActivity?.also { started = it } != null })
            return started!! to host.start(started!!) as ReportActivity
        }
        fun leave(intent: android.content.Intent, report: ReportActivity) {
            report.findViewById<View>(R.id.cancelReportButton).performClick()
            check(host.waitFor { report.isFinishing }) { host.describe(report) }
            shadowOf(main).receiveResult(intent, shadowOf(report).resultCode, null)
            host.settle()
        }
        var (intent, report) = reopen()
        tap(report.step<LocationStep>(), report.getString(R.string.report_stepper_confirm_location))
        report.waitForStep(R.string.report_step_two_title)
        tap(report.step<RequestCategoryStep>(), "Pothole")
        report.waitForStep(R.string.report_step_four_title)
        leave(intent, report)
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(report).resultCode)
        assertTrue(host.texts(main.window.decorView).contains(main.getString(R.string.draft_saved)))

        reopen().also { intent = it.first; report = it.second }
        check(host.waitFor { latestDialog()?.isShowing == true }) { host.describe(report) }
        tap(latestDialog()!!.window!!.decorView, report.getString(R.string.rpt_draft_keep))
        check(host.waitFor { report.findViewById<TextView>(R.id.report_category).text.toString() == "Pothole" }) { host.describe(report) }
        leave(intent, report)

        reopen().also { intent = it.first; report = it.second }
        check(host.waitFor { latestDialog()?.isShowing == true }) { host.describe(report) }
        tap(latestDialog()!!.window!!.decorView, report.getString(R.string.rpt_draft_new))
        check(host.waitFor { report.findViewById<TextView>(R.id.report_category).text.toString() != "Pothole" && "Pothole" in host.texts(report.step<RequestCategoryStep>()) }) { host.describe(report) }
    }

    @Test
    fun deepLinkReport_opensTheWizard() {
        placeDevice(40.2150, -76.7080, "40 Birch Rd")
        val link = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://app.example/report"))
        val report = host.launch(link, until = ReportActivity::class.java) as ReportActivity
        report.waitForStep(R.string.report_step_one_title)
        check(host.waitFor { withText(report.step<LocationStep>(), report.getString(R.string.report_stepper_confirm_location)) != null }) { host.describe(report) }
        assertTrue(host.texts(report.window.decorView).contains("40 Birch Rd, Larkton, PA 17000"))
    }

}
