/*
 * Exposes the filter-issues store to the view as LiveData slices plus a one-off UI event holder.
 * Construction dispatches two actions in a fixed order. After that, each published state may push
 * its base singleEvent into uiEvents.
 */
package com.obmenix.base.issues.filter

import androidx.lifecycle.LiveData
import com.obmenix.base.livedata.SingleLiveEvent
import com.obmenix.base.membership.MembershipMachine
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.rxbase.ReduxViewModel
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction
import javax.inject.Inject

class FilterIssuesViewModel @Inject constructor(store: ReduxStore<FilterIssuesState,
        PresenterAction>) : ReduxViewModel<FilterIssuesState, PresenterAction>(store) {

    val uiEvents = SingleLiveEvent<UIAction>()
    val busyStateLiveData: LiveData<Int> = liveDataLens(FilterIssuesState.busyLens)
    val filterIssuesLiveData: LiveData<FilterMachine.FilterState> = liveDataLens(FilterIssuesState.filterIssuesLens)

    init {
        dispatch(MembershipMachine.Actions.ObserveSession)
        dispatch(LoadFilterState)
    }

    override fun publish(state: FilterIssuesState) {
        // Captured before super.publish. If a later state carries an equal singleEvent, it is not
        // set again, so the same event is not emitted twice.
        val uiEvent = uiEvents.value
        super.publish(state)
        if (state.base.singleEvent != uiEvent) {
            uiEvents.value = state.base.singleEvent
        }
    }
}
