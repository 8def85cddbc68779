/*
 * Turns an Either of Uri or String into an add-image interactor action for a key.
 */
package com.obmenix.ma.android.actions.Attachments

import android.net.Uri

import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.InteractorAction

fun Either<Uri, String>.addImageAction(key: String): InteractorAction =
        when (this) {
          is Either.Error -> AddImages(key, listOf(error))
          is Either.Value -> AddCameraImage(key, value)
        }
