/*
 * PresenterAction carrying a sort string that defaults to "created_at" when none is given.
 */
package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.PresenterAction

data class SortFilterButtonClicked(val sortType: String = "created_at") :
    PresenterAction()
