package com.obmenix.ma.android

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import com.google.android.libraries.places.api.net.GeocoderPlacesClient
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.obmenix.base.analytics.CombinedEventTracker
import com.obmenix.ma.android.activities.WebviewActivity
import com.obmenix.ma.android.boot.presentation.BootActivity
import com.obmenix.ma.android.help.HelpActivity
import com.obmenix.ma.android.host.AppHost
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity
import com.obmenix.ma.android.report.ReportActivity
import com.obmenix.ma.android.report.RequestCategoryStep
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.util.Locale

/** The start and the home screen's jobs, each from the app's start. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    private val host = AppHost()
    private val app = host.app as MyApplication

    @After
    fun tearDown() = host.shutdown()

    private fun home() = host.launch(until = ObmenixActivity::class.java) as ObmenixActivity

    /**
     * Drops the query so entries compare as method and path, e.g. "GET /scf/v1".
     */
    private fun paths() = host.backend.requests().map { it.substringBefore('?') }

    @Test
    fun startDownloadsTheConfigurationAndRoutesTheLaunchIntent() {
        val main = home()
        // All three calls must have been made before the stored configuration is read below; their
        // order is not checked.
        assertTrue(host.waitFor { paths().containsAll(listOf("GET /scf/v1", "GET /scf/v1/mobile_app_config", "POST /scf/v1/user_push_endpoint")) })
        // the configuration stored: the help text and the organisation's default place
        val component = app.applicationComponent
        assertTrue(component.sharedMobileConfigOptionsPreferences()
            .getString("SharedPreferences:String:HtmlHelpTExt", "")!!.contains("Reporting a problem"))
        assertEquals("Larkton", component.placeProvider().defaultPlace.name)
        // The label is polled because it changes only after the configuration has been applied on
        // the main looper.
        assertTrue("label: ${main.label}", host.waitFor { main.label == "Larkton" })
        // the push endpoint on start: Firebase has no token yet, the server refuses the empty registration and the app logs it
        assertTrue(host.waitFor { ShadowLog.getLogsForTag("SCF").any { it.msg == "Failed to send updated token to server" } })

        // deep links and a shared image: BootActivity forwards them to their screens
        assertEquals(IssueDetailActivity::class.java.name, routed(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/issues/1002"))))
        assertEquals(ReportActivity::class.java.name, routed(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/report"))))
        assertEquals(ReportActivity::class.java.name, routed(Intent(Intent.ACTION_SEND).setType("image/jpeg")
            .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/7"))))
        // a link to a path the app doesn't know opens the main screen
        assertEquals(ObmenixActivity::class.java.name, routed(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/reports"))
            .setClass(app, BootActivity::class.java)))
    }

    /** Sends [intent] to the app as the system would and returns the screen BootActivity routes it to. */
    private fun routed(intent: Intent): String {
        // nextStartedActivity removes each intent it returns, so this drains earlier starts and
        // the next one read is the routing from this intent.
        while (shadowOf(app).nextStartedActivity != null) { }
        // start() uses the intent's component when it has one and otherwise resolves it, which is
        // why the unknown path below is given BootActivity explicitly.
        check(host.start(intent) is BootActivity)
        var next: Intent? = null
        // The intent is captured inside the predicate because a second read would return the start
        // after it, or null.
        check(host.waitFor { shadowOf(app).nextStartedActivity?.also { next = it } != null })
        return next!!.component!!.className
    }

    @Test
    fun leavingTheSplashBeforeItEndsAndComingBackStillReachesTheMainScreen() {
        // Built directly, not through host.start, so host.shutdown will not tear it down; the test
        // destroys it itself.
        val boot = Robolectric.buildActivity(BootActivity::class.java, host.launcherIntent()).setup()
        // The splash is stopped before it has routed anywhere, then brought back.
        boot.pause().stop()
        boot.restart().start().resume()
        assertTrue(host.waitFor { shadowOf(app).nextStartedActivity?.component?.className == ObmenixActivity::class.java.name })
        // Destroyed here because the host does not track this controller.
        boot.pause().stop().destroy()
    }

    @Test
    fun withTheServerDownTheStartStillReachesTheMainScreenWithTheBuiltInHelp() {
        // With the backend down, every request fails and help must fall back to the built-in
        // string resource.
        host.backend.shutdown()
        val main = home()
        assertTrue(main is ObmenixActivity)
        main.chooseMenu(R.id.menu_help)
        val help = host.follow() as HelpActivity
        // The view shows rendered HTML, so the expected text is passed through Html.fromHtml
        // first.
        assertEquals(app.getString(R.string.help_content).let { android.text.Html.fromHtml(it).toString() },
            help.findViewById<android.widget.TextView>(R.id.help_text_container).text.toString())
    }

    @Test
    fun placeTabShowsTheBoardsAndTheirButtons() {
        val main = home()
        // The boards are asked for at the default place's point, percent-encoded in the query.
        assertTrue(host.waitFor { host.backend.requests().any { it.contains("filter%5Bpoint%5D=40.2%2C%20-76.7") } })
        // two boards for Larkton: pick the town's
        assertTrue(host.waitFor { main.shownText("Larkton Water Authority") != null })
        main.tapText("Larkton Town Board")
        assertTrue(host.waitFor { main.shownText("Call Town Hall") != null && main.label == "Larkton Town Board" })
        // in-app web view button
        main.scrollBoardTo(host, "Town events")
        main.tapText("Town events")
        val web = host.follow() as WebviewActivity
        assertEquals("Town events", web.intent.getStringExtra("webview_title"))
        assertEquals(host.backend.url() + "pages/events", shadowOf(web.findViewById<android.webkit.WebView>(R.id.web_activity_webview)).lastLoadedUrl)
        assertTrue(web.intent.getBooleanExtra("webview_is_mobile_button", false))
        // phone button: the dialer; url button: the browser
        main.scrollBoardTo(host, "Call Town Hall")
        main.tapText("Call Town Hall")
        assertEquals("tel:+15550100100", nextStarted(Intent.ACTION_DIAL).dataString)
        main.scrollBoardTo(host, "Recycling guide")
        main.tapText("Recycling guide")
        assertEquals(host.backend.url() + "pages/recycling", nextStarted(Intent.ACTION_VIEW).dataString)
        // new request button (further down the board): the report wizard
        main.scrollBoardTo(host, "Report an issue")
        main.tapText("Report an issue")
        assertTrue(host.follow() is ReportActivity)
        // back to the picker, and the other board
        main.onBackPressed()
        assertTrue("label: ${main.label}", host.waitFor { main.label == "Larkton" && main.shownText("Larkton Water Authority") != null })
        main.tapText("Larkton Water Authority")
        assertTrue(host.waitFor { main.label == "Larkton Water Authority" && main.shownText("Outage map") != null })
        main.scrollBoardTo(host, "Report a leak")
        assertTrue(main.shownText("Report a leak") != null)
    }

    @Test
    fun aPhoneButtonWithoutADialerShowsTheNoPhoneDialog() {
        val main = home()
        // Robolectric now makes startActivity throw when nothing resolves, and no dialer is
        // registered, so the app has to show its dialog.
        shadowOf(app).checkActivities(true)
        main.tapBoardButton(host, "Larkton Town Board", "Call Town Hall")
        assertTrue(host.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        // The failed dial must not leave a started activity behind.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** The next activity the app starts, which must be for [action]. */
    private fun nextStarted(action: String): Intent {
        var next: Intent? = null
        check(host.waitFor { shadowOf(app).nextStartedActivity?.also { next = it } != null }) { "nothing started for $action" }
        assertEquals(action, next!!.action)
        return next!!
    }

    private fun address(line: String, locality: String, lat: Double, lng: Double) = Address(Locale.US).apply {
        // The thoroughfare is the line up to its first comma, e.g. "12 Elm St" from "12 Elm St,
        // Hershey, PA".
        setAddressLine(0, line); this.locality = locality; thoroughfare = line.substringBefore(','); latitude = lat; longitude = lng
        countryCode = "US"; adminArea = "PA"
    }

    @Test
    fun searchAPlaceAndUseTheCurrentLocation() {
        val main = home()
        val geocoder = shadowOf(GeocoderPlacesClient.geocoder(app))
        // The geocoder returns this list for any query, so typing "Millbrook" yields these two
        // rows.
        geocoder.setFromLocation(listOf(address("Millbrook, PA", "Millbrook", 40.95, -75.95),
            address("Millbrook Heights, PA", "Millbrook Heights", 40.97, -75.99)))
        main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar_layout).performClick()
        val picker = host.follow() as AutocompleteActivity
        picker.window.decorView.allViews().filterIsInstance<EditText>().first().setText("Millbrook")
        val list = picker.window.decorView.allViews().filterIsInstance<ListView>().first()
        assertTrue(host.waitFor { list.adapter.count == 2 })
        list.performItemClick(null, 0, 0)
        assertTrue(host.waitFor { picker.isFinishing })
        // Robolectric does not deliver activity results by itself, so the picker's result is
        // handed to the main screen.
        shadowOf(main).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // the place is stored and labelled with its address, and the boards for it are asked for: none there
        assertTrue("label: ${main.label}", host.waitFor { main.label == "Millbrook, PA" })
        assertTrue(host.waitFor { host.backend.requests().any { it.contains("filter%5Bpoint%5D=40.95%2C%20-75.95") } })
        assertEquals("Millbrook, PA", app.applicationComponent.placeProvider().place.name)

        // current location: the person first declines the location permission (nothing changes), then allows it
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        main.chooseMenu(R.id.menu_current_location)
        // The denial is delivered directly with the request code the test passes; the label must
        // stay on the searched place.
        main.onRequestPermissionsResult(3000, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        host.settle()
        assertEquals("Millbrook, PA", main.label)
        // Both location permissions are granted before the second attempt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // a fix outside every board's area: the boards are asked for there (none), the label is the fix's address
        geocoder.setFromLocation(listOf(address("12 Elm St, Hershey, PA", "Hershey", 40.35, -76.55)))
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 40.35; longitude = -76.55; accuracy = 5f; time = System.currentTimeMillis()
        })
        main.chooseMenu(R.id.menu_current_location)
        assertTrue(host.waitFor { host.backend.requests().any { it.contains("filter%5Bpoint%5D=40.35%2C%20-76.55") } })
        assertTrue("label: ${main.label}", host.waitFor { main.label == "Hershey, PA" })
    }

    /** Plays the app process's earlier starts: Android runs MyApplication.onCreate at each start (BootRule counts them). */
    private fun startsBefore(count: Int) = repeat(count) { app.onCreate() }

    private fun latestAlert(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun ratingPromptOnTheThirdStartGreatThenRate() {
        home()
        assertNull("no prompt on the first start", ShadowDialog.getLatestDialog())
        startsBefore(2)   // the second start, and now the third
        home()
        val ask = latestAlert()
        assertTrue(ask.isShowing)
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()   // "Great"
        host.settle()
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()   // "Yes!"
        host.settle()
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
        // the same day, another start asks nothing
        val before = ShadowDialog.getShownDialogs().size
        home()
        assertEquals(before, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun notGoodOpensHelpAndDontAskAgainIsKept() {
        // No home() comes first: the process's own start plus these two onCreate calls make the
        // third start.
        startsBefore(2)
        home()
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()   // "Not good"
        host.settle()
        val helpDialog = latestAlert()
        // Ticking the checkbox before "Okay" is what stores the choice.
        helpDialog.findViewById<android.widget.CheckBox>(R.id.dialog_checkbox)!!.isChecked = true
        helpDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()   // "Okay"
        assertTrue(host.follow() is HelpActivity)
        val ratings = app.getSharedPreferences("RATING_PREFERENCES", Context.MODE_PRIVATE)
        // -1 is only the default, so any stored value means the choice was kept.
        assertNotEquals(-1, ratings.getInt("DontBotherMe:int:ObmeNixRatingHandler", -1))
    }

    @Test
    fun notificationSettingsFromTheMenu() {
        val main = home()
        main.chooseMenu(R.id.menu_notifications)
        val settings = shadowOf(app).nextStartedActivity
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.action)
        assertEquals(app.packageName, settings.getStringExtra("android.provider.extra.APP_PACKAGE"))
    }

    @Test
    fun screenEventsReachEverySenderAsAnalyticsModuleJoinsThem() {
        val tracker = app.applicationComponent.eventTracker()
        assertTrue(tracker is CombinedEventTracker)
        // "senders" is read by reflection, so renaming that private field breaks this test.
        val senders = CombinedEventTracker::class.java.getDeclaredField("senders").apply { isAccessible = true }
            .get(tracker) as Set<*>
        // Compared as a set of class names so the senders' order does not matter.
        assertEquals(setOf("AwsPinpointEventSender", "FirebaseEventSender", "LogcatEventSender"),
            senders.map { it!!.javaClass.simpleName }.toSet())
        val main = home()
        main.tapBoardButton(host, "Larkton Town Board", "Town events")
        // the board's button click, with the board and the button, as the logcat sender writes it
        assertTrue(host.waitFor { ShadowLog.getLogsForTag("SCFEventTracking").any {
            // All three parts must appear in the one logcat line the sender writes.
            it.msg.contains("mobile_button_click") && it.msg.contains("organization=Larkton Town Board") && it.msg.contains("button_id=Town events") } })
    }
}
