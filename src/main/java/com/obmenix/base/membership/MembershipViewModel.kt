/*
 * Exposes the membership store to the UI as LiveData for the busy count and the membership state.
 * It starts session observation when it is built, and turns the core state's singleEvent into
 * one-shot UI events.
 */
package com.obmenix.base.membership

import androidx.lifecycle.LiveData

import com.obmenix.base.livedata.SingleLiveEvent
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.rxbase.ReduxViewModel
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction

import javax.inject.Inject

class MembershipViewModel @Inject constructor(
    store: ReduxStore<MembershipState, PresenterAction>) : ReduxViewModel<MembershipState, PresenterAction>(store) {

    val uiEvents = SingleLiveEvent<UIAction>()

    val busyStateLiveData: LiveData<Int> = liveDataLens(MembershipState.busyLens)
    val membershipLiveData: LiveData<MembershipMachine.MembershipMachineState> = liveDataLens(MembershipState.membershipLens)

    init {
        dispatch(MembershipMachine.Actions.ObserveSession)
    }

    override fun publish(state: MembershipState) {
        // The current event is read before publishing. The check below then forwards singleEvent
        // only when it has changed, not on every state update.
        val currentEvent = uiEvents.value
        super.publish(state)
        if (state.base.singleEvent != currentEvent) {
            uiEvents.value = state.base.singleEvent
        }
    }

}
