/*
 * Picasso load callback for a comment image. On success it only hides the error text; on failure
 * it hides the image and shows the error text.
 */
package com.obmenix.ma.android.issues.newDetail

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.squareup.picasso.Callback

class IssueDetailFragAddCommentImageClosure internal constructor(private val commentImageView: ImageView,
                           private val commentImageError: TextView): Callback {

    override fun onSuccess() {
        commentImageError.visibility = View.GONE
    }

    override fun onError() {
        commentImageView.visibility = View.GONE
        commentImageError.visibility = View.VISIBLE
    }
}
