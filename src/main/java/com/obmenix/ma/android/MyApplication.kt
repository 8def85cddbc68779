/*
 * Application class that builds the app's dependency graph and runs process-wide startup. The
 * application component and the network component are each built lazily, once. The network
 * component depends on the application component. Each of the four provide methods extends the
 * network component with a module for one activity. onCreate does a one-time file deletion, loads
 * time-zone data and then calls setup. setup initializes Firebase and injects this object's fields
 * before anything reads them, then applies the locale, registers rating rules and installs the
 * debug crash handler. Subclasses may override the components, initThreeTen and setup.
 */
package com.obmenix.ma.android

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.util.Log

import androidx.multidex.MultiDex

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.firebase.FirebaseApp
import com.jakewharton.threetenabp.AndroidThreeTen
import com.obmenix.base.config.BuildInfo
import com.obmenix.base.config.LocaleManager
import com.obmenix.base.dagger.common.modules.AnalyticsModule
import com.obmenix.base.dagger.common.modules.AuthModule
import com.obmenix.base.dagger.common.modules.LocationModule
import com.obmenix.base.issues.dagger.IssuesFragmentComponent
import com.obmenix.base.issues.dagger.IssuesFragmentModule
import com.obmenix.base.issues.dagger.IssuesFragmentProviderComponent
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityComponent
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityModule
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityProviderComponent
import com.obmenix.base.login.LoginActivity
import com.obmenix.base.login.LoginActivityComponent
import com.obmenix.base.login.LoginActivityModule
import com.obmenix.base.login.LoginActivityProviderComponent
import com.obmenix.base.membership.MembershipActivity
import com.obmenix.base.membership.dagger.MembershipActivityComponent
import com.obmenix.base.membership.dagger.MembershipActivityModule
import com.obmenix.base.membership.dagger.MembershipActivityProviderComponent
import com.obmenix.base.service.AppBuild
import com.obmenix.ma.android.dagger.common.components.ApplicationComponent
import com.obmenix.ma.android.dagger.common.components.DaggerApplicationComponent
import com.obmenix.ma.android.dagger.common.components.DaggerNetworkComponent
import com.obmenix.ma.android.dagger.common.components.NetworkComponent
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule
import com.obmenix.ma.android.rating.RatingHandler
import com.obmenix.ma.android.rating.rules.BootRule
import com.obmenix.ma.android.rating.rules.DontBotherMeRule
import com.obmenix.ma.android.rating.rules.OncePerDayRule
import com.obmenix.ma.android.rating.rules.ReportsRule
import com.obmenix.ma.android.rating.rules.Rule

import java.io.File

import javax.inject.Inject
import javax.inject.Named

open class MyApplication : Application(), LoginActivityProviderComponent,
    IssuesFragmentProviderComponent, MembershipActivityProviderComponent, FilterIssuesActivityProviderComponent {

    /**
     * These lateinit fields are filled by applicationComponent.inject in setup; reading any of
     * them before that throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var obmeNixRatingHandler: RatingHandler
    @Inject lateinit var buildInfo: BuildInfo
    /**
     * The Named qualifier selects which SharedPreferences binding is injected; setup passes this
     * one to LocaleManager.
     */
    @field:[Inject Named("application_preference")]
    lateinit var applicationPreference      : SharedPreferences
    @Inject lateinit var googlePlacesClient: PlacesClient
    @Inject lateinit var appBuild: AppBuild

    /**
     * Assigned only after setup returns, so code reached from setup cannot read it yet.
     */
    lateinit var instance: MyApplication

    /**
     * Built on first access, normally the inject call in setup; later reads, including
     * networkComponent's builder, reuse the same instance.
     */
    open val applicationComponent: ApplicationComponent by lazy {
        DaggerApplicationComponent.builder()
            .applicationModule(ApplicationModule(this))
            .locationModule(LocationModule())
            .analyticsModule(AnalyticsModule(this))
            .build()
    }

    /**
     * Accessing this first also forces applicationComponent to be built, because it is passed to
     * the builder.
     */
    open val networkComponent: NetworkComponent by lazy {
        DaggerNetworkComponent
            .builder()
            .applicationComponent(applicationComponent)
            .authModule(AuthModule())
            .build()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Lets LocaleManager react to the new configuration after the framework has processed it.
        LocaleManager.onConfigurationChange(newConfig)
    }

    /**
     * Each call builds a new subcomponent from the shared network component, and nothing is cached
     * here. The same holds for the other provide methods below.
     */
    override fun provideLoginActivityComponent(activity: LoginActivity): LoginActivityComponent =
        networkComponent
            .plus(LoginActivityModule(activity))

    override fun provideFeedFragComponent(activity: Activity): IssuesFragmentComponent =
        networkComponent
            .plus(IssuesFragmentModule(activity))

    override fun provideFilterIssuesActivityComponent(activity: Activity): FilterIssuesActivityComponent =
        networkComponent
            .plus(FilterIssuesActivityModule(activity))

    override fun provideMembershipActivityComponent(activity: MembershipActivity): MembershipActivityComponent =
        networkComponent
            .plus(MembershipActivityModule(activity))

    override fun onCreate() {
        super.onCreate()
        // Delete the ZoomTables.data file once, remembered by a preference flag
        val prefs = getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE)
        // Only the key's presence is checked, so after the first run the deletion is skipped.
        // delete returning false for a missing file is ignored, and the flag is still written.
        if (!prefs.contains("fixed")) {
            File(filesDir, "ZoomTables.data").delete()
            prefs.edit().putBoolean("fixed", true).apply()
        }
        initThreeTen()
        setup()
        instance = this
    }



    open fun initThreeTen() {
        AndroidThreeTen.init(this)
    }

    protected open fun setup() {
        FirebaseApp.initializeApp(this)
        // Must precede the next steps, which read the injected applicationPreference,
        // obmeNixRatingHandler and buildInfo.
        applicationComponent.inject(this)
        // Activation is skipped entirely when the Facebook SDK has not already been initialized.
        if (FacebookSdk.isInitialized()) {
            AppEventsLogger.activateApp(this)
        }
        LocaleManager.updateLocale(this, applicationPreference)
        initSCFRatingHandling()
        initCrashReport()
    }

    /**
     * Rules are installed in this order before BootRule is applied by name. Because setup runs
     * from onCreate, this happens once per process start.
     */
    private fun initSCFRatingHandling() {
        val rules = ArrayList<Rule>().apply {
            add(OncePerDayRule())
            add(BootRule())
            add(ReportsRule())
            add(DontBotherMeRule())
        }
        obmeNixRatingHandler.setRules(rules)
        obmeNixRatingHandler.applyRule("BootRule")
    }

    private fun initCrashReport() {
        // Only debug builds replace the default handler; other builds keep the platform's
        // behaviour.
        if (buildInfo.debug) {
            Thread.setDefaultUncaughtExceptionHandler { _, ex ->
                Log.wtf("Alert", ex.message, ex)
                // Exits with status 2; the throw after it only runs if exit ever returns, so the
                // handler never returns normally.
                System.exit(2)
                throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs after super.attachBaseContext, so the base context is attached before the extra dex
        // files are loaded. On runtimes with built-in multidex it does nothing.
        MultiDex.install(this)
    }
}
