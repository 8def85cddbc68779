package com.obmenix.ma.android.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * Opens [url], with [query] appended to its query string, in a browser started from [fragment].
 * Returns the exception if no activity could open it, null otherwise.
 */
fun launchBrowser(intent: Intent, url: String, query: String, fragment: Fragment): ActivityNotFoundException? {
    val uri = Uri.parse(url)
    val fullQuery = uri.encodedQuery?.takeIf { it.isNotBlank() }?.let { "$it&$query" } ?: query
    intent.action = Intent.ACTION_VIEW
    intent.data = uri.buildUpon().encodedQuery(fullQuery).build()
    return try {
        fragment.startActivity(intent)
        null
    } catch (e: ActivityNotFoundException) {
        e
    }
}
