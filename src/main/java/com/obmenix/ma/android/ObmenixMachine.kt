/*
 * State machine focused through a lens on the ObmenixActivityState part of ObmenixState. Its
 * reducer changes nothing, so all behaviour comes from three effects. A location request tracks
 * the event, stores the place if it moved and emits a label action. A place search click emits
 * LaunchPlacePicker. A place-label observation streams label changes as LabelNameChanged actions.
 */
package com.obmenix.ma.android

import com.obmenix.base.actions.feed.LabelNameChanged
import com.obmenix.base.actions.feed.ObservePlaceLabel
import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.location.GeocoderRepository
import com.obmenix.base.location.Place
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.base.util.machine.LabelMachine
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.TransactionSink

import io.reactivex.Observable

class ObmenixMachine(val placeProvider: PlaceProvider,
                         val geocoderRepository: GeocoderRepository,
                         val eventTracker: EventTracker,
                         override val lens: Lens<ObmenixState, ObmenixActivityState>): LensMachine<ObmenixState, ObmenixMachine.ObmenixActivityState, PresenterAction>(lens) {

    /**
     * Every action returns the incoming state unchanged; actions only matter through the effects.
     */
    override fun focusReduce(state: ObmenixActivityState, action: PresenterAction): ObmenixActivityState = state

    /**
     * pendingTransactionId defaults to 0 and is the only field, satisfying TransactionSink.
     */
    data class ObmenixActivityState(override val pendingTransactionId: Int = 0): TransactionSink

    override fun focusEffects() = listOf(
        placeSearchClicked,
        observePlaceLabel,
        startLocationUpdates
    )

    val startLocationUpdates = CoreMachine.busyWrap<ObmenixActivityState, StartLocationUpdates>(
            StartLocationUpdates::class.java) { _, _ ->
        geocoderRepository.locationMaybe()
            .flatMapObservable {
                // Tracked for each location the Maybe yields, even when the place is then not
                // stored. An empty Maybe produces no event and no actions.
                eventTracker.trackPlaceViewLocationProvided(EventTracker.ProvidedLocationSource.GPS)
                val newPlace = Place.from(it?.latLng)
                // SetLabel is emitted only when storePlace replaced the place and the location is
                // non-null; otherwise the stream completes without emitting.
                if (storePlace(newPlace) && it != null) {
                    LabelMachine.Actions.SetLabel(it).toObservable()
                } else {
                    Observable.empty()
                }
            }
    }

    val placeSearchClicked = CoreMachine.busyWrap<ObmenixActivityState, PlaceSearchClicked>(
            PlaceSearchClicked::class.java) { _, _ -> LaunchPlacePicker.toObservable() }

    /**
     * distinctUntilChanged drops consecutive equal labels, so LabelNameChanged fires only when the
     * label actually differs from the previous one.
     */
    val observePlaceLabel = CoreMachine.sideEffectForAction<ObmenixActivityState, ObservePlaceLabel>(
            ObservePlaceLabel::class.java)
    { _, _ ->
        placeProvider.labelFlow.distinctUntilChanged().map { LabelNameChanged(it) }
    }

    // Saves the place unless it is near the current one; returns whether it was saved
    private fun storePlace(newPlace: Place): Boolean {
        // A new place near the stored one is discarded, which suppresses the label update for
        // small moves.
        if (placeProvider.place.isNear(newPlace)) {
            return false
        }
        placeProvider.place = newPlace
        return true
    }
}
