/*
 * Interactor action pairing a cache key with image URIs, which default to none.
 */
package com.obmenix.ma.android.actions.Attachments

import android.net.Uri

import com.obmenix.ma.android.actions.InteractorAction

data class AddImages(val cacheKey: String, val imageUris: List<Uri> = emptyList()) : InteractorAction()
