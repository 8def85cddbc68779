/*
 * Holds attachment lists keyed by string; each list may be null.
 */
package com.obmenix.ma.android.data.report

import com.obmenix.base.objects.Attachment

data class AttachmentCollection(
    val attachments: MutableMap<String, MutableList<Attachment>?> = HashMap())
