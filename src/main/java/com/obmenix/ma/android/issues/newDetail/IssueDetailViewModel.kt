/*
 * Exposes parts of the issue-detail store state to the screen as live data, each picked out by a
 * lens on IssueDetailState, and relays the state's single UI event through uiEvents. Each
 * published state goes to the base view model first. Its event is then forwarded only if it
 * differs from the last one held. On creation it dispatches actions that start watching the user
 * and the membership session.
 */
package com.obmenix.ma.android.issues.newDetail

import androidx.lifecycle.LiveData
import com.obmenix.base.assignment.AssignmentMachine
import com.obmenix.base.assignment.AssignmentViewModel
import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.livedata.SingleLiveEvent
import com.obmenix.base.membership.MembershipMachine
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.rxbase.ReduxViewModel
import com.obmenix.ma.android.actions.ObserveUser
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction
import javax.inject.Inject

class IssueDetailViewModel @Inject constructor(store: ReduxStore<IssueDetailState, PresenterAction>) :
    ReduxViewModel<IssueDetailState, PresenterAction>(store), AssignmentViewModel {

    val uiEvents = SingleLiveEvent<UIAction>()

    override fun publish(state: IssueDetailState) {
        // Read before super.publish so the comparison uses the event held before this state
        // arrived.
        val oldEvents = uiEvents.value

        super.publish(state)

        // Forward the single event only when it differs from the one already sent
        if (state.base.singleEvent != oldEvents)
            uiEvents.value = state.base.singleEvent
    }

    val issueInformationStateLiveData = liveDataLens(IssueDetailState.issueInformationLens)

    val commentListState = liveDataLens(IssueDetailState.commentListLens)
    val commentFormState = liveDataLens(IssueDetailState.commentFormLens)
    val authState = liveDataLens(IssueDetailState.authMachineLens)

    val imageStateLiveData = liveDataLens(IssueDetailState.imageStateLens)
    override val assignmentState = liveDataLens(IssueDetailState.assignmentLens)

    val busyStateLiveData = liveDataLens(IssueDetailState.busyLens)

    init {
        dispatch(ObserveUser())
        dispatch(MembershipMachine.Actions.ObserveSession)
    }
}
