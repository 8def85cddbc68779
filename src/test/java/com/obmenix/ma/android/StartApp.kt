package com.obmenix.ma.android

import com.obmenix.ma.android.host.AppHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: launches the app from its launcher intent against the backend stand-in, printing each screen it reaches. */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    private val host = AppHost()

    @After
    fun tearDown() = host.shutdown()

    @Test
    fun startsOnTheMainScreen() {
        println("backend stand-in at ${host.backend.url()}")
        val boot = host.start(host.launcherIntent())
        println(host.describe(boot))
        // Follows the splash to the screen it starts next.
        val main = host.follow()!!
        // Gives the configuration and boards two seconds to load before the screen is printed.
        host.settle(2000)
        println(host.describe(main))
        // No data ids are passed, so every shown label must have text.
        host.checkLabelled(main.window.decorView)
        assertTrue(main is ObmenixActivity)
    }
}
