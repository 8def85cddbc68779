/*
 * Connects the feed store to the UI. On creation it dispatches five observe actions and publishes
 * the busy counter and the issue list slice as LiveData through lenses. Each time a different
 * event object appears in the core state, it forwards that one-shot event to uiEvents.
 */
package com.obmenix.base.issues

import androidx.lifecycle.LiveData

import com.obmenix.base.actions.feed.ObserveBounds
import com.obmenix.base.actions.feed.ObserveFilterStatus
import com.obmenix.base.actions.feed.ObservePlace
import com.obmenix.base.actions.feed.ObservePlaceLabel
import com.obmenix.base.livedata.SingleLiveEvent
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.rxbase.ReduxViewModel
import com.obmenix.ma.android.actions.ObserveUser
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction

import javax.inject.Inject

class FeedViewModel @Inject constructor(store: ReduxStore<FeedState, PresenterAction>) :
    ReduxViewModel<FeedState, PresenterAction>(store) {

    val uiEvents = SingleLiveEvent<UIAction>()
    val busyStateLiveData: LiveData<Int> = liveDataLens(FeedState.busyLens)
    val issueListLiveData: LiveData<IssueListMachine.IssueListState> = liveDataLens(FeedState.issueListLens)

    init {
        dispatch(ObserveUser())
        dispatch(ObservePlace)
        dispatch(ObserveBounds)
        dispatch(ObservePlaceLabel)
        dispatch(ObserveFilterStatus)

    }

    /**
     * Reads the previous event from uiEvents before publishing and compares by reference. A state
     * that still carries the same event instance does not fire it again, while a new instance
     * fires even if it is equal in value.
     */
    override fun publish(state: FeedState) {
        val oldEvent = uiEvents.value
        super.publish(state)
        if (state.base.singleEvent !== oldEvent) {
            uiEvents.value = state.base.singleEvent
        }
    }
}
