package com.obmenix.ma.android.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.obmenix.ma.android.R
import com.obmenix.ma.android.activities.WebviewActivity

/**
 * View utilities: simple dialogs, opening links, view ids.
 */
object VU {

    @JvmStatic
    fun showOkDialog(activity: Activity, @StringRes messageId: Int, @StringRes titleId: Int) {
        showOkDialog(activity, activity.getString(messageId), activity.getString(titleId))
    }

    @JvmStatic
    fun showOkDialog(activity: Activity, message: String, title: String) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    @JvmStatic
    fun openWebBrowser(activity: Activity, url: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            showOkDialog(activity, R.string.dlg_noactivity_msg, R.string.dlg_noactivity_title)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun openWebView(activity: Activity, title: String, url: String, token: String? = null) {
        val intent = Intent(activity, WebviewActivity::class.java)
                .setAction(Intent.ACTION_VIEW)
                .putExtra("webview_title", title)
                .putExtra("webview_uri", url)
        token?.let { intent.putExtra("webview_token", it) }
        activity.startActivity(intent)
    }

    @JvmStatic
    fun generateViewId(): Int = View.generateViewId()
}
