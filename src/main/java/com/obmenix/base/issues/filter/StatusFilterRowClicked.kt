/*
 * PresenterAction that fills FilterRowClicked's id, which defaults to "open" when omitted.
 */
package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.PresenterAction

data class StatusFilterRowClicked(override val id: String = "open") :
    PresenterAction(), FilterRowClicked
