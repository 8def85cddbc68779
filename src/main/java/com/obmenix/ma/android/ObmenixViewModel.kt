/*
 * Exposes slices of the store's state as LiveData and turns the core slice's singleEvent into
 * one-shot UI events. Creating it dispatches session, place-label and label observation actions,
 * and every published state may push a new value to uiEvents.
 */
package com.obmenix.ma.android

import androidx.lifecycle.LiveData
import com.obmenix.base.actions.feed.ObserveLabel
import com.obmenix.base.actions.feed.ObservePlaceLabel
import com.obmenix.base.livedata.SingleLiveEvent
import com.obmenix.base.membership.MembershipMachine
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.rxbase.ReduxViewModel
import com.obmenix.base.util.machine.LabelMachine
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction
import javax.inject.Inject

class ObmenixViewModel @Inject constructor(
        store: ReduxStore<ObmenixState, PresenterAction>
) : ReduxViewModel<ObmenixState, PresenterAction>(store) {

    val uiEvents = SingleLiveEvent<UIAction>()

    val busyStateLiveData: LiveData<Int> = liveDataLens(ObmenixState.busyLens)
    val ObmenixLiveData: LiveData<ObmenixMachine.ObmenixActivityState> = liveDataLens(ObmenixState.obmenixLens)
    val labelLiveData: LiveData<LabelMachine.LabelState> = liveDataLens(ObmenixState.labelMachineLens)

    init {
        dispatch(MembershipMachine.Actions.ObserveSession)
        dispatch(ObservePlaceLabel)
        dispatch(ObserveLabel)
    }

    /**
     * The current event is read before super.publish, so the new state is compared with the last
     * event emitted. Only an event that differs is pushed, so republishing a state with the same
     * singleEvent does not fire it again.
     */
    override fun publish(state: ObmenixState) {
        val singleEventValue = uiEvents.value
        super.publish(state)

        if (state.base.singleEvent != singleEventValue) {
            uiEvents.value = state.base.singleEvent
        }
    }

}
