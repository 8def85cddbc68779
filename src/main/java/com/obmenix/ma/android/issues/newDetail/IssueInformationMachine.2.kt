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
import com.obmenix.base.util.date
import com.obmenix.base.util.dateTime
import com.obmenix.base.util.Either
import com.obmenix.base.util.StringRef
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

import org.threeten.bp.format.FormatStyle

class IssueInformationMachine(
    override val lens: Lens<IssueDetailState, IssueInformationState>,
    private val issueDetailRepository: IssueDetailRepository,
    private val attachmentRepository: AttachmentRepository,
    private val searchFilterRepository: SearchFilterRepository,
    private val authManager: AuthManagerHelper,
) : LensMachine<IssueDetailState, IssueInformationMachine.IssueInformationState, PresenterAction>(lens) {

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

    private fun reduceIssueInformationState(issue: Issue, state: IssueInformationState): IssueInformationState {
        return IssueInformationState(issue).copy(
            photoViewerIndex = state.photoViewerIndex,
            mapVersion = state.mapVersion,
            isLoggedIn = state.isLoggedIn
        )
    }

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

    val observeUser = CoreMachine.sideEffectForAction(ObserveUser::class.java) { _, state ->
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


    val showIssueWithId = CoreMachine.busyWrap(ShowIssueWithId::class.java) { action, _ ->
        val clearAttachmentActions = if (action.clearAttachments) {
            clearAttachments()
        } else {
            Nop().toObservable()
        }
        issueAction(issueDetailRepository.loadIssue(action.issueId, action.refresh))
            .concatWith(clearAttachmentActions)
    }

    val selectMembership = CoreMachine.busyWrap(SelectMembershipAfterLogin::class.java) { _, _ ->
        val authenticatedUser = authManager.authenticatedUser()
        if (authenticatedUser != null && authenticatedUser.memberships.isNotEmpty()) {
            ShowMembershipPicker.toObservable()
        } else {
            Observable.empty()
        }
    }


    val updateDueAt = CoreMachine.busyWrap(DueAtChanged::class.java) { action, _ ->
        issueAction(issueDetailRepository.dueAt(action.dateTriple))
    }

    val showIssue = CoreMachine.busyWrap(ShowIssue::class.java) { action, _ ->
        issueAction(issueDetailRepository.setIssue(action.issue))
            .concatWith(clearAttachments())
    }

    private fun clearAttachments(): Observable<PresenterAction> {
        return attachmentRepository.dispatch(ClearAllMedia(reason = "issue_detail"))
    }


    val initIssueMap = CoreMachine.busyWrap(MapRequested::class.java) { _, _ ->
        issueDetailRepository.issue.map {
            when (it) {
                is Either.Value -> LaunchIssueMap(it.value)
                is Either.Error -> Nop()
            }
        }
            .toObservable()
            .concatWith(ChangeCommentFormState(isFormEnabled = false).toObservable())
    }

    val voteOrRevoke = CoreMachine.busyWrap(VoteOrRevoke::class.java) { _, state ->
        val source = if (state().isVotedBefore) {
            issueAction(issueDetailRepository.revoke())
        } else {
            issueAction(issueDetailRepository.vote())
        }
        authManager.forceSignin(source)
    }

    private val flagIssueItemSelected = CoreMachine.busyWrap(FlagIssueItemSelected::class.java) { _, _ ->
        issueDetailRepository
            .issue
            .map { foldResponse(it) { ShowFlagIssueDialog(it.id) } }
            .toObservable()
    }


    val issueFlagged = CoreMachine.busyWrap(IssueFlagged::class.java) { action, _ ->
        val foo = issueDetailRepository
            .flagIssue(action.message)
            .map {
                when (it) {
                    is Either.Value -> ShowFlagSuccess
                    is Either.Error -> ShowFlagFailure
                } as PresenterAction
            }
            .toObservable()
        authManager.forceSignin(foo)
    }

    val showShareSheet = CoreMachine.busyWrap(ShowShareSheet::class.java) { _, _ ->
        issueDetailRepository
            .issue
            .map { foldResponse(it) { DisplayShareSheet(it) } }
                .toObservable()
    }

    private val helpButtonClicked = CoreMachine.busyWrap(HelpButtonClicked::class.java) { _, _ ->
        LaunchHelpActivity.toObservable()
    }

    private val aboutButtonClicked = CoreMachine.busyWrap(AboutButtonClicked::class.java) { _, _ ->
        LaunchAboutActivity.toObservable()
    }

    val membershipButtonClicked = CoreMachine.busyWrap(MembershipButtonClicked::class.java) { _, _ ->
        ShowMembershipPicker.toObservable()
    }

    private fun <T> foldResponse(response: Either<Message, T>, valueMapper: (T) -> PresenterAction): PresenterAction {
        return when (response) {
            is Either.Value -> valueMapper(response.value)
            is Either.Error -> ErrorDetails(response.error)
        }
    }

    val photoViewClicked = CoreMachine.sideEffectForAction(PhotoViewClicked::class.java) { action, state ->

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
        Observable.just(issueDetailAction, ChangeCommentFormState(isFormEnabled = false))
    }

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

        constructor(rxIssue: Issue) : this(
            reporter = rxIssue.reporter,
            assigneeName = rxIssue.assignee?.name ?: "",
            created_at = dateTime(rxIssue.localCreatedAt(), FormatStyle.SHORT),
            updated_at = date(rxIssue.localUpdatedAt(), FormatStyle.SHORT),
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
            slaExpiredAt = date(rxIssue.slaExpiresAt, FormatStyle.SHORT),
            dueAt = DateTriple(rxIssue.dueAt),
            acknowledgedAt = dateTime(rxIssue.acknowledgedAt, FormatStyle.SHORT),
            isDueAtWritable = rxIssue.serviceRequest.isDueAtWritable,
            isAssigneeWritable = rxIssue.isAssigneeWritable,
            closedAt = dateTime(rxIssue.closedAt, FormatStyle.SHORT),
            organizationName = rxIssue.requestCategory?.organization ?: "",
            isOrgUser = rxIssue.issueType == Issue.IssueType.ORG_FULL,
            latLng = rxIssue.latLng(),
            isPrivateIssue = rxIssue.privateIssue,
            issue = rxIssue
        )

        val isIssueAvailable = issueId != -1

        val dueAtText: String = dueAt.toLocalString()
        val isVotedBefore: Boolean get() = userRelationships["voted"] ?: false
        val refresh: Int get() = mapVersion + 1
        fun hasQuestions(): Boolean = !questions.isNullOrEmpty()
        fun hasCrmUrl(): Boolean = crmUrl.isNotBlank()
        fun fullImageList(): List<String> =
            listOf(imageUrl)
                .plus(extraImageUrls)
                .filterNot { it.isBlank() }

        fun imageListAsAttachments(): List<Attachment> =
            fullImageList().map { Attachment(it) }
    }
}
