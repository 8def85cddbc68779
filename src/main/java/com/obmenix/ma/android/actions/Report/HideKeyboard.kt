/*
 * UI action whose nullable Nothing field can only ever hold null, its default.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.UIAction

data class HideKeyboard(
    val nothing: Nothing? = null
) : UIAction()
