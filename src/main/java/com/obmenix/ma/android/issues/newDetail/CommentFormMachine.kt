/*
 * Runs the comment form of an issue detail screen: side effects turn incoming actions into
 * repository calls and follow-up actions, and focusReduce folds actions into a CommentFormState
 * reached through the lens. A submit goes through these steps in order: fetch the "issue_detail"
 * attachments, run under forced sign-in, pick an internal comment, a status transition or a plain
 * comment, then collapse and reset the form and clear the attachments on success. Session updates
 * start canned-message loading, and the loaded list ends up in the state. Every effect must be
 * listed in focusEffects to take part.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.api.objects.TransitionOptions
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.membership.MembershipMachine
import com.obmenix.base.objects.CannedMessage
import com.obmenix.base.objects.CommentV2
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.Issue.CommentType
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.Either
import com.obmenix.base.util.toDelayedObservable
import com.obmenix.base.util.toLongDelayedObservable
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.Attachments.ClearAllMedia
import com.obmenix.ma.android.actions.Attachments.RefreshAttachments
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.IssueDetail.CameraIconClicked
import com.obmenix.ma.android.actions.IssueDetail.CannedMessageClicked
import com.obmenix.ma.android.actions.IssueDetail.CannedMessageTabClicked
import com.obmenix.ma.android.actions.IssueDetail.ChangeCommentFormState
import com.obmenix.ma.android.actions.IssueDetail.CommentSubmitFinished
import com.obmenix.ma.android.actions.IssueDetail.CommentSubmitStart
import com.obmenix.ma.android.actions.IssueDetail.CommentTextChange
import com.obmenix.ma.android.actions.IssueDetail.CommentTypeSelected
import com.obmenix.ma.android.actions.IssueDetail.ExpandCameraBottomSheet
import com.obmenix.ma.android.actions.IssueDetail.ExpandStatusBottomSheet
import com.obmenix.ma.android.actions.IssueDetail.FileRenderError
import com.obmenix.ma.android.actions.IssueDetail.HandleCommentFormCollapse
import com.obmenix.ma.android.actions.IssueDetail.NavigateUp
import com.obmenix.ma.android.actions.IssueDetail.QueueStatusChange
import com.obmenix.ma.android.actions.IssueDetail.RefreshCannedMessage
import com.obmenix.ma.android.actions.IssueDetail.RefreshComments
import com.obmenix.ma.android.actions.IssueDetail.RefreshIssueDetail
import com.obmenix.ma.android.actions.IssueDetail.ResetCommentForm
import com.obmenix.ma.android.actions.IssueDetail.ScrollToCommentSection
import com.obmenix.ma.android.actions.IssueDetail.ShowCannedMessageView
import com.obmenix.ma.android.actions.IssueDetail.ShowCannedMessages
import com.obmenix.ma.android.actions.IssueDetail.ShowCommentsAndCreate
import com.obmenix.ma.android.actions.IssueDetail.ShowCreatedComment
import com.obmenix.ma.android.actions.IssueDetail.StatusButtonClicked
import com.obmenix.ma.android.actions.IssueDetail.SubmitComment
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.Report.ClearMedia
import com.obmenix.ma.android.actions.Report.HideKeyboard
import com.obmenix.ma.android.actions.SnackBarEvent
import com.obmenix.ma.android.data.report.AttachmentRepository
import com.obmenix.ma.android.issues.newDetail.ImageMachine.ImageState

import io.reactivex.Observable

/**
 * The lens narrows the whole IssueDetailState to the comment form part, so focusReduce and the
 * effects here see only CommentFormState.
 */
class CommentFormMachine(
    override val lens: Lens<IssueDetailState, CommentFormState>,
    private val attachmentRepository: AttachmentRepository,
    private val issueDetailRepository: IssueDetailRepository,
    private val authManager: AuthManagerHelper
) : LensMachine<IssueDetailState, CommentFormMachine.CommentFormState, PresenterAction>(lens) {

    /**
     * flatMap over the session stream means each session emission can start a new refresh, which
     * refreshCannedMessages then turns into ShowCannedMessages.
     */
    val observeSession = sideEffectForAction(MembershipMachine.Actions.ObserveSession::class.java) { action, state ->
        authManager.userSessionObservable.flatMap {
            val default = Observable.empty<PresenterAction>()

            val url = it.currentOrganization?.cannedMessagesUrl
            // A null or empty URL emits nothing, so an organization without canned messages never
            // loads a list.
            if (url.isNullOrEmpty()) default else RefreshCannedMessage(url).toObservable()
        }
    }

    /**
     * concatArray runs these in order: the failing attachment at action.index is cleared first,
     * and then the snackbar is shown.
     */
    private val fileRenderError = busyWrap<FileRenderError>() { action, state ->
        Observable.concatArray(
            attachmentRepository.dispatch(ClearMedia(action.index, "issue_detail")),
            SnackBarEvent(null, R.string.unable_to_load_image).toObservable()
        )
    }

    val cannedMessageTabClicked = busyWrap<CannedMessageTabClicked> { _, _ ->
        ShowCannedMessageView.toObservable()
    }

    val cannedMessageClicked = busyWrap<CannedMessageClicked> { _, _ ->
        NavigateUp.toObservable()
    }

    private val cameraIconClicked = busyWrap<CameraIconClicked> { _, _ ->
        ExpandCameraBottomSheet.toObservable()
    }

    private val statusButtonClicked = busyWrap<StatusButtonClicked> { _, _ ->
        ExpandStatusBottomSheet.toObservable()
    }

    /**
     * concatArray brackets the work, so isCommentSubmitting becomes true before the request and
     * false again once the sign-in stream completes.
     */
    val submitComment = sideEffectForAction<SubmitComment> { action, state ->

        val formResults = attachmentRepository.fetch("issue_detail")
            .flatMap { attachmentResults ->
                if (!attachmentResults.isValid) {
                    // With invalid attachments nothing is sent, and the retry error is the only
                    // result between the start and finish actions.
                    ErrorDetails.retryImages().toObservable()
                } else formResults(action, state, attachmentResults)
            }

        Observable.concatArray(
            CommentSubmitStart.toObservable(),
            authManager.forceSignin(formResults),
            CommentSubmitFinished.toObservable()
        )
    }

    /**
     * The keyboard is hidden first, and the collapse flag is sent through a delayed observable
     * after it.
     */
    val handleCommentFormCollapse = sideEffectForAction<HandleCommentFormCollapse> { action, state ->
        Observable.concatArray(
            HideKeyboard().toObservable(),
            ChangeCommentFormState(false).toDelayedObservable()
        )
    }

    /**
     * The choice reads the current state through the state function when the attachments arrive,
     * not the state from when the submit was tapped.
     */
    private fun formResults(
        action: SubmitComment,
        state: () -> CommentFormState,
        refreshAttachments: RefreshAttachments
    ): Observable<PresenterAction> {
        // The internal check runs first, so an internal comment never triggers a queued status
        // transition.
        if (state().commentType == Issue.CommentType.INTERNAL) {
            return issueDetailRepository.submitInternalComment(refreshAttachments.attachments, action.text)
                .flatMapObservable { commentAction(it) }
        }

        // The status is matched exactly. For example, "Closed" calls closeIssue, while null, "" or
        // any other value falls through to a plain submitComment.
        return when (state().potentialStatusChange) {
            "Closed" -> issueDetailRepository.closeIssue(refreshAttachments.attachments, action.text)
                .flatMapObservable { transitionAction(it) }
            "Open" -> issueDetailRepository.openIssue(refreshAttachments.attachments, action.text)
                .flatMapObservable { transitionAction(it) }
            "Acknowledged" -> issueDetailRepository.acknowledgeIssue(refreshAttachments.attachments, action.text)
                .flatMapObservable { transitionAction(it) }
            else -> issueDetailRepository.submitComment(refreshAttachments.attachments, action.text)
                .flatMapObservable { commentAction(it) }
        }
    }

    /**
     * A failed load becomes ErrorDetails and a loaded list becomes ShowCannedMessages, so the
     * stream itself carries no error.
     */
    val refreshCannedMessages = sideEffectForAction<RefreshCannedMessage> { action, state ->

        issueDetailRepository.refreshCannedMessages(action.url)
            .flatMapObservable { either ->
                when (either) {
                    is Either.Error -> Observable.just(ErrorDetails(either.error))
                    is Either.Value -> Observable.just(ShowCannedMessages(either.value))
                }
            }
    }

    /**
     * On success the order matters: the form collapses, the comments list is replaced, the text
     * and queued status are reset, then the delayed ShowCreatedComment and the attachment clearing
     * follow. On error only ErrorDetails is emitted, so the typed text stays in the form.
     */
    internal fun commentAction(it: Either<Message, List<CommentV2>>): Observable<PresenterAction> =
        when (it) {

            is Either.Value -> Observable.just(
                HandleCommentFormCollapse,
                RefreshComments(it.value),
                ResetCommentForm
            )
                .concatWith(ShowCreatedComment.toDelayedObservable())
                .concatWith(clearAttachments())
            is Either.Error -> ErrorDetails(it.error).toObservable()
        }

    /**
     * Same sequence as commentAction, except that the returned Issue refreshes the whole issue
     * detail, which reduceCommentFormState picks up.
     */
    internal fun transitionAction(it: Either<Message, Issue>): Observable<PresenterAction> =
        when (it) {

            is Either.Error -> Observable.just(ErrorDetails(it.error))
            is Either.Value -> Observable.just(HandleCommentFormCollapse, RefreshIssueDetail(it.value), ResetCommentForm)
                .concatWith(ShowCreatedComment.toDelayedObservable())
                .concatWith(clearAttachments())
        }

    private fun clearAttachments(): Observable<PresenterAction> {
        return attachmentRepository.dispatch(ClearAllMedia(useGeocodeLocation = false, "issue_detail"))
    }

    /**
     * The scroll uses the long delay and the expand uses the shorter one, so the two actions can
     * arrive in that order.
     */
    val showCommentsAndCreate = sideEffectForAction<ShowCommentsAndCreate> { action, state ->
        Observable.concatArray(
            ScrollToCommentSection.toLongDelayedObservable(),
            ChangeCommentFormState(true).toDelayedObservable()
        )
    }

    /**
     * Each action gives a new copy of the state, and any action not matched here leaves the state
     * unchanged.
     */
    override fun focusReduce(state: CommentFormState, action: PresenterAction): CommentFormState {
        return when (action) {
            is RefreshIssueDetail -> reduceCommentFormState(action.issue, state)
            is ResetCommentForm -> state.copy(text = "", potentialStatusChange = "")
            is QueueStatusChange -> state.copy(potentialStatusChange = action.newStatus)
            is CommentTextChange -> state.copy(text = action.text)
            is ChangeCommentFormState -> state.copy(isFormExpanded = action.isFormExpanded)
            is CommentTypeSelected -> state.copy(commentType = action.commentType)
            // Only submitComment emits these two, around its request.
            CommentSubmitStart -> state.copy(isCommentSubmitting = true)
            CommentSubmitFinished -> state.copy(isCommentSubmitting = false)
            is ShowCannedMessages -> state.copy(cannedMessagesList = action.messages)
            is CannedMessageClicked -> reduceCannedMessage(state, action)
            is SubmitComment -> {
                if (state.isInternalComment()) {
                    // When you make an internal comment, you want to return to having NO status
                    // change on the original issue. The user has to select the status drop down again
                    state.copy(potentialStatusChange = "")
                } else {
                    // For a public comment the queued status is kept, so formResults can still
                    // route it to a transition.
                    state
                }
            }
            else -> state
        }
    }

    /**
     * Each pick also expands the form. Worked example: text "Hi" plus message "Thanks" gives
     * "Hi\nThanks", while "Hi\n" gives "Hi\nThanks" without a second line break.
     */
    private fun reduceCannedMessage(state: CommentFormState, action: CannedMessageClicked): CommentFormState {
        return when {
            state.text.isEmpty() -> state.copy(text = action.message, isFormExpanded = true)
            // The empty check has to come first, because last() on an empty string throws.
            state.text.last() == '\n' ->
                state.copy(text = state.text + action.message, isFormExpanded = true)
            else -> state.copy(text = state.text + "\n" + action.message, isFormExpanded = true)
        }
    }

    /**
     * Issue-derived fields (transition options, status list, URLs, public commenting) are
     * refreshed, while user-edited fields carry over from the old state. isCommentSubmitting is
     * not copied, so it falls back to false.
     */
    private fun reduceCommentFormState(issue: Issue, state: CommentFormState): CommentFormState {
        val commentFormState = CommentFormState(issue)
        return commentFormState.copy(
            text = state.text,
            statusUpdateEnabled = state.statusUpdateEnabled,
            potentialStatusChange = state.potentialStatusChange,
            commentType = issue.newCommentType(state.commentType),
            isFormExpanded = state.isFormExpanded,
            imageState = state.imageState,
            cannedMessagesList = state.cannedMessagesList
        )
    }

    /**
     * The machine runs only the effects in this list, so a new effect has to be added here.
     */
    override fun focusEffects(): List<(Observable<PresenterAction>, () -> CommentFormState) -> Observable<out PresenterAction>> =
        listOf(
            submitComment,
            handleCommentFormCollapse,
            fileRenderError,
            observeSession,
            cameraIconClicked,
            statusButtonClicked,
            showCommentsAndCreate,
            refreshCannedMessages,
            cannedMessageClicked,
            cannedMessageTabClicked
        )

    /**
     * Several fields are var, so they can be changed in place as well as through copy().
     */
    data class CommentFormState(
        val text: String = "",
        val transitionOptions: TransitionOptions = TransitionOptions(),
        val statusUpdateEnabled: Boolean = false,
        var statusList: List<String> = listOf(),
        var potentialStatusChange: String? = null,
        var commentType: CommentType = CommentType.UNDECIDED,
        val crmUrl: String = "",
        val orgIssueUrl: String = "",
        var isFormExpanded: Boolean = false,
        val imageState: ImageState = ImageState(),
        val internalCommentUrl: String = "",
        val publicCommentingEnabled: Boolean = true,
        val isCommentSubmitting: Boolean = false,
        val cannedMessagesList: List<CannedMessage> = listOf()
    ) {

        // Starts with empty text and no queued status. A null CRM URL becomes "", and public
        // commenting is on only when the issue has a non-empty comment URL.
        constructor(issue: Issue) : this(
            transitionOptions = issue.transitionOptions,
            statusList = issue.transitions,
            commentType = issue.defaultCommentType,
            crmUrl = issue.crmIssueUrl ?: "",
            orgIssueUrl = issue.orgIssueUrl,
            internalCommentUrl = issue.internalCommentsUrl,
            publicCommentingEnabled = issue.commentUrl.isNotEmpty()
        )

        // null and blank both count as "no status change", so the "" that ResetCommentForm sets
        // also hides it.
        fun shouldDisplayStatusChange(): Boolean {
            return !potentialStatusChange.isNullOrBlank() && isFormExpanded && !isInternalComment()
        }

        // Derived from statusList and separate from the statusUpdateEnabled field, so the two can
        // differ.
        fun statusUpdateEnabled(): Boolean {
            return statusList.isNotEmpty()
        }

        fun isInternalComment(): Boolean {
            return commentType == CommentType.INTERNAL
        }

        // Either channel is enough to show the comment section, while canChooseCommentType below
        // needs both.
        fun commentSectionEnabled(): Boolean {
            return publicCommentingEnabled || internalCommentUrl.isNotBlank()
        }

        // Internal comments allow fewer attachments than public ones
        private fun getMaxAttachment(max: Int = DEFAULT_MAX_ATTACHMENT): Int {
            // For example, with the defaults an internal comment allows 1 attachment and any other
            // type allows 5.
            return if (isInternalComment()) INTERNAL_COMMENT_MAX_ATTACHMENT else max
        }

        // Computed on first read and cached for this instance. @delegate:Transient keeps the
        // cached delegate out of serialization, and each copy() gets its own new value.
        @delegate:Transient
        val canAddImages: Boolean by lazy {
            // With 1 internal attachment, 1 < 1 is false, so no more images can be added.
            imageState.attachments.size < getMaxAttachment()
        }

        @delegate:Transient
        val hasTooManyImages: Boolean by lazy {
            // For example, switching to internal with 2 attachments gives 2 > 1, which counts as
            // too many.
            imageState.attachments.size > getMaxAttachment()
        }

        fun shouldShowCommentTypeSpinner(): Boolean {
            return canChooseCommentType() && isFormExpanded
        }

        private fun canChooseCommentType(): Boolean {
            return publicCommentingEnabled && internalCommentUrl.isNotBlank()
        }

        // && binds tighter than ||, so the comment is invalid when both the text and the
        // attachments are empty, or while any upload is running, whatever the text.
        fun isNotValidComment(): Boolean {
            return text.isEmpty() && imageState.attachments.isEmpty() || imageState.isUploading
        }
    }

    /**
     * These limits feed getMaxAttachment, which sets canAddImages and hasTooManyImages.
     */
    companion object {
        const val INTERNAL_COMMENT_MAX_ATTACHMENT = 1
        const val DEFAULT_MAX_ATTACHMENT = 5
    }
}
