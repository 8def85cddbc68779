/*
 * Exposes the boards store to the UI. The busy count and the boards slice become LiveData through
 * the state's lenses, and one-shot UI actions go out through a SingleLiveEvent. Construction
 * dispatches ObservePlace once.
 */
package com.obmenix.ma.android.board

import androidx.lifecycle.LiveData
import com.obmenix.base.actions.feed.ObservePlace
import com.obmenix.base.livedata.SingleLiveEvent
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.rxbase.ReduxViewModel
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction
import javax.inject.Inject

class BoardsViewModel @Inject constructor(store: ReduxStore<BoardsState, PresenterAction>) :
    ReduxViewModel<BoardsState, PresenterAction>(store) {
    val uiEvents: SingleLiveEvent<UIAction> = SingleLiveEvent<UIAction>()
    val busyStateLiveData: LiveData<Int> = liveDataLens(BoardsState.busyLens)
    val boardsLiveData: LiveData<BoardsMachine.BoardsMachineState> =
        liveDataLens(BoardsState.boardsLens)

    init {
        dispatch(ObservePlace)
    }

    override fun publish(state: BoardsState) {
        // Read before super.publish so the check below compares against the event set by an
        // earlier publish. An equal event is not set again, but a null after a non-null event is
        // still set.
        val previousEvent = uiEvents.getValue()
        super.publish(state)
        // Only forward the single event when it differs from the last one emitted
        if (state.base.singleEvent != previousEvent) {
            uiEvents.setValue(state.base.singleEvent)
        }
    }
}
