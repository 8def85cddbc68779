/*
 * Presenter action carrying the selected image's position as an Int.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.PresenterAction

data class ImageSelected(
    val position: Int
) : PresenterAction()
