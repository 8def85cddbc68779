package com.obmenix.base.util.machine

import com.obmenix.base.R
import com.obmenix.base.actions.feed.LabelNameChanged
import com.obmenix.base.actions.feed.ObserveLabel
import com.obmenix.base.data.LabelRepository
import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeocoderRepository
import com.obmenix.base.rxbase.CoreMachine.Companion.busyWrap
import com.obmenix.base.rxbase.CoreMachine.Companion.sideEffectForAction
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.toFriendlyString
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.PresenterAction
import io.reactivex.Observable

class LabelMachine<T : Any>(
  private val geocoderRepository: GeocoderRepository,
  private val labelRepository: LabelRepository,
  override val lens: Lens<T, LabelState>
) : LensMachine<T, LabelMachine.LabelState, PresenterAction>(lens) {


  interface Actions {
    /**
     * Navigating between footer
     */
    data class SelectTab(val tab: Tab) : InteractorAction()

    /**
     * Interactor is telling the view to change its label name
     */
    data class HydrateLabel(val label: String) : PresenterAction()

    /**
     * Set the label. This will throw the label-name into the label repo
     */
    data class SetLabel(val point: Geo.Point) : InteractorAction()
  }

  enum class Tab {
    Issues,
    Place,
    Notification,
    Login
  }

  data class LabelState(
    val label: String = "",
    val currentTab: Tab = Tab.Place
  ) {
    /** translate the current tab to a string resource */
    fun getTabResId(): Int? {
      // Issues and Place have no title resource, so callers get null for them.
      return when (currentTab) {
        LabelMachine.Tab.Notification -> R.string.notices
        LabelMachine.Tab.Login -> R.string.profile
        LabelMachine.Tab.Issues -> null
        LabelMachine.Tab.Place -> null
      }
    }
  }


  //Pass through Library intent to notify the repo about the changes
  val labelNameChanged = busyWrap<LabelState, LabelNameChanged>(LabelNameChanged::class.java) { a, _ ->
    labelRepository.label = a.name
    // The new name reaches state only through the repository: observeLabel turns each repository
    // update into HydrateLabel.
    Observable.empty()
  }

  /**
   * Every label the repository emits becomes a HydrateLabel, keeping LabelState.label in step with
   * the repository.
   */
  val observeLabel = sideEffectForAction<LabelState, ObserveLabel>(ObserveLabel::class.java) { _, _ ->
    labelRepository.labelObservable.flatMap { Actions.HydrateLabel(it).toObservable() }
  }

  //Subscribe to events that set the label, and map them into one that unwraps them (ie.Lat/Lng -> Address)
  val setLabel = busyWrap<LabelState, Actions.SetLabel>(Actions.SetLabel::class.java) { a, _ ->
    geocoderRepository
        .reverseGeocode(a.point)
        .flatMapObservable { result ->
          val addressString: String? = when {
            // A null or blank short address is not shown; the coordinates' friendly string is used
            // instead.
            !result.addressShort.isNullOrBlank() -> result.addressShort
            else -> a.point.latLng.toFriendlyString
          }
          LabelNameChanged(addressString ?: a.point.latLng.toFriendlyString).toObservable()
        }
        .onErrorReturn {
          // A failed reverse geocode still yields a label, built from the point's coordinates, so
          // SetLabel always ends in a LabelNameChanged.
          LabelNameChanged(a.point.latLng.toFriendlyString)
        }
  }


  /**
   * Any other action leaves the state unchanged.
   */
  override fun focusReduce(state: LabelState, action: PresenterAction): LabelState =
    when (action) {
      is Actions.HydrateLabel -> state.copy(label = action.label)

      is Actions.SelectTab -> state.copy(currentTab = action.tab)
      else -> state
    }

  override fun focusEffects() = listOf(setLabel, labelNameChanged, observeLabel)

}
