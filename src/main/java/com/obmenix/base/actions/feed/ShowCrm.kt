/*
 * A UIAction carrying a required issueId and an optional url string.
 */
package com.obmenix.base.actions.feed

import com.obmenix.ma.android.actions.UIAction

data class ShowCrm(
        val url: String = "",
        val issueId: Int
) : UIAction()
