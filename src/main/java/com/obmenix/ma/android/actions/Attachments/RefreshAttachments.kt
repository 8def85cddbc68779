/*
 * Presenter action with a cache key, a limit and attachments, plus lazily computed upload and
 * validity flags.
 */
package com.obmenix.ma.android.actions.Attachments

import com.obmenix.base.objects.Attachment
import com.obmenix.ma.android.actions.PresenterAction

data class RefreshAttachments(
    val cacheKey: String,
    val max: Int = 5,
    val attachments: List<Attachment> = emptyList()
) : PresenterAction() {

  @delegate:Transient
  val isUploading by lazy { attachments.any { it.isUploading } }
  /**
   * With no attachments, isValid is true and isUploading is false.
   */
  @delegate:Transient
  val isValid by lazy { attachments.all { it.isValid } }


}
