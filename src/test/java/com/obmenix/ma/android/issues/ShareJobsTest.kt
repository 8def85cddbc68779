package com.obmenix.ma.android.issues

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.facebook.FacebookActivity
import com.facebook.FacebookException
import com.facebook.internal.FacebookInitProvider
import com.facebook.internal.NativeProtocol
import com.obmenix.ma.android.R
import com.obmenix.ma.android.tap
import com.obmenix.ma.android.host.AppHost
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Sharing an issue on Facebook from its details, and what the app tells of Facebook's answer. */
@RunWith(RobolectricTestRunner::class)
class ShareJobsTest {

    private val host = AppHost()

    @After
    fun tearDown() = host.shutdown()

    private fun shown(a: Activity) = host.texts(a.window.decorView)

    /**
     * Polls for up to 30 s. On failure the message holds the screen's description, so the cause
     * can be read from the log.
     */
    private fun waitShown(a: Activity, text: String) =
        check(host.waitFor(30_000) { shown(a).any { it.contains(text) } }) { "\"$text\" not shown: ${host.describe(a)}" }


    /** From the issue's share button, picks Facebook in the share sheet; returns the request the Facebook SDK started. */
    private fun shareOnFacebook(detail: IssueDetailActivity): Intent {
        detail.findViewById<View>(R.id.issue_detail_share)!!.performClick()
        // The share sheet is a dialog. Tapping before it shows would search an empty or stale
        // window.
        check(host.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        tap(ShadowDialog.getLatestDialog()!!.window!!.decorView, "Facebook")
        // The Facebook SDK starts its request for a result. That result is what comes back to the
        // details, which is why it is read from the activity's queue.
        val asked = checkNotNull(shadowOf(detail).nextStartedActivityForResult) { "Facebook was not asked: ${host.describe(detail)}" }
        // The same start is also queued on the application. Taking it off leaves that queue
        // holding nothing from this share.
        shadowOf(host.app).nextStartedActivity // the system took it: Facebook's side, played here
        return asked.intent
    }

    /** Plays FacebookActivity's answer (its web share dialog ended with [results] or [error]), as it hands it back. */
    private fun answer(detail: Activity, request: Intent, results: Bundle?, error: FacebookException?) {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // The activity is paused before the result and resumed after, the order in which Android
        // hands a result to an activity coming back to the front.
        instrumentation.callActivityOnPause(detail)
        // RESULT_OK only when there is no error. The intent carries either the results or the
        // error, in the shape FacebookActivity returns.
        shadowOf(detail).receiveResult(request, if (error == null) Activity.RESULT_OK else Activity.RESULT_CANCELED,
            NativeProtocol.createProtocolResultIntent(request, results, error))
        instrumentation.callActivityOnResume(detail)
        host.settle()
    }

    @Test
    fun shareOnFacebook_postedAndRefused() {
        // the device has the Facebook app, which takes shared text
        val facebook = ComponentName("com.facebook.katana", "com.facebook.composer.shareintent.ImplicitShareIntentHandler")
        val pm = shadowOf(host.app.packageManager)
        // Registers the Facebook app's handler under the label "Facebook", the text the share
        // sheet shows and that shareOnFacebook taps.
        pm.addOrUpdateActivity(ActivityInfo().apply {
            packageName = facebook.packageName; name = facebook.className; nonLocalizedLabel = "Facebook"; exported = true
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = facebook.packageName }
        })
        // Without a filter for ACTION_SEND of text/plain, the handler would not be offered for
        // shared text.
        pm.addIntentFilterForActivity(facebook, IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("text/plain") })

        // Android creates the app's declared content providers before it starts the app; Robolectric does not:
        // Facebook's init provider (which initialises its SDK from the manifest's app id) is created here, as Android would
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        // Android grants the manifest's normal permissions at install; Robolectric grants none by itself
        shadowOf(host.app).grantPermissions(android.Manifest.permission.INTERNET)

        val detail = host.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/issues/1001")),
            IssueDetailActivity::class.java) as IssueDetailActivity
        waitShown(detail, "Deep pothole in the right lane")

        // Facebook's share dialog is asked for the issue's link, with the app's hashtag and the issue's words
        val request = shareOnFacebook(detail)
        // The share goes through the SDK's FacebookActivity, not straight to the Facebook app.
        assertEquals(FacebookActivity::class.java.name, request.component!!.className)
        val params = NativeProtocol.getMethodArgumentsFromIntent(request).getBundle(NativeProtocol.WEB_DIALOG_PARAMS)!!
        assertEquals(host.backend.url() + "issues/1001", params.getString("link"))
        assertEquals("#ObmeNix", params.getString("hashtag"))
        assertEquals(host.backend.store().issue(1001).description, params.getString("quote"))

        // Facebook refuses the post: the app tells its reason
        answer(detail, request, null, FacebookException("The post could not be published"))
        waitShown(detail, "The post could not be published")

        // a second try is posted: the app thanks
        val again = shareOnFacebook(detail)
        // A result bundle with a post_id and no error counts as posted.
        answer(detail, again, Bundle().apply { putString("post_id", "100001_2002") }, null)
        waitShown(detail, detail.getString(R.string.ratingDialogPositive))
    }
}
