/*
 * Holds build metadata as one immutable value.
 */
package com.obmenix.base.config

data class BuildInfo(
        val debug: Boolean,
        val applicationId: String,
        val buildType: String,
        val flavor: String,
        val versionCode: Int,
        val versionName: String,
        val appId: String,
        val appTitle: String
) {
    /**
     * Derived from applicationId, e.g. "a.b" gives "a.b.providers.FileProvider".
     */
    val fileProviderAuthority = "$applicationId.providers.FileProvider"
}
