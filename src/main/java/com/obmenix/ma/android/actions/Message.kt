package com.obmenix.ma.android.actions

import android.content.res.Resources

import com.obmenix.base.R

/**
 * Hold information on how to show this message. One of:
 * [text]: literally show this string
 * [textId], [quantity] and [args]: use this R.plurals text id
 * [textId] and [args]: use this R.string text id
 * Otherwise: show R.string.err_unknown
 */
data class Message(
        val text: String? = null,
        val length: SnackBarDuration = SnackBarDuration.LONG,
        val actionId: Int? = null,
        val action: PresenterAction? = null,
        val textId: Int? = null,
        val quantity: Int? = null,
        val args: List<Any> = emptyList()
) {

    fun toString(resources: Resources): String {
        return optionalString(resources) ?: resources.getString(R.string.err_unknown)
    }
    fun optionalString(resources: Resources): String? {
        // A non-null text wins even when textId is also set.
        return text ?: textId?.let {
            // Quantity only picks the plural form; args must still carry the number if the text
            // formats it. For example, quantity 3 with args [3] gives the "other" form filled with
            // 3.
            if (quantity != null) {
                resources.getQuantityString(it, quantity, *args.toTypedArray())
            } else {
                resources.getString(it, *args.toTypedArray())
            }
        }
    }
}
