package com.obmenix.ma.android.about

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.ObmenixActivity
import com.obmenix.ma.android.R
import com.obmenix.ma.android.activities.WebviewActivity
import com.obmenix.ma.android.allViews
import com.obmenix.ma.android.chooseMenu
import com.obmenix.ma.android.help.HelpActivity
import com.obmenix.ma.android.host.AppHost
import com.obmenix.ma.android.tapBoardButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Help, about and the in-app web view, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class AboutHelpWebJobsTest {

    private val host = AppHost()

    @After
    fun tearDown() = host.shutdown()

    private fun home() = host.launch(until = ObmenixActivity::class.java) as ObmenixActivity

    @Test
    fun helpShowsTheConfiguredText() {
        home().chooseMenu(R.id.menu_help)
        val help = host.follow() as HelpActivity
        val text = help.findViewById<TextView>(R.id.help_text_container).text.toString()
        // The help text comes from the downloaded configuration, not the built-in resource.
        assertTrue(text, text.startsWith("Reporting a problem") && text.contains("City of Larkton staff answer in the app."))
    }

    @Test
    fun aboutShowsBuildEnvironmentAndLinksAndItsSettings() {
        val main = home()
        main.chooseMenu(R.id.menu_about)
        var about = host.follow() as AboutActivity
        fun text(id: Int) = about.findViewById<TextView>(id).text.toString()
        assertEquals("Version 6.10.2.4735", text(R.id.abt_version_string))
        // The device line is Build's manufacturer and model joined by a space.
        assertEquals(android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL, text(R.id.abt_device))
        // The environment name, then the server URL on a second line.
        assertEquals("ENVIRONMENT.CUSTOM\n" + host.backend.url(), text(R.id.abt_env))
        assertEquals(host.backend.url(), text(R.id.abt_server))
        assertEquals("System language", about.findViewById<android.widget.Spinner>(R.id.abt_locale_spinner).selectedItem)
        assertTrue(about.findViewById<android.view.View>(R.id.dev_mode_console).isShown)
        // terms and privacy from the configuration
        about.findViewById<android.view.View>(R.id.abt_tos).performClick()
        val terms = host.follow() as WebviewActivity
        assertEquals(host.backend.url() + "pages/terms", shadowOf(terms.findViewById<WebView>(R.id.web_activity_webview)).lastLoadedUrl)
        about.findViewById<android.view.View>(R.id.abt_privacy).performClick()
        val privacy = host.follow() as WebviewActivity
        assertEquals(host.backend.url() + "pages/privacy", shadowOf(privacy.findViewById<WebView>(R.id.web_activity_webview)).lastLoadedUrl)
        // a preset location: a typo is refused, numbers are taken as the device's location
        about.findViewById<EditText>(R.id.abt_lat).setText("40.3x")
        about.findViewById<EditText>(R.id.abt_lng).setText("-76.6")
        about.findViewById<android.view.View>(R.id.abt_set_latlng).performClick()
        host.settle()
        assertTrue(about.shownTextContains(about.getString(R.string.about_invalid_location)))
        // Only the latitude is corrected; the longitude typed earlier is kept.
        about.findViewById<EditText>(R.id.abt_lat).setText("40.31")
        about.findViewById<android.view.View>(R.id.abt_set_latlng).performClick()
        val location = (host.app as MyApplication).applicationComponent.locationProviderAdapter().lastLocationIfAvailable
        assertEquals(40.31, location.latitude, 1e-9)
        assertEquals(-76.6, location.longitude, 1e-9)
        // leaving with the up arrow keeps everything: RESULT_OK, and the main screen neither logs out nor restarts
        about.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(android.R.id.home))
        assertTrue(about.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(about).resultCode)
        // The result is handed back by hand because Robolectric does not deliver it.
        shadowOf(main).receiveResult(about.intent, shadowOf(about).resultCode, shadowOf(about).resultIntent)
        host.settle()
        // Neither a sign-out call nor a started activity may follow a RESULT_OK.
        assertTrue(host.backend.requests().none { it.contains("sign_out") || it.contains("oauth/logout") })
        assertNull(shadowOf(host.app).nextStartedActivity)
        // a new custom server needs a fresh start: About hands back RESULT_CANCELED, on which the main screen logs out
        // and restarts the app with System.exit (not delivered here: it would end the test's JVM)
        main.chooseMenu(R.id.menu_about)
        about = host.follow() as AboutActivity
        about.findViewById<EditText>(R.id.abt_server).setText("http://10.0.2.2:3000/")
        about.findViewById<android.view.View>(R.id.abt_set_server).performClick()
        assertTrue(about.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(about).resultCode)
        // The server setting is stored even though the result is RESULT_CANCELED.
        assertEquals("http://10.0.2.2:3000/", (host.app as MyApplication).appBuild.customServer)
    }

    private fun Activity.shownTextContains(s: String) =
        window.decorView.allViews().filterIsInstance<TextView>().any { it.isShown && it.text.contains(s) }

    @Test
    fun webviewFromABoardButtonWithItsExtras() {
        val main = home()
        main.tapBoardButton(host, "Larkton Town Board", "Town events")
        val web = host.follow() as WebviewActivity
        val webView = web.findViewById<WebView>(R.id.web_activity_webview)
        assertEquals("Town events", web.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(host.backend.url() + "pages/events", shadowOf(webView).lastLoadedUrl)
        // Without a token extra, the load carries no Authorization header.
        assertNull("no token extra: no Authorization", shadowOf(webView).lastAdditionalHttpHeaders["Authorization"])
        // a mobile button's page: a link leaves for the browser
        val client = shadowOf(webView).webViewClient
        // The page is committed first, as after a real load, before a link is followed.
        client.onPageCommitVisible(webView, host.backend.url() + "pages/events")
        // Returning true means the web view does not load the link; an ACTION_VIEW intent is sent
        // instead.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.org/market"))
        val browser = shadowOf(host.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.org/market", browser.dataString)
        // Sending the link out must leave the web view open.
        assertFalse(web.isFinishing)
        // Back closes it
        web.onBackPressed()
        assertTrue(web.isFinishing)
    }
}
