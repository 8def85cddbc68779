package com.obmenix.base.actions.feed

import com.obmenix.ma.android.actions.PresenterAction

/**
 * When the list/map button is clicked; carries the view pager index to switch to.
 */
data class IssueFeedTypeButtonClicked(val viewPagerIndex: Int = 0) : PresenterAction()
