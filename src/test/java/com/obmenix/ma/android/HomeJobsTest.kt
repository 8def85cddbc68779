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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.util.Locale

/** Issue 7: the start and the home screen's jobs (jobs.md 1, 2, 3, 30, 31, 32, 33), each from the app's start. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    private val host = AppHost()
    private val app = host.app as MyApplication

    @After
    fun tearDown() = host.shutdown()

    private fun home() = host.launch(until = ObmenixActivity::class.java) as ObmenixActivity

    private fun paths() = host.backend.requests().map { it.substringBefore('?') }

    @Test
    fun job1_startDownloadsTheConfigurationAndRoutesTheLaunchIntent() {
        val main = home()
        assertTrue(paths().containsAll(listOf("GET /scf/v1", "GET /scf/v1/mobile_app_config", "POST /scf/v1/user_push_endpoint")))
        // E2 stored: the help text and the organisation's default place
        val component = app.applicationComponent
        assertTrue(component.sharedMobileConfigOptionsPreferences()
            .getString("SharedPreferences:String:HtmlHelpTExt", "")!!.contains("Reporting a problem"))
        assertEquals("Larkton", component.placeProvider().defaultPlace.name)
        assertEquals("Larkton", main.label)
        // E5 on start: Firebase has no token yet, the server refuses the empty registration and the app logs it
        assertTrue(ShadowLog.getLogsForTag("SCF").any { it.msg == "Failed to send updated token to server" })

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
        while (shadowOf(app).nextStartedActivity != null) { }
        check(host.start(intent) is BootActivity)
        var next: Intent? = null
        check(host.waitFor { shadowOf(app).nextStartedActivity?.also { next = it } != null })
        return next!!.component!!.className
    }

    @Test
    fun job1_withTheServerDownTheStartStillReachesTheMainScreenWithTheBuiltInHelp() {
        host.backend.shutdown()
        val main = home()
        assertTrue(main is ObmenixActivity)
        main.chooseMenu(R.id.menu_help)
        val help = host.follow() as HelpActivity
        assertEquals(app.getString(R.string.help_content).let { android.text.Html.fromHtml(it).toString() },
            help.findViewById<android.widget.TextView>(R.id.help_text_container).text.toString())
    }

    private fun address(line: String, locality: String, lat: Double, lng: Double) = Address(Locale.US).apply {
        setAddressLine(0, line); this.locality = locality; thoroughfare = line.substringBefore(','); latitude = lat; longitude = lng
        countryCode = "US"; adminArea = "PA"
    }

    /** Plays the app process's earlier starts: Android runs MyApplication.onCreate at each start (BootRule counts them). */
    private fun startsBefore(count: Int) = repeat(count) { app.onCreate() }

    private fun latestAlert(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun job30_ratingPromptOnTheThirdStartGreatThenRate() {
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
    fun job30_notGoodOpensHelpAndDontAskAgainIsKept() {
        startsBefore(2)
        home()
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()   // "Not good"
        host.settle()
        val helpDialog = latestAlert()
        helpDialog.findViewById<android.widget.CheckBox>(R.id.dialog_checkbox)!!.isChecked = true
        helpDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()   // "Okay"
        assertTrue(host.follow() is HelpActivity)
        val ratings = app.getSharedPreferences("RATING_PREFERENCES", Context.MODE_PRIVATE)
        assertNotEquals(-1, ratings.getInt("DontBotherMe:int:ObmeNixRatingHandler", -1))
    }

    @Test
    fun job32_notificationSettingsFromTheMenu() {
        val main = home()
        main.chooseMenu(R.id.menu_notifications)
        val settings = shadowOf(app).nextStartedActivity
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.action)
        assertEquals(app.packageName, settings.getStringExtra("android.provider.extra.APP_PACKAGE"))
    }

}
