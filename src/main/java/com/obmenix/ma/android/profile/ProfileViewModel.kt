/*
 * Exposes the profile store to the UI: busy count and profile slice as LiveData, plus single UI
 * events. Session observation is dispatched on creation.
 */
package com.obmenix.ma.android.profile

import androidx.lifecycle.LiveData
import com.obmenix.base.livedata.SingleLiveEvent
import com.obmenix.base.membership.MembershipMachine
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.rxbase.ReduxViewModel
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction
import javax.inject.Inject

class ProfileViewModel @Inject constructor(
    store: ReduxStore<ProfileState, PresenterAction>
) : ReduxViewModel<ProfileState, PresenterAction>(store) {

    val uiEvents = SingleLiveEvent<UIAction>()
    val busyStateLiveData: LiveData<Int> = liveDataLens(ProfileState.busyLens)
    val profileLiveData: LiveData<ProfileMachine.UserProfileState> = liveDataLens(ProfileState.profileLens)

    init {
        // Dispatching here subscribes to session changes through ProfileMachine before any view
        // observes.
        dispatch(MembershipMachine.Actions.ObserveSession)
    }

    override fun publish(state: ProfileState) {
        //SingleLiveEvent to handle new UI actions
        val current = uiEvents.value
        super.publish(state)
        // Only a changed singleEvent is posted, so the same event is not sent again on every state
        // publish.
        if (state.base.singleEvent != current) {
            uiEvents.value = state.base.singleEvent
        }
    }
}
