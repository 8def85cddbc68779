package com.obmenix.ma.android.media

import android.content.Intent

/**
 * The intent that lets the user pick one or more images from the gallery.
 */
object GalleryPicker {

    @JvmStatic
    fun getIntent(): Intent =
            Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
}
