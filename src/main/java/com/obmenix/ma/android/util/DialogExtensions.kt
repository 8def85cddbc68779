package com.obmenix.ma.android.util

import android.app.Dialog
import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Shows or dismisses the dialog so that its visibility matches [show].
 */
infix fun Dialog.synchronize(show: Boolean) {
    if (show && !isShowing) {
        show()
    } else if (!show && isShowing) {
        dismiss()
    }
}

/**
 * A dialog with a positive and a negative button, each running its own function.
 */
fun biFunctionDialog(
        context: Context,
        @StringRes title: Int,
        @StringRes body: Int,
        @StringRes positive: Int,
        @StringRes negative: Int,
        positiveFunction: () -> Unit,
        negativeFunction: () -> Unit
): AlertDialog.Builder =
        AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(body)
                .setCancelable(false)
                .setPositiveButton(positive) { _, _ -> positiveFunction() }
                .setNegativeButton(negative) { _, _ -> negativeFunction() }
