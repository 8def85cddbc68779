/*
 * Exposes slices of the report's Redux-style state as LiveData and forwards one-shot UI events.
 * Each LiveData field is built by liveDataLens from a lens on ReportState, so a view observes only
 * its own part of the state. The init block starts the store with user and session observation,
 * then dispatches ForceReady and InitReport together. The publish override hands every new state
 * to the parent and then emits its single event only when that event has changed.
 */
package com.obmenix.ma.android.report

import androidx.lifecycle.LiveData
import com.obmenix.base.livedata.SingleLiveEvent
import com.obmenix.base.membership.MembershipMachine
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.rxbase.ReduxViewModel
import com.obmenix.ma.android.actions.ForceReady
import com.obmenix.ma.android.actions.ObserveUser
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.Report.InitReport
import com.obmenix.ma.android.actions.UIAction
import com.obmenix.ma.android.issues.newDetail.ImageMachine
import javax.inject.Inject

class ReportViewModel @Inject constructor(
    store: ReduxStore<ReportState, PresenterAction>
) : ReduxViewModel<ReportState, PresenterAction>(store) {

    /**
     * Fed only from publish, with state.base.singleEvent, so a UI action is delivered once rather
     * than replayed on each state update.
     */
    val uiEvents = SingleLiveEvent<UIAction>()

    val busyStateLiveData: LiveData<Int> = liveDataLens(ReportState.busyLens)

    val synopsisStateLiveData: LiveData<SynopsisState> = liveDataLens(ReportState.synopsisLens)

    val submitInProgressStateLiveData: LiveData<Boolean> = liveDataLens(ReportState.submitLens)

    /**
     * Location and UI state come as one pair, so the location view gets both whenever either
     * changes.
     */
    val locationStateLiveData: LiveData<Pair<LocationState, UiState>> = liveDataLens(ReportState.locationViewLens)

    val imageStateLiveData: LiveData<ImageMachine.ImageState> = liveDataLens(ReportState.imageLens)

    val requestCategoryStateLiveData: LiveData<RequestCategoryState> = liveDataLens(ReportState.requestCategoryLens)

    val duplicateIssueStateLiveData: LiveData<DuplicateIssueState> = liveDataLens(ReportState.duplicateIssueLens)

    val detailsStepLiveData: LiveData<Pair<RequestCategoryState, DetailsState>> = liveDataLens(ReportState.categoryDetailsViewLens)

    val personalInformationStateLiveData: LiveData<PersonalInformationState> = liveDataLens(ReportState.personalInformationLens)

    val uiStateLiveData: LiveData<UiState> = liveDataLens(ReportState.uiStateLens)

    /**
     * Observation of the user and session is dispatched before ForceReady and InitReport, so those
     * streams exist when the report starts up.
     */
    init {
        dispatch(ObserveUser())
        dispatch(MembershipMachine.Actions.ObserveSession)
        dispatchAll(ForceReady, InitReport)
    }

    override fun publish(state: ReportState) {
        // The value is read before the new state is published, and the event is pushed only if it
        // differs: a state that changes just the busy count with the same event emits nothing,
        // while a change from an event to null sets null.
        val lastEvent = uiEvents.value
        super.publish(state)
        if (state.base.singleEvent != lastEvent) uiEvents.value = state.base.singleEvent
    }

}
