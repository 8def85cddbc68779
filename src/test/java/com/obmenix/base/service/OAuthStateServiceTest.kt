package com.obmenix.base.service

import android.app.Application
import android.content.Context
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.obmenix.base.config.BuildInfo
import com.obmenix.base.forwarder.OAuthStateServiceForwarderImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OAuthStateServiceTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val buildInfo = BuildInfo(false, "com.obmenix.example_town.app", "release", "town", 1, "1.0", "Town", "Town")
    private val service = OAuthStateService(
        context, buildInfo, AppBuild(buildInfo, context, context.getSharedPreferences("test", 0)),
        "http://localhost:8080", "test-id", "prod-id", "int-id", OAuthStateServiceForwarderImpl()
    )

    private fun redirect(state: String) =
        Uri.parse("${service.redirectUri()}#access_token=abc123&token_type=Bearer&state=$state")

    @Test
    fun theRedirectIsTakenOnlyWithTheStateTheAuthorizeUriCarried() {
        // The scheme is the package id from buildInfo without its underscore, which is what this
        // assertion expects.
        assertEquals("com.obmenix.exampletown.app://oauth/callback", service.redirectUri())
        val sent = service.buildUri("choose").getQueryParameter("state")!!

        // A state this service never issued yields no token: the Maybe completes empty and
        // blockingGet returns null.
        assertNull(service.validateOAuthUri(redirect("forged")).blockingGet())

        val resent = service.buildUri(null).getQueryParameter("state")!!
        val token = service.validateOAuthUri(redirect(resent)).blockingGet()!!
        assertEquals("abc123", token.accessToken)
        // each state is good once
        assertNull(service.validateOAuthUri(redirect(resent)).blockingGet())
        // The earlier state is refused as well, once a later one has been issued and used.
        assertNull(service.validateOAuthUri(redirect(sent)).blockingGet())
    }
}
