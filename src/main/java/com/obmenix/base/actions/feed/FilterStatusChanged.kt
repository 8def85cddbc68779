/*
 * Presenter action carrying whether the filter now in effect is the default one.
 */
package com.obmenix.base.actions.feed

import com.obmenix.ma.android.actions.PresenterAction

data class FilterStatusChanged(val isDefaultFilter: Boolean) : PresenterAction()
