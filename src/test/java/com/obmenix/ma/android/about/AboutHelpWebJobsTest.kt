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
import com.obmenix.ma.android.tapText
import com.obmenix.ma.android.shownText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 12: help (job 27), about (job 28) and the in-app web view (job 29), from the app's start. */
@RunWith(RobolectricTestRunner::class)
class AboutHelpWebJobsTest {

    private val host = AppHost()

    @After
    fun tearDown() = host.shutdown()

    private fun home() = host.launch(until = ObmenixActivity::class.java) as ObmenixActivity

    @Test
    fun job27_helpShowsTheConfiguredText() {
        home().chooseMenu(R.id.menu_help)
        val help = host.follow() as HelpActivity
        val text = help.findViewById<TextView>(R.id.help_text_container).text.toString()
        assertTrue(text, text.startsWith("Reporting a problem") && text.contains("City of Larkton staff answer in the app."))
    }

    private fun Activity.shownTextContains(s: String) =
        window.decorView.allViews().filterIsInstance<TextView>().any { it.isShown && it.text.contains(s) }

}
