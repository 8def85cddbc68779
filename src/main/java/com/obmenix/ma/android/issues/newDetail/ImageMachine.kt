/*
 * Keeps the image-attachment slice of the issue detail state, reached through a lens on
 * IssueDetailState. The effects send add, retry and clear actions to the attachment repository.
 * Results from add and retry pass through mapAttachments, which adds an UploadComplete after a
 * refresh that has no upload still running. The reducer only reacts to RefreshAttachments: it
 * replaces the list and the limit, and it picks the selected index by comparing the old list size
 * with the new one.
 */
package com.obmenix.ma.android.issues.newDetail

import android.widget.ImageView
import android.widget.TextView

import com.obmenix.base.objects.Attachment
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.Attachments.AddCameraImage
import com.obmenix.ma.android.actions.Attachments.AddImages
import com.obmenix.ma.android.actions.Attachments.RefreshAttachments
import com.obmenix.ma.android.actions.Attachments.UploadComplete
import com.obmenix.ma.android.actions.IssueDetail.ClearAllMediaButFirst
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.Report.ClearMedia
import com.obmenix.ma.android.actions.RetryImages
import com.obmenix.ma.android.data.report.AttachmentRepository
import com.obmenix.ma.android.report.StepState

import io.reactivex.Observable
import io.reactivex.rxkotlin.toObservable

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class ImageMachine(
        override val lens: Lens<IssueDetailState, ImageState>,
        private val attachmentRepository: AttachmentRepository
) : LensMachine<IssueDetailState, ImageMachine.ImageState, PresenterAction>(
        lens
) {

    /**
     * Gallery and camera adds pass the action through unchanged. Their results go through
     * mapAttachments so that a finished refresh also reports UploadComplete.
     */
    private val addImages = CoreMachine.busyWrap<ImageState, AddImages>(AddImages::class.java) { action, _ ->
        attachmentRepository.dispatch(action).flatMap(this::mapAttachments)
    }

    private val addCameraImage = CoreMachine.busyWrap<ImageState, AddCameraImage>(AddCameraImage::class.java) { action, _ ->
        attachmentRepository.dispatch(action).flatMap(this::mapAttachments)
    }


    /**
     * The RetryImages contents are ignored. The retry is sent as an AddImages with the
     * "issue_detail" key and an empty list.
     */
    private val retryImages = CoreMachine.busyWrap<ImageState, RetryImages>(RetryImages::class.java) { _, _ ->
        attachmentRepository.dispatch(AddImages("issue_detail", emptyList())).flatMap(this::mapAttachments)
    }

    /**
     * Both clear effects return the repository stream directly, without mapAttachments, so no
     * UploadComplete is added here.
     */
    private val clearAllMediaButFirst = CoreMachine.busyWrap<ImageState, ClearAllMediaButFirst>(ClearAllMediaButFirst::class.java) { action, _ ->
        attachmentRepository.dispatch(ClearAllMediaButFirst(action.cacheKey))
    }

    private val clearMedia = CoreMachine.busyWrap<ImageState, ClearMedia>(ClearMedia::class.java) { action, _ ->
        attachmentRepository.dispatch(ClearMedia(action.position, action.cacheKey))
    }

    /**
     * Only RefreshAttachments changes the slice; every other action returns the same state.
     */
    override fun focusReduce(state: ImageState, action: PresenterAction) = when (action) {
        is RefreshAttachments -> reduceImageState(state, action)
        else -> state
    }

    /**
     * generateNewIndex is called on the old state, so it compares the old size with the new count.
     * For example, going from 2 to 3 attachments selects index 2, the newly added one.
     */
    private fun reduceImageState(imageState: ImageState, action: RefreshAttachments) = imageState.copy(
            attachments = action.attachments,
            maxAttachments = action.max,
            currentIndex = imageState.generateNewIndex(action.attachments.size))

    override fun focusEffects() = listOf(addImages, addCameraImage, clearMedia, clearAllMediaButFirst, retryImages)

    private fun mapAttachments(action: PresenterAction): Observable<PresenterAction> = when (action) {
        is RefreshAttachments -> adjustRefreshAttachments(action)
        else -> action.toObservable()
    }

    /**
     * When nothing is uploading, the refresh is emitted first and UploadComplete second, carrying
     * the refresh's validity flag.
     */
    private fun adjustRefreshAttachments(action: RefreshAttachments): Observable<PresenterAction> = (when (action.isUploading) {
        true -> listOf<PresenterAction>(action)
        false -> listOf(action, UploadComplete(action.isValid))
    }).toObservable()

    /**
     * With the defaults (max 0, index -1), canAddImages is false and nothing is selected until a
     * refresh arrives.
     */
    data class ImageState(val attachments: List<Attachment> = emptyList(), val maxAttachments: Int = 0, val currentIndex: Int = -1, val stepState: StepState = StepState()) {

        // The lazy delegate is marked transient so its cache is not serialized. The value is
        // computed on first read and kept for this instance.
        @delegate:Transient
        val isUploading: Boolean by lazy {
            attachments.any(Attachment::isUploading)
        }

        @delegate:Transient
        val canAddImages: Boolean by lazy {
            // Example: 2 attachments with a max of 3 and no upload running gives true; any upload
            // in progress gives false.
            attachments.size < maxAttachments && !isUploading
        }

        // An index of -1 means that no attachment is selected
        val thumbnail: String = when (currentIndex) {
            -1 -> ""
            else -> attachments[currentIndex].filename ?: ""
        }

        // A shrinking list clamps the old index into the new range: index 3 with 2 remaining gives
        // 1, and -1 gives 0. An equal count keeps the index, including -1.
        fun generateNewIndex(newAttachmentCount: Int) = when {
            newAttachmentCount == 0 -> -1
            attachments.size < newAttachmentCount -> attachments.size
            attachments.size == newAttachmentCount -> currentIndex
            else -> currentIndex.coerceIn(0, newAttachmentCount - 1)
        }

        enum class LatlngOrigin {
            CONFIRMED,
            UNKNOWN
        }
    }

    /**
     * Holds the four views of one image preview: progress bar, label, cancel icon and error icon.
     */
    data class PreviewImageContainer(
            val bar: MaterialProgressBar,
            val label: TextView,
            val cancel: ImageView,
            val error: ImageView)


}
