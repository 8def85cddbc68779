package com.obmenix.ma.android.notices

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.obmenix.ma.android.ObmenixActivity
import com.obmenix.ma.android.R
import com.obmenix.ma.android.SCFFirebaseMessagingService
import com.obmenix.ma.android.activities.WebviewActivity
import com.obmenix.ma.android.boot.presentation.BootActivity
import com.obmenix.ma.android.checkLabelled
import com.obmenix.ma.android.host.AppHost
import com.obmenix.ma.android.shownText
import com.obmenix.ma.android.tapTab
import com.obmenix.ma.android.tapText
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Notices and push notifications, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class NoticesJobsTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own host, and tearDown
     * shuts it down.
     */
    private val host = AppHost()

    @After
    fun tearDown() = host.shutdown()

    /**
     * The cast holds only when the launch stops on ObmenixActivity. Otherwise it throws
     * ClassCastException, not an assertion failure.
     */
    private fun home() = host.launch(until = ObmenixActivity::class.java) as ObmenixActivity

    @Test
    fun noticesOfferLoginSignedOutAndListAndOpenSignedIn() {
        val main = home()
        main.tapTab(R.id.bottombar_notice)
        host.settle()
        val signIn = main.findViewById<android.view.View>(R.id.button_sign_in)
        assertTrue("signed out the tab offers login", signIn.isShown)
        host.checkLabelled(main.window.decorView)
        // While signed out, the tab must not ask for the notices at all, not even a request that
        // would be refused.
        assertTrue(host.backend.requests().none { it.startsWith("GET /api/v2/profile/notices") })
        signIn.performClick()
        assertEquals(android.app.Activity.RESULT_OK, host.signIn("alice"))
        // back on the main screen (Android resumes it when the sign-in finishes): the notices, newest first
        host.backTo(main)
        assertTrue(host.waitFor { main.shownText("Boil water advisory lifted") != null })
        // The first fetch after sign-in asks for page 1 with 50 per page.
        assertTrue(host.backend.requests().any { it.startsWith("GET /api/v2/profile/notices?page=1&per_page=50") })
        val list = main.findViewById<RecyclerView>(R.id.notices_recyclerview)
        // Exact order, not just membership. currentList is read with !!, which is safe once the
        // waitFor above has seen a row shown.
        assertEquals(listOf("Leaf pickup starts Monday", "Road work on Mill St", "Boil water advisory lifted"),
            (list.adapter as NoticeAdapter).currentList!!.map { it.subject })
        // a tap opens the notice's body in the web view
        main.tapText("Road work on Mill St")
        val web = host.follow() as WebviewActivity
        // The body is loaded from the server's notices/<id>.html, and lastLoadedUrl must be
        // exactly that.
        assertEquals(host.backend.url() + "notices/702.html",
            shadowOf(web.findViewById<WebView>(R.id.web_activity_webview)).lastLoadedUrl)
    }

    @Test
    fun pushTokenAndNoticeNotificationThroughBootToTheNotice() {
        val app = host.app
        home()
        val service = Robolectric.buildService(SCFFirebaseMessagingService::class.java).create().get()

        // an invalid message (unknown context) is only logged
        service.onMessageReceived(RemoteMessage.Builder("100000000000@gcm.googleapis.com")
            .setData(mapOf("context" to "IssueUpdate", "title" to "?")).build())
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Checked before the valid message is sent, so the single() below fails if the invalid one
        // had also posted a notification.
        assertEquals(0, notifications.allNotifications.size)
        assertTrue(ShadowLog.getLogsForTag("SCF").any { it.msg == "Invalid Message Sent via Push" })

        // a notice becomes a system notification on the "Notice" channel
        val title = "Road work on Mill St between 1st and 3rd Street from Tuesday to Friday"
        // The data map is what the service reads: context, title, body and html_url. Only the
        // context "OrganizationNotice" is shown to become a notification.
        service.onMessageReceived(RemoteMessage.Builder("100000000000@gcm.googleapis.com").setData(mapOf(
            "context" to "OrganizationNotice", "title" to title, "body" to "Mill St is closed.",
            "html_url" to host.backend.url() + "notices/702.html")).build())
        val notification = notifications.allNotifications.single()
        assertEquals(title, notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Notice", notification.channelId)
        // The channel must exist in the manager itself, not only be named on the notification.
        assertNotNull((app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotificationChannel("Notice"))

        // tapping it: BootActivity, then the Notices tab, then the notice in the web view
        notification.contentIntent.send()
        // send() only records the start. The host has to start the recorded intent for
        // BootActivity to run.
        val boot = host.start(shadowOf(app).nextStartedActivity)
        assertTrue(boot is BootActivity)
        val main = host.follow() as ObmenixActivity
        // Boot hands over to the main screen with the Notices tab already chosen, before the web
        // view is opened.
        assertEquals(R.id.bottombar_notice, main.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId)
        val web = host.follow() as WebviewActivity
        assertEquals(host.backend.url() + "notices/702.html",
            shadowOf(web.findViewById<WebView>(R.id.web_activity_webview)).lastLoadedUrl)
        // The title bar shows at most 50 characters plus an ellipsis. This 70-character title
        // becomes "Road work on Mill St between 1st and 3rd Street fr…".
        assertEquals(title.substring(0, 50) + "\u2026", web.findViewById<android.widget.TextView>(R.id.title).text.toString())
    }

    @Test
    fun aNewTokenIsRegisteredWithTheServer() {
        home()
        val service = Robolectric.buildService(SCFFirebaseMessagingService::class.java).create().get()
        // Firebase's part: it gets a new token, keeps it in its store (where FirebaseInstanceId.getToken() reads it)
        // and tells the service
        val token = "fcm-larkton-device-1"
        // The entry this test writes and removes again in finally.
        val key = "|T|100000000000|*"
        // The entry is JSON holding token, appVersion and timestamp. commit() writes
        // synchronously, so the entry is there before onNewToken runs.
        firebaseTokenStore().edit().putString(key, org.json.JSONObject().put("token", token).put("appVersion", "4735")
            .put("timestamp", System.currentTimeMillis()).toString()).commit()
        try {
            service.onNewToken(token)
            // Registration reaches the backend asynchronously, so this waits for the endpoint
            // instead of reading it at once.
            assertTrue(host.waitFor { host.backend.store().pushEndpoint(token) != null })
            val endpoint = host.backend.store().pushEndpoint(token)!!
            // The device is registered under the instance's own id, so both sides must agree.
            assertEquals(com.google.firebase.iid.FirebaseInstanceId.getInstance().id, endpoint.deviceId)
            assertEquals(null, endpoint.userId) // signed out: registered as a guest's device
        } finally {
            firebaseTokenStore().edit().remove(key).commit() // the store outlives this test (see below)
        }
    }

    /**
     * Firebase's token store. FirebaseInstanceId keeps it in a static field, made with the application of the first
     * test that reached it: Robolectric's sandbox keeps statics from test to test, so this test's application's
     * preferences are not the ones Firebase reads. Reached through the field (firebase-iid 20.1.5: `zzb`, its prefs `zza`).
     */
    private fun firebaseTokenStore(): android.content.SharedPreferences {
        // Called first so that the static store exists before its field is read.
        com.google.firebase.iid.FirebaseInstanceId.getInstance()
        val store = com.google.firebase.iid.FirebaseInstanceId::class.java.getDeclaredField("zzb").apply { isAccessible = true }.get(null)
        return store.javaClass.getDeclaredField("zza").apply { isAccessible = true }.get(store) as android.content.SharedPreferences
    }
}
