/*
 * Describes a file attachment and derives its upload status from which fields are set. The lazily
 * computed status and the flags built on it are marked transient, like uri, and the copy helpers
 * clear or record error state.
 */
package com.obmenix.base.objects

import android.net.Uri

import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeoAddress

data class Attachment(
    val url: String? = null,
    val progress: Double = 0.0,
    @Transient val uri: Uri? = null,
    val filename: String? = null,
    val locationExtracted: Boolean = false,
    val location: Geo.Point? = null,
    val address: String? = "",
    val addressComponents: GeoAddress = GeoAddress(),
    val errorId: Int? = null,
    var errorMessage: String? = null
) {
    /**
     * Computed once per instance, so a later change to errorMessage is not reflected; checks run
     * in priority order, so a url plus an errorMessage gives ERROR.
     */
    @delegate:Transient
    val status: Status by lazy {
        when {
            errorId != null || errorMessage != null -> Status.ERROR
            !url.isNullOrBlank() -> Status.SAVED
            !filename.isNullOrBlank() ->
                if (locationExtracted) Status.GEOCODED else Status.CACHED
            uri != null && uri != Uri.EMPTY && !uri.toString().isBlank() -> Status.PENDING
            else -> Status.EMPTY
        }
    }
    @delegate:Transient
    val isEmpty: Boolean by lazy { status == Status.EMPTY }
    @delegate:Transient
    val isUploading: Boolean by lazy { status != Status.SAVED && status != Status.ERROR }
    @delegate:Transient
    val isValid: Boolean by lazy { status != Status.ERROR }

    /**
     * Also resets progress, so a retried upload starts from zero.
     */
    fun withoutError(): Attachment = if (isValid) this else
        this.copy(progress = 0.0, errorId = null, errorMessage = null)

    fun withUploadError(message: String): Attachment =
        this.copy(url = null, progress = 0.0, errorId = null, errorMessage = message)

    enum class Status { EMPTY, PENDING, CACHED, GEOCODED, SAVED, ERROR }
}
