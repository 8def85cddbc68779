/*
 * Holds the whole issue detail screen as one immutable value and builds the reducer that updates
 * it. Each sub-machine gets a lens onto its own slice of the state. A lens's set copies the outer
 * state with the new slice put in. The machines are joined with compose into one ReduxMachine over
 * PresenterAction. A final coordinator machine turns refreshes, assignment clicks and assignment
 * outcomes into follow-up actions, so the assignment flow and the issue refresh stay linked.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.api.OAuthService
import com.obmenix.base.api.SCFService
import com.obmenix.base.assignment.AssignmentMachine
import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.IssueDetail.AssignmentClicked
import com.obmenix.ma.android.actions.IssueDetail.RefreshIssueDetail
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.data.report.AttachmentRepository

import io.reactivex.Observable

/**
 * Every field has a default, so IssueDetailState() with no arguments is a complete value. All
 * fields are vals, so a change always means building a new instance with copy.
 */
data class IssueDetailState(
    val base: CoreMachine.CoreState = CoreMachine.CoreState(),
    val notifyOnUploadComplete: Boolean = false,
    val isSubmitInProgress: Boolean = false,
    val issueInformationState: IssueInformationMachine.IssueInformationState = IssueInformationMachine.IssueInformationState(),
    val commentListState: CommentListMachine.CommentListState = CommentListMachine.CommentListState(),
    val commentFormState: CommentFormMachine.CommentFormState = CommentFormMachine.CommentFormState(),
    val authState: AuthMachine.AuthState = AuthMachine.AuthState(),
    val assignmentState: AssignmentMachine.AssignmentState = AssignmentMachine.AssignmentState()
) {
    companion object {
        /**
         * Reaches two levels down to base.busy. On set it rebuilds both the CoreState and the
         * outer state, leaving all other fields as they were.
         */
        val busyLens = Lens<IssueDetailState, Int>(
            get = { state -> state.base.busy },
            set = { state, busy -> state.copy(base = state.base.copy(busy = busy)) }
        )
        val baseLens = Lens<IssueDetailState, CoreMachine.CoreState>(
            get = { state -> state.base },
            set = { state, base -> state.copy(base = base) }
        )
        /**
         * UploadState is not a stored field. get builds one from notifyOnUploadComplete and
         * base.singleEvent, and set splits it back into those two places. So UploadMachine and
         * CoreMachine share the same singleEvent slot, and only those two values pass through this
         * lens.
         */
        val uploadLens = Lens<IssueDetailState, UploadMachine.UploadState>(
            get = { state ->
                UploadMachine.UploadState(
                    notifyOnUploadComplete = state.notifyOnUploadComplete,
                    singleEvent = state.base.singleEvent
                )
            },
            set = { state, uploadState ->
                state.copy(
                    base = state.base.copy(singleEvent = uploadState.singleEvent),
                    notifyOnUploadComplete = uploadState.notifyOnUploadComplete
                )
            }
        )
        val issueInformationLens =
            Lens<IssueDetailState, IssueInformationMachine.IssueInformationState>(
                get = { state -> state.issueInformationState },
                set = { state, informationState -> state.copy(issueInformationState = informationState) }
            )
        val commentListLens =
            Lens<IssueDetailState, CommentListMachine.CommentListState>(
                get = { state -> state.commentListState },
                set = { state, commentListState -> state.copy(commentListState = commentListState) }
            )
        val commentFormLens =
            Lens<IssueDetailState, CommentFormMachine.CommentFormState>(
                get = { state -> state.commentFormState },
                set = { state, commentFormState -> state.copy(commentFormState = commentFormState) }
            )
        val authMachineLens = Lens<IssueDetailState, AuthMachine.AuthState>(
            get = { state -> state.authState },
            set = { state, authState -> state.copy(authState = authState) }
        )
        /**
         * Unlike the lenses above, this one and commentFormImageLens start from a sub-state, not
         * from IssueDetailState. They are composed with outer lenses below.
         */
        val isLoggedInLens = Lens<AuthMachine.AuthState, Boolean>(
            get = { state -> state.isLoggedIn },
            set = { state, isLoggedIn -> state.copy(isLoggedIn = isLoggedIn) }
        )
        val commentFormImageLens = Lens<CommentFormMachine.CommentFormState, ImageMachine.ImageState>(
            get = { state -> state.imageState },
            set = { formState, imageState -> formState.copy(imageState = imageState) }
        )
        val assignmentLens =
            Lens<IssueDetailState, AssignmentMachine.AssignmentState>(
                get = { state -> state.assignmentState },
                set = { state, assignmentState -> state.copy(assignmentState = assignmentState) }
            )
        /**
         * Get reads state.commentFormState.imageState. Set first copies the new imageState into
         * the comment form state, then copies that form state into the outer state.
         */
        val imageStateLens = commentFormLens.compose(commentFormImageLens)
        /**
         * Gives direct Boolean access to authState.isLoggedIn through the same two-step copy as
         * imageStateLens.
         */
        val authStatusLens = authMachineLens.compose(isLoggedInLens)

        /**
         * Each repository and service is handed straight to the sub-machines that use it.
         * issueDetailRepository, attachmentRepository, searchFilterRepository and authManager are
         * each shared by two or more of them.
         */
        fun reducer(
            issueDetailRepository: IssueDetailRepository,
            attachmentRepository: AttachmentRepository,
            scfService: SCFService,
            oAuthService: OAuthService,
            placeProvider: PlaceProvider,
            searchFilterRepository: SearchFilterRepository,
            authManager: AuthManagerHelper
        ): ReduxMachine<IssueDetailState, PresenterAction> {
            // ImageMachine is given imageStateLens, so it writes into the image slot inside the
            // comment form state. CommentFormMachine reaches that same data through
            // commentFormLens, which means both machines act on one piece of state.
            return CoreMachine(baseLens)
                .compose(
                    IssueInformationMachine(issueInformationLens, issueDetailRepository,attachmentRepository, searchFilterRepository, authManager)
                ).compose(
                    UploadMachine(uploadLens)
                ).compose(
                    ImageMachine(imageStateLens, attachmentRepository)
                ).compose(
                    AuthMachine(
                        authMachineLens,
                        scfService,
                        oAuthService,
                        placeProvider,
                        searchFilterRepository,
                        authManager
                    )
                ).compose(
                    CommentListMachine(
                        commentListLens,
                        issueDetailRepository,
                        authManager
                    )
                ).compose(
                    CommentFormMachine(
                        commentFormLens,
                        attachmentRepository,
                        issueDetailRepository,
                        authManager
                    )
                ).compose(
                    AssignmentMachine(assignmentLens,
                                      issueDetailRepository)
                ).compose(
                    coordinatorMachine()
                )
        }

        // Links issue refreshes and assignment clicks/outcomes to the assignment machine's actions
        private fun coordinatorMachine(): ReduxMachine<IssueDetailState, PresenterAction> {
            return object : ReduxMachine<IssueDetailState, PresenterAction>() {

                /**
                 * Every RefreshIssueDetail also emits RefreshAssignees, wrapped by
                 * CoreMachine.busyWrap. Neither the action nor the state argument is read.
                 */
                private val bindIssue =
                    CoreMachine.busyWrap<IssueDetailState, RefreshIssueDetail>(RefreshIssueDetail::class.java) { action, _ ->
                        AssignmentMachine.Actions.RefreshAssignees.toObservable()
                    }

                /**
                 * Maps each AssignmentClicked to a single LaunchAssignment action, again through
                 * busyWrap.
                 */
                private val assignment =
                    CoreMachine.busyWrap<IssueDetailState, AssignmentClicked>(AssignmentClicked::class.java) { action, _ ->
                        AssignmentMachine.Actions.LaunchAssignment.toObservable()
                    }

                /**
                 * Each AssignmentOutcome emits exactly two actions, in this order: a
                 * RefreshIssueDetail carrying the outcome's issue, then an ErrorDetails carrying
                 * its message. The ErrorDetails is emitted on every outcome; no check on the
                 * message happens here.
                 */
                private val assignmentResult =
                    CoreMachine.busyWrap<IssueDetailState, AssignmentMachine.Actions.AssignmentOutcome>(
                        AssignmentMachine.Actions.AssignmentOutcome::class.java
                    ) { action, _ ->
                        Observable.just(
                            RefreshIssueDetail(action.issue),
                            ErrorDetails(action.message)
                        )
                    }

                /**
                 * Only side effects are declared in this anonymous machine. It holds no state
                 * slice or lens of its own.
                 */
                override fun sideEffects() = listOf(bindIssue, assignment, assignmentResult)
            }
        }
    }
}
