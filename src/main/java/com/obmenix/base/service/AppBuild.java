package com.obmenix.base.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import com.obmenix.base.config.BuildInfo;

/**
 * The build and the server environment the app talks to. The environment (PROD, INT, TEST or CUSTOM) and the
 * custom server URL are kept in the application preferences, so they can be switched at run time (About screen).
 */
public class AppBuild {

    public static final String ENVIRONMENT_PROD = "ENVIRONMENT.PROD";
    public static final String ENVIRONMENT_INT = "ENVIRONMENT.INT";
    public static final String ENVIRONMENT_TEST = "ENVIRONMENT.TEST";
    public static final String ENVIRONMENT_CUSTOM = "ENVIRONMENT.CUSTOM";

    public static final String PREF_ENVIRONMENT = "Pref:environment";
    public static final String PREF_CUSTOM_SERVER = "Pref:custom_server";

    public static final String PROD_SERVER = "https://app.example/";
    public static final String INT_SERVER = "https://int.app.example/";
    public static final String TEST_SERVER = "https://test.app.example/";

    private final BuildInfo buildInfo;
    private final Context context;
    private final SharedPreferences preferences;

    public AppBuild(BuildInfo buildInfo, Context context, SharedPreferences applicationPreferences) {
        this.buildInfo = buildInfo;
        this.context = context;
        this.preferences = applicationPreferences;
    }

    /** @return one of ENVIRONMENT.PROD / INT / TEST / CUSTOM */
    public String getEnvironment() {
        // Nothing stored yet means PROD.
        return preferences.getString(PREF_ENVIRONMENT, ENVIRONMENT_PROD);
    }

    public void setEnvironment(String environment) {
        // commit() writes synchronously, so the value is stored before this returns.
        preferences.edit().putString(PREF_ENVIRONMENT, environment).commit();
    }

    /** The name of the host environment, the same value as {@link #getEnvironment()}. */
    public String getHostname() {
        return getEnvironment();
    }

    public String getCustomServer() {
        return preferences.getString(PREF_CUSTOM_SERVER, "");
    }

    /** Points the app at its own server URL (switches to ENVIRONMENT.CUSTOM). */
    public void setCustomServer(String url) {
        // Both keys go in one commit, so the URL and the CUSTOM environment are stored together or
        // not at all.
        preferences.edit()
                .putString(PREF_CUSTOM_SERVER, url)
                .putString(PREF_ENVIRONMENT, ENVIRONMENT_CUSTOM)
                .commit();
    }

    /** @return the server base URL of the current environment, ending in "/" */
    public String getServerUrl() {
        String url;
        // A stored value that matches no case falls to default and is served as PROD.
        switch (getEnvironment()) {
            case ENVIRONMENT_INT:
                url = INT_SERVER;
                break;
            case ENVIRONMENT_TEST:
                url = TEST_SERVER;
                break;
            case ENVIRONMENT_CUSTOM:
                url = getCustomServer();
                // A blank custom URL falls back to PROD instead of yielding an empty base URL.
                if (url == null || url.trim().isEmpty()) url = PROD_SERVER;
                break;
            default:
                url = PROD_SERVER;
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    public boolean isProduction() {
        return ENVIRONMENT_PROD.equals(getEnvironment());
    }

    /** @return whether the url points at the app's own server (the current environment's host) */
    public boolean isScfUrl(String url) {
        if (url == null) return false;
        String host = Uri.parse(url).getHost();
        String serverHost = Uri.parse(getServerUrl()).getHost();
        // Only hosts are compared, ignoring case. Scheme, port and path do not matter, and a URL
        // without a host never matches.
        return host != null && host.equalsIgnoreCase(serverHost);
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public String getVersionName() {
        return buildInfo.getVersionName();
    }

    public String getUserAgent() {
        // Has the shape "appId/versionName (Android release; manufacturer model)".
        return buildInfo.getAppId() + "/" + buildInfo.getVersionName()
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL + ")";
    }
}
