/*
 * Extension helpers over attachment lists that find a located attachment, compare filenames, check
 * upload and validity state, and strip errors.
 */
package com.obmenix.ma.android.data.report

import com.obmenix.base.objects.Attachment

/**
 * Needs both the extracted flag and a non-null location; returns the first such match, or null.
 */
internal fun List<Attachment>.findWithLocation() = find { it.locationExtracted && it.location != null }

/**
 * Compares filenames position by position, so the same files in a different order count as not
 * equal; all other fields are ignored.
 */
internal fun List<Attachment>.isNotEqual(otherList: List<Attachment>): Boolean {
    val currentFilenames = this.map { it.filename }
    val matchFilenames = otherList.map { it.filename }
    return currentFilenames != matchFilenames
}

/**
 * True if any attachment is still uploading.
 */
internal fun List<Attachment>.isUploading() = any { it.isUploading }

internal fun List<Attachment>.isNotUploading() = none { it.isUploading }

/**
 * True when every attachment is valid.
 */
internal fun List<Attachment>.isValid() = all { it.isValid }

/**
 * Removes empty attachments before mapping the rest through withoutError.
 */
internal val List<Attachment>.withoutErrors: List<Attachment>
    get() = filter { !it.isEmpty }
        .map { it.withoutError() }
