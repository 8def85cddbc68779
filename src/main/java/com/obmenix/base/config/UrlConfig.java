package com.obmenix.base.config;

import com.obmenix.base.service.AppBuild;

/**
 * URLs derived from the current environment of {@link AppBuild}.
 */
public final class UrlConfig {

    private UrlConfig() {
    }

    /** The Retrofit base URL of the app's backend. */
    public static String getRetrofitEndpoint(AppBuild appBuild) {
        return appBuild.getServerUrl();
    }

    /** The web URL of an issue, for sharing. */
    public static String getIssueShareUrl(AppBuild appBuild, int issueId) {
        // The server URL must end with "/". A URL ending in ".../" and id 42 give ".../issues/42".
        return appBuild.getServerUrl() + "issues/" + issueId;
    }
}
