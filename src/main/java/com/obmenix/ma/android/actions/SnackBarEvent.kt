/*
 * UI action for a snackbar given as text or a string resource id, defaulting to null text, id 0
 * and INDEFINITE.
 */
package com.obmenix.ma.android.actions

import androidx.annotation.StringRes

data class SnackBarEvent(
        val message: String? = null,
        @StringRes val messageId: Int = 0,
        val length: SnackBarDuration = SnackBarDuration.INDEFINITE
): UIAction()
