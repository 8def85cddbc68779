/*
 * Handles the issue-information slice of the issue-detail state with a reducer that folds actions
 * into IssueInformationState and a set of effects that turn actions into repository calls, whose
 * results come back as further actions. Loading, voting, due-date changes and setting an issue all
 * end either in RefreshIssueDetail, which rebuilds the slice from the Issue, or in ErrorDetails.
 * Other effects only read the current issue to open the map, share sheet, flag dialog or image
 * viewer. The slice is reached through the lens passed in, and effects read it through state() at
 * the moment they run.
 */
package com.obmenix.ma.android.issues.newDetail

import com.google.android.gms.maps.model.LatLng
import com.obmenix.base.actions.feed.DisplayShareSheet
import com.obmenix.base.api.objects.Question
import com.obmenix.base.api.objects.RemoteIntegration
import com.obmenix.base.api.objects.TransitionOptions
import com.obmenix.base.data.DateTriple
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.objects.Attachment
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.User
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.Either
import com.obmenix.base.util.StringRef
import com.obmenix.base.util.date
import com.obmenix.base.util.dateTime
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.Attachments.ClearAllMedia
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.IssueDetail.AboutButtonClicked
import com.obmenix.ma.android.actions.IssueDetail.ChangeCommentFormState
import com.obmenix.ma.android.actions.IssueDetail.CitizenShowLessClicked
import com.obmenix.ma.android.actions.IssueDetail.CitizenShowMoreClicked
import com.obmenix.ma.android.actions.IssueDetail.DueAtChanged
import com.obmenix.ma.android.actions.IssueDetail.FlagIssueItemSelected
import com.obmenix.ma.android.actions.IssueDetail.GovShowLessClicked
import com.obmenix.ma.android.actions.IssueDetail.GovShowMoreClicked
import com.obmenix.ma.android.actions.IssueDetail.HelpButtonClicked
import com.obmenix.ma.android.actions.IssueDetail.IssueFlagged
import com.obmenix.ma.android.actions.IssueDetail.LaunchAboutActivity
import com.obmenix.ma.android.actions.IssueDetail.LaunchHelpActivity
import com.obmenix.ma.android.actions.IssueDetail.LaunchIssueMap
import com.obmenix.ma.android.actions.IssueDetail.MapRequested
import com.obmenix.ma.android.actions.IssueDetail.MembershipButtonClicked
import com.obmenix.ma.android.actions.IssueDetail.NavigateUp
import com.obmenix.ma.android.actions.IssueDetail.PhotoViewClicked
import com.obmenix.ma.android.actions.IssueDetail.RefreshIssueDetail
import com.obmenix.ma.android.actions.IssueDetail.ShowFlagFailure
import com.obmenix.ma.android.actions.IssueDetail.ShowFlagIssueDialog
import com.obmenix.ma.android.actions.IssueDetail.ShowFlagSuccess
import com.obmenix.ma.android.actions.IssueDetail.ShowImageFrag
import com.obmenix.ma.android.actions.IssueDetail.ShowIssue
import com.obmenix.ma.android.actions.IssueDetail.ShowIssueWithId
import com.obmenix.ma.android.actions.IssueDetail.ShowShareSheet
import com.obmenix.ma.android.actions.IssueDetail.VoteOrRevoke
import com.obmenix.ma.android.actions.MapReady
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.Nop
import com.obmenix.ma.android.actions.ObserveUser
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.ProvideUserName
import com.obmenix.ma.android.actions.SelectMembershipAfterLogin
import com.obmenix.ma.android.actions.ShowMembershipPicker
import com.obmenix.ma.android.data.report.AttachmentRepository
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.format.FormatStyle

/**
 * Turns a one-shot repository result into a single action: a loaded issue becomes
 * RefreshIssueDetail and a failure becomes ErrorDetails carrying the message.
 */
fun Single<Either<Message, Issue>>.issueAction(): Observable<PresenterAction> =
    map { result: Either<Message, Issue> ->
        val action: PresenterAction = when (result) {
            is Either.Value -> RefreshIssueDetail(result.value)
            is Either.Error -> ErrorDetails(result.error)
        }
        action
    }.toObservable()

class IssueInformationMachine(
    override val lens: Lens<IssueDetailState, IssueInformationState>,
    private val issueDetailRepository: IssueDetailRepository,
    private val attachmentRepository: AttachmentRepository,
    private val searchFilterRepository: SearchFilterRepository,
    private val authManager: AuthManagerHelper,
) : LensMachine<IssueDetailState, IssueInformationMachine.IssueInformationState, PresenterAction>(lens) {

    // Pure reducer for the slice, and actions not listed leave it unchanged. MapReady bumps
    // mapVersion by one through refresh, so 3 becomes 4. A blank or whitespace-only user name
    // marks the user as logged out.
    override fun focusReduce(state: IssueInformationState, action: PresenterAction): IssueInformationState {
        return when (action) {
            is RefreshIssueDetail -> reduceIssueInformationState(action.issue, state)
            is PhotoViewClicked -> state.copy(photoViewerIndex = action.index)
            is MapReady -> state.copy(mapVersion = state.refresh)
            is ProvideUserName -> state.copy(isLoggedIn = action.username.isNotBlank())
            is CitizenShowMoreClicked -> state.copy(citizenViewExpanded = true)
            is CitizenShowLessClicked -> state.copy(citizenViewExpanded = false)
            is GovShowMoreClicked -> state.copy(govViewExpanded = true)
            is GovShowLessClicked -> state.copy(govViewExpanded = false)
            else -> state
        }
    }

    // Rebuilds the slice from the new issue but carries over the viewer index, map version and
    // login flag, which the issue does not hold. Every other field, including both expanded flags,
    // returns to what the Issue constructor gives.
    private fun reduceIssueInformationState(issue: Issue, state: IssueInformationState): IssueInformationState {
        return IssueInformationState(issue).copy(
            photoViewerIndex = state.photoViewerIndex,
            mapVersion = state.mapVersion,
            isLoggedIn = state.isLoggedIn
        )
    }

    // Effects for this slice, each built for the one action class passed to its CoreMachine
    // helper. photoViewClicked reacts to an action the reducer also handles.
    override fun focusEffects(): List<(Observable<PresenterAction>, () -> IssueInformationState) -> Observable<out PresenterAction>> =
        listOf(
            showIssueWithId,
            showIssue,
            voteOrRevoke,
            flagIssueItemSelected,
            issueFlagged,
            showShareSheet,
            initIssueMap,
            photoViewClicked,
            observeUser,
            aboutButtonClicked,
            helpButtonClicked,
            updateDueAt,
            selectMembership,
            membershipButtonClicked
        )

    // On each emission of the user stream, decides by the state at that moment. A private issue
    // makes the screen navigate up instead of reloading, and a loaded issue (id not -1) is
    // requested again by id. With no issue yet, nothing happens.
    val observeUser = CoreMachine.sideEffectForAction<IssueInformationState, ObserveUser>(ObserveUser::class.java) { _, state ->
        authManager.userObservable
            .flatMap {
                when {
                    // Don't reload private issues, if user signs in or out
                    state().isPrivateIssue -> NavigateUp.toObservable()
                    state().issueId != -1 -> ShowIssueWithId(state().issueId, true, false).toObservable()
                    else -> Nop().toObservable()
                }
            }
    }


    // Emits the load result first. concatWith starts the attachment clearing only after the load
    // completes, and when clearing is not asked for, a Nop is emitted in its place.
    val showIssueWithId = CoreMachine.busyWrap<IssueInformationState, ShowIssueWithId>(ShowIssueWithId::class.java) { action, _ ->
        val clearAttachmentActions = if (action.clearAttachments) {
            clearAttachments()
        } else {
            Nop().toObservable()
        }
        issueDetailRepository.loadIssue(action.issueId, action.refresh).issueAction()
            .concatWith(clearAttachmentActions)
    }

    // Offers the membership picker only to a signed-in user with at least one membership;
    // otherwise it completes without emitting any action.
    val selectMembership = CoreMachine.busyWrap<IssueInformationState, SelectMembershipAfterLogin>(SelectMembershipAfterLogin::class.java) { _, _ ->
        val authenticatedUser = authManager.authenticatedUser()
        if (authenticatedUser != null && authenticatedUser.memberships.isNotEmpty()) {
            ShowMembershipPicker.toObservable()
        } else {
            Observable.empty()
        }
    }


    // Sends the picked due date to the repository; the updated issue comes back as
    // RefreshIssueDetail and a failure as ErrorDetails.
    val updateDueAt = CoreMachine.busyWrap<IssueInformationState, DueAtChanged>(DueAtChanged::class.java) { action, _ ->
        issueDetailRepository.dueAt(action.dateTriple).issueAction()
    }

    // Stores the given issue and always clears the cached attachments afterwards, unlike
    // showIssueWithId, where clearing is optional.
    val showIssue = CoreMachine.busyWrap<IssueInformationState, ShowIssue>(ShowIssue::class.java) { action, _ ->
        issueDetailRepository.setIssue(action.issue).issueAction()
            .concatWith(clearAttachments())
    }

    // Clears media under the issue_detail cache key for both issue-showing effects and returns the
    // repository's resulting actions.
    private fun clearAttachments(): Observable<PresenterAction> {
        return attachmentRepository.dispatch(ClearAllMedia(cacheKey = "issue_detail"))
    }


    // A failed issue lookup is dropped as Nop rather than shown as an error. In both cases the
    // comment form is then collapsed.
    val initIssueMap = CoreMachine.busyWrap<IssueInformationState, MapRequested>(MapRequested::class.java) { _, _ ->
        issueDetailRepository.getIssue().map {
            when (it) {
                is Either.Value -> LaunchIssueMap(it.value)
                is Either.Error -> Nop()
            }
        }
            .toObservable()
            .concatWith(ChangeCommentFormState(isFormExpanded = false).toObservable())
    }

    // Chooses revoke or vote from the voted entry of userRelationships, not from the
    // hasVotedBefore field, and passes the call through forceSignin.
    val voteOrRevoke = CoreMachine.busyWrap<IssueInformationState, VoteOrRevoke>(VoteOrRevoke::class.java) { _, state ->
        val source = if (state().isVotedBefore) {
            issueDetailRepository.revoke().issueAction()
        } else {
            issueDetailRepository.vote().issueAction()
        }
        authManager.forceSignin(source)
    }

    // Opens the flag dialog for the current issue's id, or reports the lookup error.
    private val flagIssueItemSelected = CoreMachine.busyWrap<IssueInformationState, FlagIssueItemSelected>(FlagIssueItemSelected::class.java) { _, _ ->
        issueDetailRepository
            .getIssue()
            .map { foldResponse(it) { ShowFlagIssueDialog(it.id) } }
            .toObservable()
    }


    // The flag result keeps no error detail, so any failure becomes ShowFlagFailure. The cast
    // gives both branches the common type PresenterAction, so the mapped stream has that type.
    val issueFlagged = CoreMachine.busyWrap<IssueInformationState, IssueFlagged>(IssueFlagged::class.java) { action, _ ->
        val flagResult = issueDetailRepository
            .flagIssue(action.message)
            .map {
                when (it) {
                    is Either.Value -> ShowFlagSuccess
                    is Either.Error -> ShowFlagFailure
                } as PresenterAction
            }
            .toObservable()
        authManager.forceSignin(flagResult)
    }

    // Opens the share sheet with the current issue, or reports the lookup error.
    val showShareSheet = CoreMachine.busyWrap<IssueInformationState, ShowShareSheet>(ShowShareSheet::class.java) { _, _ ->
        issueDetailRepository
            .getIssue()
            .map { foldResponse(it) { DisplayShareSheet(it) } }
                .toObservable()
    }

    private val helpButtonClicked = CoreMachine.busyWrap<IssueInformationState, HelpButtonClicked>(HelpButtonClicked::class.java) { _, _ ->
        LaunchHelpActivity.toObservable()
    }

    private val aboutButtonClicked = CoreMachine.busyWrap<IssueInformationState, AboutButtonClicked>(AboutButtonClicked::class.java) { _, _ ->
        LaunchAboutActivity.toObservable()
    }

    val membershipButtonClicked = CoreMachine.busyWrap<IssueInformationState, MembershipButtonClicked>(MembershipButtonClicked::class.java) { _, _ ->
        ShowMembershipPicker.toObservable()
    }

    // Maps a value through valueMapper and any error to ErrorDetails, so callers only state the
    // success case.
    private fun <T> foldResponse(response: Either<Message, T>, valueMapper: (T) -> PresenterAction): PresenterAction {
        return when (response) {
            is Either.Value -> valueMapper(response.value)
            is Either.Error -> ErrorDetails(response.error)
        }
    }

    // Index -1 means a comment's own image, shown with an empty title and the comment body, or the
    // comment text when body is null. Any other index selects from fullImageList: with imageUrl
    // blank and extras [a, b], the list is [a, b] and index 1 shows b under the issue summary and
    // description. Both cases also collapse the comment form, and the reducer stores the same
    // index in photoViewerIndex.
    val photoViewClicked = CoreMachine.sideEffectForAction<IssueInformationState, PhotoViewClicked>(PhotoViewClicked::class.java) { action, state ->

        val issueDetailAction = if (action.index == -1) {
            ShowImageFrag(
                action.comment.imageFullUrl,
                "",
                action.comment.body ?: action.comment.comment
            )
        } else {
            val imageList = state().fullImageList()
            ShowImageFrag(
                imageList[action.index],
                state().summary,
                state().description
            )
        }
        Observable.just(issueDetailAction, ChangeCommentFormState(isFormExpanded = false))
    }

    // Flattened view of one issue for the detail screen. The defaults describe the state before
    // any issue is loaded, with issueId -1 marking that.
    data class IssueInformationState(

        val reporter: User = User(),
        val assigneeName: String = "",
        val created_at: String = "",
        val updated_at: String = "",
        val issueId: Int = -1,
        val secondaryIssueId: StringRef? = null,
        val integrationSystem: String = "",
        val status: String = "",
        val summary: String = "",
        val address: String = "",
        val description: String = "",
        val commentCount: Int = 0,
        val rating: Int = 0,
        val userRelationships: Map<String, Boolean> = mapOf(),
        val transitionOptions: TransitionOptions = TransitionOptions(),
        val remoteIntegrations: List<RemoteIntegration> = listOf(),
        val questions: List<Question>? = listOf(),
        val imageUrl: String = "",
        val extraImageUrls: List<String> = listOf(),
        val hasVotedBefore: Boolean = false,
        val voteEnabled: Boolean = true,
        val commentEnabled: Boolean = true,
        val statusUpdateEnabled: Boolean = true,
        val crmUrl: String = "",
        val photoViewerIndex: Int = 0,
        val slaExpiredAt: String = "",
        val dueAt: DateTriple = DateTriple(),
        val isDueAtWritable: Boolean = false,
        val isAssigneeWritable: Boolean = false,
        val closedAt: String = "",
        val acknowledgedAt: String = "",
        val organizationName: String = "",
        val isOrgUser: Boolean = false,
        val latLng: LatLng = LatLng(0.0, 0.0),
        val mapVersion: Int = 0,
        val isLoggedIn: Boolean = false,

        val citizenViewExpanded: Boolean = false,
        val govViewExpanded: Boolean = false,
        val isPrivateIssue: Boolean = false,
        val issue: Issue = Issue()

    ) {

        // Fills the fields from an Issue. Dates are formatted in short style, and voting counts as
        // enabled when either a vote or a revoke URL is present. Extra images are the full image
        // URLs of public and internal comments that have one. Fields not set here, such as the
        // expanded flags, map version, viewer index, login flag and commentCount, keep their
        // defaults.
        constructor(rxIssue: Issue) : this(
            reporter = rxIssue.reporter,
            assigneeName = rxIssue.assignee?.name ?: "",
            created_at = rxIssue.localCreatedAt().dateTime(FormatStyle.SHORT),
            updated_at = rxIssue.localUpdatedAt().date(FormatStyle.SHORT),
            issueId = rxIssue.id,
            integrationSystem = rxIssue.integrationDescription?.system ?: "",
            status = rxIssue.status,
            summary = rxIssue.summary,
            address = rxIssue.address,
            description = rxIssue.description,
            rating = rxIssue.rating,
            userRelationships = rxIssue.userRelationships,
            transitionOptions = rxIssue.transitionOptions,
            remoteIntegrations = rxIssue.remoteIntegrations,
            secondaryIssueId = rxIssue.integrationDescription?.integrationText,
            questions = rxIssue.questions,
            hasVotedBefore = rxIssue.isVotedBefore,
            voteEnabled = (rxIssue.voteUrl.isPresent || rxIssue.revokeVoteUrl.isPresent),
            statusUpdateEnabled = (rxIssue.transitions.isNotEmpty()),
            commentEnabled = rxIssue.commentUrl.isNotEmpty(),
            imageUrl = rxIssue.photoLargeUrl ?: "",
            extraImageUrls = ((rxIssue.comments + rxIssue.internalComments)
                .mapNotNull { it.imageFullUrl }),
            crmUrl = rxIssue.crmIssueUrl ?: "",
            slaExpiredAt = rxIssue.slaExpiresAt.date(FormatStyle.SHORT),
            dueAt = DateTriple(rxIssue.dueAt),
            acknowledgedAt = rxIssue.acknowledgedAt.dateTime(FormatStyle.SHORT),
            isDueAtWritable = rxIssue.serviceRequest.isDueAtWritable,
            isAssigneeWritable = rxIssue.isAssigneeWritable,
            closedAt = rxIssue.closedAt.dateTime(FormatStyle.SHORT),
            organizationName = rxIssue.requestCategory?.organization ?: "",
            isOrgUser = rxIssue.issueType == Issue.IssueType.ORG_FULL,
            latLng = rxIssue.latLng(),
            isPrivateIssue = rxIssue.privateIssue,
            issue = rxIssue
        )

        // Plain vals, so this and dueAtText are computed when each instance is built, including
        // instances made by copy.
        val isIssueAvailable = issueId != -1

        val dueAtText: String = dueAt.toLocalString()
        // Read from the voted entry of userRelationships, false when absent; kept separate from
        // hasVotedBefore.
        val isVotedBefore: Boolean get() = userRelationships["voted"] ?: false
        // Next map version, used by the reducer on MapReady.
        val refresh: Int get() = mapVersion + 1
        fun hasQuestions(): Boolean = !questions.isNullOrEmpty()
        fun hasCrmUrl(): Boolean = crmUrl.isNotBlank()
        // Main image first, then comment images, with blank URLs dropped; imageUrl blank plus one
        // extra gives a one-item list.
        fun fullImageList(): List<String> =
            listOf(imageUrl)
                .plus(extraImageUrls)
                .filterNot { it.isBlank() }

        fun imageListAsAttachments(): List<Attachment> =
            fullImageList().map { Attachment(it) }
    }
}
