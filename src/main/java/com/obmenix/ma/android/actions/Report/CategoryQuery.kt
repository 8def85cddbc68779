/*
 * A presenter action that carries a category search query string.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.PresenterAction

internal data class CategoryQuery(val query: String) : PresenterAction()
