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
import com.obmenix.ma.android.ObmenixActivity
import com.obmenix.ma.android.R
import com.obmenix.ma.android.checkLabelled
import com.obmenix.ma.android.host.AppHost
import org.junit.After
import org.junit.Before
import android.location.Geocoder
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/**
 * The device's geocoder, played for the tests: it knows the addresses in [book]; reverse geocoding answers the nearest
 * first, a search answers those whose address line holds the query.
 */
@Implements(Geocoder::class)
class AddressBookGeocoder {
    companion object {
        /**
         * Shared by every shadow instance and cleared before each test, because statics outlive a
         * test. The copy-on-write lists may be read while the geocoder appends from another
         * thread.
         */
        val book = java.util.concurrent.CopyOnWriteArrayList<Address>()
        val searched = java.util.concurrent.CopyOnWriteArrayList<String>()
    }

    @Implementation
    fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> = book.sortedBy {
        // distanceBetween writes the distance in metres into d[0].
        val d = FloatArray(1); Location.distanceBetween(lat, lng, it.latitude, it.longitude, d); d[0]
    }.take(max)

    @Implementation
    fun getFromLocation(lat: Double, lng: Double, max: Int, listener: Geocoder.GeocodeListener) =
        listener.onGeocode(getFromLocation(lat, lng, max))

    @Implementation
    fun getFromLocationName(name: String, max: Int, listener: Geocoder.GeocodeListener) =
        searched.add(name).let { listener.onGeocode(book.filter { it.getAddressLine(0).contains(name, ignoreCase = true) }.take(max)) }
}

/** The sharing app's (a gallery's) content provider: its content:// uris are JPEGs (their bytes: see photo()). */
class GalleryProvider : android.content.ContentProvider() {
    override fun onCreate() = true
    /**
     * Only the type is answered here. The bytes come from the stream supplier that photo()
     * registers.
     */
    override fun getType(uri: android.net.Uri) = "image/jpeg"
    override fun query(uri: android.net.Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): android.database.Cursor? = null
    override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null
    override fun delete(uri: android.net.Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: android.net.Uri, v: android.content.ContentValues?, s: String?, a: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AddressBookGeocoder::class])
class ReportWizardJobsTest {

    private val host = AppHost()
    private val store get() = host.backend.store()

    /**
     * Clears the static book and log, so addresses from an earlier test aren't found.
     */
    @Before
    fun forgetAddresses() = AddressBookGeocoder.run { book.clear(); searched.clear() }

    @After
    fun tearDown() = host.shutdown()

    // ------------------------------------------------------------------ the host's part: device position, geocoder

    private fun placeDevice(lat: Double, lng: Double, street: String) {
        // Permissions are granted before the position is simulated, so the location requests are
        // allowed.
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = host.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Timestamped now with 5 m accuracy, so the fix looks current and precise.
        val loc = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis(); accuracy = 5f }
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(loc)
        // An address at the very same point, so reverse geocoding answers it first.
        AddressBookGeocoder.book += address(lat, lng, street)
    }

    private fun address(lat: Double, lng: Double, street: String) = Address(Locale.US).apply {
        latitude = lat; longitude = lng
        // "40 Birch Rd" gives the line "40 Birch Rd, Larkton, PA 17000", subThoroughfare "40" and
        // thoroughfare "Birch Rd".
        setAddressLine(0, "$street, Larkton, PA 17000")
        subThoroughfare = street.substringBefore(' ')
        thoroughfare = street.substringAfter(' ')
        locality = "Larkton"; adminArea = "PA"; postalCode = "17000"; countryName = "United States"; countryCode = "US"
    }

    // ------------------------------------------------------------------ looking at and touching the wizard

    private inline fun <reified F : Fragment> ReportActivity.step(): View =
        supportFragmentManager.fragments.filterIsInstance<F>().first().requireView()

    /**
     * Depth-first, each group before its children. Hidden views are included, so callers filter on
     * isShown.
     */
    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    /**
     * An exact, shown match. A view that contains the text only in part doesn't count.
     */
    private fun withText(root: View, text: String): View? =
        views(root).firstOrNull { it.isShown && it is TextView && it.text.toString() == text }

    private fun tap(root: View, text: String) {
        check(host.waitFor { withText(root, text) != null }) { "no \"$text\" in ${host.texts(root)}" }
        // a touch on the text lands on the nearest view that takes clicks
        var target: View = withText(root, text)!!
        // Climbs to the first ancestor with a click listener, but never above root.
        while (!target.hasOnClickListeners() && target !== root && target.parent is View) target = target.parent as View
        target.performClick()
        host.settle()
    }

    private fun ReportActivity.title() = supportActionBar?.title?.toString()

    private fun ReportActivity.waitForStep(titleId: Int) {
        // A step counts as reached when the action bar's title equals the step's title.
        check(host.waitFor { title() == getString(titleId) }) { "not on ${getString(titleId)}: ${host.describe(this)}" }
        // the geocoder's "powered by", a field's "not public" and its count of characters, once the code has them
        host.checkLabelled(window.decorView, R.id.report_attribution, R.id.q_text_visibility, R.id.q_text_hints)
    }

    /** The field (question_layout) whose label is [label]. */
    private fun field(root: View, label: String): View =
        views(root).first { it is TextView && it.id == R.id.q_label && it.text.toString() == label }.parent as View

    private fun typeInto(root: View, label: String, text: String) {
        // Takes the first EditText inside the field whose label matches.
        val edit = views(field(root, label)).filterIsInstance<EditText>().first()
        edit.requestFocus()
        edit.setText(text)
        // The settle must outlast the one-second delay after typing, or the answer is never
        // reported.
        host.settle(1300) // the field reports its text a second after the last keystroke
        edit.clearFocus()
    }

    /** Taps the step's shown "next" control (the step's own next button, or a text one). */
    private fun nextOn(root: View) {
        // Takes the first shown view whose id name is "next_button" or ends in "NextButton".
        // runCatching skips ids that have no resource name.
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
        // Gives the main screen time to settle before the Report tab is tapped.
        host.settle(1000)
        main.findViewById<View>(R.id.bottombar_report).performClick()
        return host.follow() as ReportActivity
    }

    /**
     * A count rather than any(), so the checks for exactly one catch a repeated submit.
     */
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
        // No photos: next is tapped on the photo step.
        nextOn(report.step<ImageStep>())
        report.waitForStep(R.string.report_step_five_title)
        return report to report.step<DetailsStep>()
    }

    /** Details done → the identity step: signs in as [login] and submits as [name]; the issue the server created. */
    private fun submitSignedIn(report: ReportActivity, details: View, login: String, name: String): backend.Store.Issue {
        nextOn(details)
        report.waitForStep(R.string.report_step_six_title)
        val identity = report.step<PersonalInformationStep>()
        identity.findViewById<View>(R.id.signinButton).performClick()
        assertEquals(android.app.Activity.RESULT_OK, host.signIn(login))
        tap(identity, "Submit as $name")
        // One POST and a shown dialog mean the server took the issue and the app answered it.
        check(host.waitFor { posts("api/v2/issues") == 1 && latestDialog()?.isShowing == true }) { host.describe(report) }
        // The highest id is the issue just created.
        return store.issues().maxBy { it.id }
    }

    private fun spinner(details: View, label: String) = views(field(details, label)).filterIsInstance<Spinner>().first()

    private fun fieldTexts(details: View, label: String) = host.texts(field(details, label))

    @Test
    fun reportTab_signedIn_streetlight_everyFieldType_created_showsTheNewIssue() {
        val (report, details) = toDetails("Streetlight Out")
        typeInto(details, "Description", "Dark since Tuesday, the whole block is unlit")
        typeInto(details, "Pole number (on the tag)", "4472")
        // Position 2 of this spinner is answered as "flickering", as the check below expects.
        spinner(details, "What is the light doing?").setSelection(2)
        tap(details, "School")
        tap(details, "Bus stop")
        val noticed = views(field(details, "When did you notice it?")).filterIsInstance<android.widget.ImageButton>()
        // The first image button opens the date picker and the second the time picker. Months are
        // zero-based, so 11 is December, which the noticed_at check expects.
        noticed[0].performClick()
        host.settle()
        (latestDialog() as DatePickerDialog).apply { updateDate(2026, 11, 8); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        noticed[1].performClick()
        host.settle()
        (latestDialog() as TimePickerDialog).apply { updateTime(21, 30); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        typeInto(details, "Phone number (only staff see it)", "555-0199")
        assertTrue(host.texts(details).contains("If a pole is down or wires are exposed, call 911 first."))
        val created = submitSignedIn(report, details, "alice", "Alice Morgan")
        assertEquals(12, created.requestTypeId)
        assertEquals(store.user("alice").id, created.reporterId)
        assertEquals("Dark since Tuesday, the whole block is unlit", created.description)
        assertEquals("40 Birch Rd, Larkton, PA 17000", created.address)
        assertEquals(listOf("4472"), created.answers["pole_number"])
        assertEquals(listOf("flickering"), created.answers["light_state"])
        // Compared as a set, because the order of checked boxes isn't part of the answer.
        assertEquals(setOf("school", "bus_stop"), created.answers["nearby"]!!.toSet())
        assertTrue(created.answers["noticed_at"]!!.single().startsWith("2026-12-08T21:30"))
        assertEquals(listOf("555-0199"), created.answers["contact_phone"])

        val dialog = latestDialog()!!
        assertTrue(host.texts(dialog.window!!.decorView).contains("Your report was sent to City of Larkton."))
        tap(dialog.window!!.decorView, "View Request")
        val detail = host.follow()!!
        check(host.waitFor { host.texts(detail.window.decorView).contains("Dark since Tuesday, the whole block is unlit") }) { host.describe(detail) }
        assertEquals("IssueDetailActivity", detail.javaClass.simpleName)
        // Opening the new issue also finishes the wizard.
        assertTrue(report.isFinishing)
    }

    @Test
    fun requiredFieldRefusedBeforeSubmit_serverValidationErrorShownOnItsField() {
        val (report, details) = toDetails("Pothole")
        val before = store.issues().size
        // Missing answers are refused in the app, before any request, with "<label> is required."
        nextOn(details) // the size is required and still unanswered
        check(host.waitFor { fieldTexts(details, "How big is it?").contains("How big is it? is required.") }) { host.texts(details).toString() }
        assertEquals(report.getString(R.string.report_step_five_title), report.title())

        spinner(details, "How big is it?").setSelection(1)
        host.settle()
        nextOn(details)
        report.waitForStep(R.string.report_step_six_title)
        // meanwhile the city starts to require what the user left out
        store.requestType(11).questions.first { it.key == "description" }.required = true
        // Submitting now fails on the server. The wizard goes back to the details step and shows
        // the error on the field, and no issue is stored.
        report.step<PersonalInformationStep>().findViewById<View>(R.id.asGuestButton).performClick()
        // The refused submit still counts as one POST.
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
        // A guest's report is held for moderation and has no reporter.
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
            // nextStartedActivity pops the queue, so the intent is kept to start it and to route
            // its result back.
            check(host.waitFor { shadowOf(host.app).nextStartedActivity?.also { started = it } != null })
            return started!! to host.start(started!!) as ReportActivity
        }
        fun leave(intent: android.content.Intent, report: ReportActivity) {
            report.findViewById<View>(R.id.cancelReportButton).performClick()
            check(host.waitFor { report.isFinishing }) { host.describe(report) }
            // Hands the wizard's result code to the main screen by hand. The "draft saved" text
            // depends on it.
            shadowOf(main).receiveResult(intent, shadowOf(report).resultCode, null)
            host.settle()
        }
        var (intent, report) = reopen()
        tap(report.step<LocationStep>(), report.getString(R.string.report_stepper_confirm_location))
        report.waitForStep(R.string.report_step_two_title)
        tap(report.step<RequestCategoryStep>(), "Pothole")
        report.waitForStep(R.string.report_step_four_title)
        leave(intent, report)
        // Leaving by cancel gives RESULT_CANCELED, but the draft is still kept.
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
        // A new draft clears the category, and the category list is offered again.
        check(host.waitFor { report.findViewById<TextView>(R.id.report_category).text.toString() != "Pothole" && "Pothole" in host.texts(report.step<RequestCategoryStep>()) }) { host.describe(report) }
    }

    @Test
    fun deepLinkReport_opensTheWizard() {
        placeDevice(40.2150, -76.7080, "40 Birch Rd")
        // A view intent for the /report path opens the wizard straight away.
        val link = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://app.example/report"))
        val report = host.launch(link, until = ReportActivity::class.java) as ReportActivity
        report.waitForStep(R.string.report_step_one_title)
        check(host.waitFor { withText(report.step<LocationStep>(), report.getString(R.string.report_stepper_confirm_location)) != null }) { host.describe(report) }
        assertTrue(host.texts(report.window.decorView).contains("40 Birch Rd, Larkton, PA 17000"))
    }


    // ------------------------------------------------------------------ photos, the other steps

    private var gallery = false

    /** A photo as a camera leaves it: a small JPEG, with the place it was taken in its EXIF when given. */
    private fun photo(name: String, lat: Double? = null, lng: Double? = null): android.net.Uri {
        val f = java.io.File(host.app.filesDir, name)
        // A 16×16 JPEG written by ImageIO on the JVM. Its EXIF is added below only when both
        // coordinates are given.
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", f)
        // Degrees, minutes and seconds as EXIF rationals, with seconds to four decimals. 40.2021
        // becomes "40/1,12/1,75600/10000": 0.2021 × 60 = 12.126 minutes, and 0.126 × 60 = 7.56
        // seconds.
        fun dms(v: Double) = Math.abs(v).let { d -> val m = (d - d.toInt()) * 60; "${d.toInt()}/1,${m.toInt()}/1,${Math.round((m - m.toInt()) * 60 * 10000)}/10000" }
        if (lat != null && lng != null) android.media.ExifInterface(f.path).apply {
            setAttribute(android.media.ExifInterface.TAG_GPS_LATITUDE, dms(lat))
            setAttribute(android.media.ExifInterface.TAG_GPS_LATITUDE_REF, if (lat >= 0) "N" else "S")
            setAttribute(android.media.ExifInterface.TAG_GPS_LONGITUDE, dms(lng))
            setAttribute(android.media.ExifInterface.TAG_GPS_LONGITUDE_REF, if (lng >= 0) "E" else "W")
            saveAttributes()
        }
        // A new test instance starts with gallery false, so the provider is set up once per test.
        if (!gallery) org.robolectric.Robolectric.setupContentProvider(GalleryProvider::class.java, "org.example.gallery").also { gallery = true }
        val uri = android.net.Uri.parse("content://org.example.gallery/$name")
        // Each open of the uri gets a fresh stream of the file.
        shadowOf(host.app.contentResolver).registerInputStreamSupplier(uri) { f.inputStream() }
        return uri
    }

    /** Plays the gallery: answers the wizard's image request with [uri]. */
    private fun pickFromGallery(report: ReportActivity, uri: android.net.Uri) {
        val asked = shadowOf(report).nextStartedActivityForResult
        checkNotNull(asked) { "no gallery asked for" }
        // Also pops the application's queue of started activities, so a later nextStartedActivity
        // doesn't return the gallery request.
        shadowOf(host.app).nextStartedActivity
        val instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
        // The result is delivered between pause and resume, as it is when a real picker returns.
        instrumentation.callActivityOnPause(report)
        shadowOf(report).receiveResult(asked.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(uri))
        instrumentation.callActivityOnResume(report)
        host.settle()
    }

    private fun ReportActivity.address() = findViewById<TextView>(R.id.report_address).text.toString()

    private fun confirmedLocation(): ReportActivity {
        val report = openReportTab()
        report.waitForStep(R.string.report_step_one_title)
        tap(report.step<LocationStep>(), report.getString(R.string.report_stepper_confirm_location))
        report.waitForStep(R.string.report_step_two_title)
        return report
    }

    /**
     * Only a dialog that is still showing counts. A dismissed one gives null.
     */
    private fun sheet(): View? = latestDialog()?.takeIf { it.isShowing }?.window?.decorView

    @Test
    fun sharedImages_startTheWizardWithThePhotos_uploaded_beyondFiveRefused() {
        placeDevice(40.2150, -76.7080, "40 Birch Rd")
        val shared = (1..6).map { photo("shared$it.jpg") }
        // the system's part: the sender's EXTRA_STREAM reaches the app as the intent's ClipData too
        val send = android.content.Intent(android.content.Intent.ACTION_SEND_MULTIPLE).setType("image/jpeg")
            .putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, ArrayList(shared))
            .addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The same uris as ClipData, the first as the raw uri and the rest as added items.
        send.clipData = android.content.ClipData.newRawUri(null, shared[0]).apply { shared.drop(1).forEach { addItem(android.content.ClipData.Item(it)) } }
        val report = host.launch(send, until = ReportActivity::class.java) as ReportActivity
        // Quantity 1 with the arguments 5 and 1: six photos shared against a limit of five leaves
        // one refused.
        val tooMany = report.resources.getQuantityString(R.plurals.rpt_photo_too_many, 1, 5, 1)
        check(host.waitFor(20_000) { tooMany in host.texts(report.window.decorView) }) { host.describe(report) }
        // Only the five accepted photos are uploaded.
        check(host.waitFor(20_000) { posts("api/v2/transient_files") == 5 }) { host.backend.requests().toString() }
        assertEquals(5, store.transientFiles().size)
        assertTrue(store.transientFiles().map { it.contentType + " " + it.filename }.toString(),
            store.transientFiles().all { it.contentType.startsWith("image/jpeg") && it.bytes.isNotEmpty() })

        tap(report.step<LocationStep>(), report.getString(R.string.report_stepper_confirm_location))
        report.waitForStep(R.string.report_step_two_title)
        tap(report.step<RequestCategoryStep>(), "Pothole")
        report.waitForStep(R.string.report_step_four_title)
        // The photo step's next shows the count, here 5.
        val next = report.resources.getQuantityString(R.plurals.rpt_next_with_count, 5, 5)
        check(host.waitFor { withText(report.step<ImageStep>(), next) != null }) { host.texts(report.step<ImageStep>()).toString() }
    }

    @Test
    fun photosStep_galleryPhotoTakenElsewhere_uploaded_itsPlaceOfferedAndTaken() {
        // The photo's place is known too, so it can be offered as an address.
        AddressBookGeocoder.book += address(40.2021, -76.6987, "12 Mill St")
        placeDevice(40.2150, -76.7080, "40 Birch Rd")
        val report = confirmedLocation()
        tap(report.step<RequestCategoryStep>(), "Streetlight Out")
        report.waitForStep(R.string.report_step_four_title)
        report.step<ImageStep>().findViewById<View>(R.id.add_image_icon).performClick()
        report.findViewById<View>(R.id.bottom_sheet_gallery).performClick()
        pickFromGallery(report, photo("mill.jpg", 40.2021, -76.6987))
        check(host.waitFor(20_000) { posts("api/v2/transient_files") == 1 }) { host.backend.requests().toString() }

        // The photo was taken far from the confirmed location, so both addresses are offered side
        // by side.
        check(host.waitFor(20_000) { sheet()?.findViewById<View>(R.id.addressFromImageButtonLatLngConflict) != null }) { host.describe(report) }
        val conflict = sheet()!!
        assertEquals("40 Birch Rd, Larkton, PA 17000", conflict.findViewById<TextView>(R.id.addressFromReportLatLngVerify).text.toString())
        assertEquals("12 Mill St, Larkton, PA 17000", conflict.findViewById<TextView>(R.id.addressFromImageLatLngVerify).text.toString())
        conflict.findViewById<View>(R.id.addressFromImageButtonLatLngConflict).performClick()
        // Taking the photo's place sends the wizard back to the location step with that address.
        report.waitForStep(R.string.report_step_one_title)
        check(host.waitFor { report.address() == "12 Mill St, Larkton, PA 17000" && sheet() == null }) { host.describe(report) }
    }

    @Test
    fun locationStep_addressSearch_currentLocation_precisionWarning() {
        AddressBookGeocoder.book += address(40.1990, -76.7020, "5 Maple Ct")
        placeDevice(40.2150, -76.7080, "40 Birch Rd")
        val report = openReportTab()
        report.waitForStep(R.string.report_step_one_title)
        val location = report.step<LocationStep>()
        check(host.waitFor { report.address() == "40 Birch Rd, Larkton, PA 17000" }) { host.describe(report) }
        val search = location.findViewById<EditText>(R.id.report_stepper_address)
        val candidates = location.findViewById<ViewGroup>(R.id.candidateAddresses)
        search.requestFocus()
        // Three letters are below the search threshold. The settle lets any delayed search run,
        // and none may arrive.
        search.setText("Map") // too short to search
        host.settle(1500)
        assertEquals(0, candidates.childCount)
        search.setText("Maple")
        check(host.waitFor { "5 Maple Ct, Larkton, PA 17000" in host.texts(candidates) }) { host.texts(location).toString() }
        tap(candidates, "5 Maple Ct, Larkton, PA 17000")
        check(host.waitFor { report.address() == "5 Maple Ct, Larkton, PA 17000" }) { host.describe(report) }
        // Only "Maple" reached the geocoder, so "Map" was never searched.
        assertEquals(listOf("Maple"), AddressBookGeocoder.searched)

        // the device is now where no known address is near: its position is offered instead
        shadowOf(host.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.2250; longitude = -76.7200; time = System.currentTimeMillis(); accuracy = 5f })
        check(host.waitFor { location.findViewById<View>(R.id.useMyLocationButton).isShown }) { host.describe(report) }
        location.findViewById<View>(R.id.useMyLocationButton).performClick()
        check(host.waitFor { sheet()?.findViewById<View>(R.id.addressFromLatlngButton) != null }) { host.describe(report) }
        val precision = sheet()!!
        // Without an address, the position is shown with five decimals in brackets.
        assertEquals("(40.22500, -76.72000)", precision.findViewById<TextView>(R.id.addressFromLatLng).text.toString())
        precision.findViewById<View>(R.id.addressFromLatlngButton).performClick()
        check(host.waitFor { report.address() == "(40.22500, -76.72000)" && sheet() == null }) { host.describe(report) }

        // where the geocoder knows no address at all, the device's position is still taken, with no address to show
        forgetAddresses()
        shadowOf(host.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.2300; longitude = -76.7300; time = System.currentTimeMillis(); accuracy = 5f })
        location.findViewById<View>(R.id.useMyLocationButton).performClick()
        // With no address, the field shows the step's header text. Without a network warning, this
        // is not an error.
        check(host.waitFor { report.address() == host.app.getString(R.string.report_step_one_header) }) { host.describe(report) }
        assertFalse(host.app.getString(R.string.err_disconnected_warning) in host.texts(report.window.decorView))
    }

    @Test
    fun categoryStep_searchNarrowsTheList_outsideEveryServiceAreaTheOtherOptions() {
        placeDevice(40.2150, -76.7080, "40 Birch Rd")
        val report = confirmedLocation()
        val categories = report.step<RequestCategoryStep>()
        check(host.waitFor { host.texts(categories).containsAll(listOf("Pothole", "Streetlight Out")) }) { host.texts(categories).toString() }
        // Upper case on purpose, because the category filter ignores case.
        categories.findViewById<EditText>(R.id.category_query).setText("LIGHT")
        check(host.waitFor { host.texts(categories).let { "Streetlight Out" in it && "Pothole" !in it } }) { host.texts(categories).toString() }

        // back to the map, and on to a place no organisation serves
        report.onBackPressed()
        report.waitForStep(R.string.report_step_one_title)
        // Adds "1 Far Rd" to the book as well. No organisation serves this point.
        placeDevice(41.0500, -77.5000, "1 Far Rd")
        report.step<LocationStep>().findViewById<View>(R.id.useMyLocationButton).performClick()
        check(host.waitFor { sheet()?.let { report.getString(R.string.view_options) in host.texts(it) } == true }) { host.describe(report) }
        tap(sheet()!!, report.getString(R.string.view_options))
        report.waitForStep(R.string.report_step_two_title)
        check(host.waitFor { "No categories here yet" in host.texts(categories) }) { host.texts(categories).toString() }
        tap(categories, "Introduce us to your town")
        val browser = shadowOf(host.app).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, browser.action)
        // The page is opened in a browser with utm_source=android.
        assertEquals(host.backend.url() + "pages/introduce-us?utm_source=android", browser.dataString)
    }

    @Test
    fun categoryStep_onlyTheCommunitysOtherCategory_partnerCards_reportedAsOther() {
        placeDevice(40.6010, -77.2010, "3 Creek Rd")
        val report = confirmedLocation()
        val categories = report.step<RequestCategoryStep>()
        // the request types answer one category, "other": the partner cards instead of a list (card 3 hidden by the settings)
        check(host.waitFor { "Tell your neighbours" in host.texts(categories) }) { host.texts(categories).toString() }
        // Card 3 is hidden, so "Utilities" must not be shown.
        assertTrue("County roads" in host.texts(categories))
        assertFalse("Utilities" in host.texts(categories))
        // With only "other", the list of request types is hidden and the cards are shown instead.
        assertFalse(categories.findViewById<View>(R.id.service_request_types_list).isShown)
        tap(categories, "County road services")
        assertEquals(host.backend.url() + "pages/partner-2?utm_source=android", shadowOf(host.app).nextStartedActivity.dataString)

        tap(categories, "Report it here")
        report.waitForStep(R.string.report_step_four_title)
        nextOn(report.step<ImageStep>())
        report.waitForStep(R.string.report_step_five_title)
        // "other" asks for its summary, which the other categories leave out
        val details = report.step<DetailsStep>()
        typeInto(details, "What is the problem?", "Fallen tree across the footpath")
        val created = submitSignedIn(report, details, "bob", "Bob Lindqvist")
        assertEquals(14, created.requestTypeId)
        assertEquals("Fallen tree across the footpath", created.summary)
    }

    @Test
    fun duplicatesStep_followTheExistingReportInstead() {
        placeDevice(40.2025, -76.6990, "10 Mill St")
        val report = confirmedLocation()
        tap(report.step<RequestCategoryStep>(), "Pothole")
        report.waitForStep(R.string.report_step_three_title)
        val duplicates = report.step<DuplicateIssueStep>()
        check(host.waitFor { "Deep pothole in the right lane" in host.texts(duplicates) }) { host.texts(duplicates).toString() }
        // An issue that is closed and far from here is not offered as a duplicate.
        assertTrue("Pothole by the bridge" !in host.texts(duplicates)) // closed, and far
        val vote = duplicates.findViewById<android.widget.CompoundButton>(R.id.row_iss_votes_btn)
        vote.performClick()
        // Voting while signed out asks for sign-in first. The vote then goes through.
        assertEquals(android.app.Activity.RESULT_OK, host.signIn("alice"))
        val alice = store.user("alice").id
        check(host.waitFor { alice in store.issue(1001).voterIds }) { host.backend.requests().toString() }
        check(host.waitFor { report.getString(R.string.rpt_follow_request) in host.texts(report.window.decorView) }) { host.describe(report) }

        // Found again, because the row may have been rebound after the vote.
        val following = duplicates.findViewById<android.widget.CompoundButton>(R.id.row_iss_votes_btn)
        check(host.waitFor { following.isChecked }) { host.texts(duplicates).toString() }
        following.performClick()
        check(host.waitFor { alice !in store.issue(1001).voterIds }) { host.backend.requests().toString() }
        // Unfollowing is a DELETE on the issue's vote.
        assertTrue(host.backend.requests().any { it.startsWith("DELETE /api/v2/issues/1001/vote") })
    }

}
