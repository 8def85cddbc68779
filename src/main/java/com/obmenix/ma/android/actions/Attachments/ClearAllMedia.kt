/*
 * Interactor action with a geocode-location flag, off by default, and a cache key defaulting to
 * "report".
 */
package com.obmenix.ma.android.actions.Attachments

import com.obmenix.ma.android.actions.InteractorAction

data class ClearAllMedia(val useGeocodeLocation: Boolean = false, val cacheKey: String = "report") : InteractorAction()
