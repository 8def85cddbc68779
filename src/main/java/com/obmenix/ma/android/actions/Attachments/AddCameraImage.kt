/*
 * Interactor action that pairs a cache key with a camera image filename.
 */
package com.obmenix.ma.android.actions.Attachments

import com.obmenix.ma.android.actions.InteractorAction

data class AddCameraImage(val cacheKey: String, val filename: String = "") : InteractorAction()
