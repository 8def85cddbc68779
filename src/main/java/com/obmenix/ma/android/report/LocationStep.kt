/*
 * Runs the location step of a report flow: a fragment that shows a map and an address search
 * field, turns user input into actions sent to a shared ReportViewModel, and redraws itself from
 * the LocationState and UiState pairs that view model emits. Data moves one way: typing, camera
 * movement, button clicks and permission results become dispatched actions, and render() applies
 * the resulting state to the map, candidate list, next button and search field. The fragment keeps
 * the previous state and UI state so it can decide when to initialise the map, skip unchanged
 * visibility updates and ignore camera idles at an unchanged target. Injection in onCreate must
 * come before onStart builds the view model, and map listeners are attached in onStart and
 * onMapReady and detached in onStop.
 */
package com.obmenix.ma.android.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.LatLng
import com.jakewharton.rxbinding2.widget.RxTextView
import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.location.Geo
import com.obmenix.base.location.SimpleLocation
import com.obmenix.base.map.MapHelper
import com.obmenix.base.map.MapOptionsFactory
import com.obmenix.base.map.OnMapAndViewReadyListener
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.util.cameraAt
import com.obmenix.base.util.synchronize
import com.obmenix.base.util.throttle
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.MapReady
import com.obmenix.ma.android.actions.Report.CameraChange
import com.obmenix.ma.android.actions.Report.CameraMoving
import com.obmenix.ma.android.actions.Report.ChangeVisibilityMode
import com.obmenix.ma.android.actions.Report.ConfirmStep
import com.obmenix.ma.android.actions.Report.PlaceFetch
import com.obmenix.ma.android.actions.Report.PlaceSearch
import com.obmenix.ma.android.actions.Report.ToggleMapType
import com.obmenix.ma.android.actions.Report.UseCurrentLocation
import com.obmenix.ma.android.constants.RequestCodes
import com.obmenix.ma.android.dagger.report.ReportActivityModule
import com.obmenix.ma.android.databinding.FragmentLocationStepBinding
import com.obmenix.ma.android.util.PermissionGuard
import com.obmenix.ma.android.util.PermissionUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LocationStep : Fragment(), OnMapAndViewReadyListener.Callback, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraIdleListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var placeProvider: PlaceProvider
    @Inject
    lateinit var mapHelper: MapHelper
    var map: GoogleMap? = null
    /**
     * Last reason passed to onCameraMoveStarted; onCameraIdle reads it so that idles after the
     * fragment's own animateCamera calls are not sent back as CameraChange actions.
     */
    private var moveCameraReason: Int = 0
    /**
     * Debounced search subscription, created in each onStart and disposed in onStop.
     */
    private var queryObserver: Disposable? = null
    /**
     * Throttled click subscription of the next button, replaced on every render and disposed in
     * onStop.
     */
    private var buttonDisposable: Disposable? = null

    private lateinit var reportViewModel: ReportViewModel

    /**
     * Snapshots from the last render; previousState is written only at the end of render, so
     * during a render it still holds the prior location.
     */
    private var currentState: LocationState = LocationState()
    private var previousState: LocationState = LocationState()
    private var currentUIState: UiState = UiState()
    private var previousUIState: UiState = UiState()

    private val reportAddress
        get() = currentState.reportAddress

    private val searchPending: Boolean
        get() = currentState.addressSearchPending


    /**
     * The step counts as ready only outside low-visibility mode, with a ready step state and a
     * known location; the next button's click handler reads this again at click time.
     */
    private val stepIsReady: Boolean
        get() = !currentUIState.lowVisibility && currentState.stepState.isReady && currentState.location != null

    /**
     * Null between onDestroyView and the next onCreateView; reading binding in that window throws.
     */
    private var _binding: FragmentLocationStepBinding? = null
    private val binding: FragmentLocationStepBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the report components from the application's network component and injects the
        // fields, which onStart needs for viewModelFactory.
        application()
                .networkComponent
                .reportActivityComponent(ReportActivityModule(requireActivity()))
                .reportStepperComponent()
                .inject(this)
    }

    fun application(): MyApplication = requireContext().applicationContext as MyApplication

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentLocationStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()

        // Scoped to the activity, so this step shares the view model, and its state, with the
        // other fragments of the same activity.
        reportViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ReportViewModel::class.java)

        // onStart can run more than once for the same view lifecycle, so earlier observers are
        // removed before adding new ones to avoid rendering each state twice.
        reportViewModel.locationStateLiveData.removeObservers(viewLifecycleOwner)
        reportViewModel.locationStateLiveData.observe(viewLifecycleOwner, Observer {
            it?.let { render(it.first, it.second) }
        })

        reportViewModel.busyStateLiveData.removeObservers(viewLifecycleOwner)
        reportViewModel.busyStateLiveData.observe(viewLifecycleOwner, Observer { busy ->
            busy?.let {
                // The value works as a busy count: 2 shows the spinner and hides the cancel icon,
                // 0 hides the spinner and shows cancel only when the field holds text.
                if (it > 0) {
                    binding.locationProgressBar.visibility = View.VISIBLE
                    hideTextCancel()
                } else {
                    binding.locationProgressBar.visibility = View.GONE

                    if (!binding.reportStepperAddress.text.isNullOrEmpty()) {
                        showTextCancel()
                    }
                }
            }
        })

        // Every change toggles the cancel icon at once, then the text is forwarded only after one
        // second without typing, only when it differs from the current report address and only
        // when no search is pending; with no map yet there are no bounds and nothing is
        // dispatched.
        queryObserver = RxTextView.textChanges(binding.reportStepperAddress)
                .doOnNext { if (it.isBlank()) hideTextCancel() else showTextCancel() }
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .map { it.toString() }
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it != reportAddress && !searchPending }
                .subscribe {
                    mapBounds()?.let { bounds ->
                        reportViewModel.dispatch(PlaceSearch(it, bounds))
                    }
                }

        // Focusing the search field enters low-visibility mode, and the action button beside it
        // leaves that mode.
        binding.reportStepperAddress.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) reportViewModel.dispatch(ChangeVisibilityMode(true))
        }
        binding.reportStepperAddressAction.setOnClickListener {
            reportViewModel.dispatch(ChangeVisibilityMode(false))
        }

        binding.useMyLocationButton.setOnClickListener { useMyLocation() }

        binding.searchLocationCancel.setOnClickListener { resetLocationSearch() }

        binding.changeMapType.setOnClickListener { reportViewModel.dispatch(ToggleMapType) }

        // onStop clears these listeners, so a restart reattaches them; on the first start the map
        // is usually still null and onMapReady attaches them instead.
        map?.setOnCameraIdleListener(this)
        map?.setOnCameraMoveStartedListener(this)

    }

    private fun hideTextCancel() {
        binding.searchLocationCancel.visibility = View.INVISIBLE
    }

    private fun showTextCancel() {
        binding.searchLocationCancel.visibility = View.VISIBLE
    }

    /**
     * When permission is not yet granted nothing is dispatched here; a granted result arriving in
     * onRequestPermissionsResult calls this method again.
     */
    fun useMyLocation() {
        if (PermissionGuard.locationGuard(R.string.location_permissions_rationale, RequestCodes.PERMISSIONS_REPORT_MAP_REQUEST_FINE_LOCATION, this@LocationStep)
                        .permitted(binding.stepperMapBackground, true))
            reportViewModel.dispatch(UseCurrentLocation())
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        if (requestCode == RequestCodes.PERMISSIONS_REPORT_MAP_REQUEST_FINE_LOCATION) {
            if (PermissionUtil.verifyPermissions(grantResults, permissions, eventTracker)) {
                useMyLocation()
            }
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStop() {
        super.onStop()
        // Undoes everything onStart and render attached, so no callback reaches the binding or
        // view model while stopped.
        binding.locationNextButton.nextButton.setOnClickListener(null)
        map?.setOnCameraIdleListener(null)
        map?.setOnCameraMoveStartedListener(null)
        queryObserver?.dispose()
        buttonDisposable?.dispose()
    }

    /**
     * Null until onMapReady stores the map; otherwise the visible region's corners, used to bias
     * place searches.
     */
    private fun mapBounds(): Geo.Bounds? = map?.let {
        Geo.bounds((it.projection.visibleRegion.latLngBounds))
    }

    private fun render(state: LocationState, uiState: UiState) {
        currentState = state
        previousUIState = currentUIState
        currentUIState = uiState
        // isFirstLocation compares against the previous render's location, and renderMap below
        // performs the same check against the same previousState.
        if (state.isFirstLocation(previousState.location)) {
            state.location!!.let {
                mapHelper.initMap(this, this, R.id.stepperMapBackground, getMapOptions(it.latLng, state.zoom))
            }
        }

        checkAttribution(state.attribution)

        // Used for the button's look only; the click handler re-reads stepIsReady, as the state
        // may change between render and click.
        val ready: Boolean = stepIsReady

        renderNextButton(ready, binding.locationNextButton.nextButton, state.zoom) {
            if (stepIsReady) {
                // Zoom 18 is the confirm threshold: at zoom 16.5 a click dispatches CameraChange
                // to the same point at 18 instead of confirming, and at 18 or higher it confirms
                // the location step.
                if (state.zoom >= 18f) {
                    reportViewModel.dispatch(ConfirmStep(ReportState.Step.Location))
                } else {
                    state.location?.let {
                        reportViewModel.dispatch(CameraChange(it, 18f))
                    }
                }
            }
        }

        state.location?.latLng?.let { latLng ->
            renderMap(state, latLng)
        }

        // Map gestures are disabled while the candidate list is shown, so the map cannot be
        // dragged under the open suggestions.
        if (state.addressCandidate.isEmpty()) {
            binding.candidateAddresses.visibility = View.GONE
            map?.uiSettings?.setAllGesturesEnabled(true)
        } else {
            binding.candidateAddresses.visibility = View.VISIBLE
            map?.uiSettings?.setAllGesturesEnabled(false)
        }

        // The list is rebuilt from scratch on every render; each row fetches its place by
        // suggestion id, and a suggestion without an id throws on click.
        binding.candidateAddresses.removeAllViews()
        state.addressCandidate.forEach { suggestion ->
            val child = LayoutInflater.from(context).inflate(R.layout.candidate_address_row, binding.candidateAddresses, false)
            val simpleLocation = SimpleLocation.fromPlaceSuggestion(suggestion)
            val address = simpleLocation.address

            child.setOnClickListener {
                reportViewModel.dispatch(PlaceFetch(suggestion.id!!))
            }

            child.findViewById<TextView>(R.id.addressName)!!.text = address
            binding.candidateAddresses.addView(child)
        }

        // Visibility changes run only when the UI state differs from the last render, so repeated
        // renders do not clear the search field again.
        if (currentUIState != previousUIState)
            when (currentUIState.lowVisibility) {
                true -> {
                    binding.useMyLocationButton.visibility = View.GONE
                    binding.changeMapType.visibility = View.GONE
                    binding.locationProgressBarWrapper.visibility = View.VISIBLE
                    showSearchBack()
                }
                false -> {
                    binding.useMyLocationButton.visibility = View.VISIBLE
                    binding.changeMapType.visibility = View.VISIBLE
                    binding.locationProgressBarWrapper.visibility = View.GONE
                    resetSearchField()
                }
            }

        // Updated last so every check above compares against the state before this render.
        previousState = state
    }

    private fun renderMap(state: LocationState, latLng: LatLng) {
        if (state.isFirstLocation(previousState.location)) {
            mapHelper.initMap(this, this, R.id.stepperMapBackground, getMapOptions(latLng, state.zoom))
        }

        map?.let { map ->

            if (state.isStable && !map.cameraAt(latLng, state.zoom)) {
                val duration = if (map.cameraAt(latLng)) 1200 else 1
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, state.zoom), duration, null)
            }
            // Each map style sets the icon for the other style, showing what the toggle button
            // will switch to.
            when (state.mapType) {
                LocationState.MapStyle.Default -> configureMap(map, GoogleMap.MAP_TYPE_NORMAL, R.drawable.ic_layers_black_24dp)
                LocationState.MapStyle.Satellite -> configureMap(map, GoogleMap.MAP_TYPE_HYBRID, R.drawable.ic_map_black_24dp)
            }/*exhaustive*/
        }
    }


    /**
     * Restores the search icon, empties the field and drops focus, so focusing the field later
     * fires the focus listener again.
     */
    private fun resetSearchField() {
        showDefaultSearchIcon()
        binding.reportStepperAddress.synchronize("")
        binding.reportStepperAddress.clearFocus()
    }

    /**
     * The attribution view is shown only for non-empty text and is never hidden again once shown.
     */
    private fun checkAttribution(attribution: String?) {
        if (!attribution.isNullOrEmpty()) {
            binding.reportAttribution.visibility = View.VISIBLE
            binding.reportAttribution.text = getString(R.string.powered_by, attribution)
        }
    }

    /**
     * Type and icon change only when the type differs, so repeated renders do not reload the
     * drawable.
     */
    private fun configureMap(googleMap: GoogleMap, mapType: Int, resId: Int) {
        if (googleMap.mapType != mapType) {
            googleMap.mapType = mapType
            binding.changeMapType.setImageDrawable(ContextCompat.getDrawable(requireActivity(), resId))
        }
    }

    /**
     * The previous click subscription is disposed first so the throttled handler always closes
     * over this render's state; the label depends only on zoom, below 18 showing the zoom warning
     * whatever the readiness.
     */
    private fun renderNextButton(isReady: Boolean, button: Button, zoom: Float, onClick: (View) -> Unit) {
        buttonDisposable?.dispose()
        buttonDisposable = button.throttle { onClick(button) }

        if (isReady) {
            button.visibility = View.VISIBLE
            button.setBackgroundResource(R.drawable.report_stepper_next_button_bg)
            button.setTextColor(ContextCompat.getColor(requireActivity(), R.color.scf_next_step_text_ready))
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            button.visibility = View.INVISIBLE
        }
        button.text = if (zoom < 18f) getString(R.string.report_stepper_zoom_warning) else getString(R.string.report_stepper_confirm_location)
    }

    /**
     * A null map leaves map null, attaches no listeners and dispatches no MapReady.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        map = googleMap
        googleMap?.apply {
            setOnCameraIdleListener(this@LocationStep)
            setOnCameraMoveStartedListener(this@LocationStep)
            reportViewModel.dispatch(MapReady())
        }
    }

    /**
     * A CameraChange with the current zoom is dispatched only when the camera target differs from
     * the last rendered location, so a zoom-only gesture at the same target is not reported.
     */
    override fun onCameraIdle() {
        if (moveCameraReason != GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION) {
            map?.let { googleMap ->
                val cameraPosition = googleMap.cameraPosition
                cameraPosition?.let { position ->
                    if (previousState.location?.latLng != position.target) {
                        reportViewModel.dispatch(CameraChange(Geo.Point(position.target.latitude, position.target.longitude), position.zoom))
                    }
                }
            }
        }
    }

    /**
     * Any move the fragment did not animate, such as a user gesture, dispatches CameraMoving.
     */
    override fun onCameraMoveStarted(reason: Int) {
        moveCameraReason = reason
        when (reason) {
            GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION -> { // do nothing
            }
            else -> reportViewModel.dispatch(CameraMoving)
        }


    }

    /**
     * Starts from the options MapOptionsFactory.getPreviousOptions gives for the target, enables
     * scroll and zoom gestures and hides the zoom buttons.
     */
    private fun getMapOptions(latLng: LatLng, zoom: Float): GoogleMapOptions {
        val options = MapOptionsFactory.getPreviousOptions(latLng, zoom)
        options.scrollGesturesEnabled(true)
        options.zoomGesturesEnabled(true)
        options.zoomControlsEnabled(false)
        return options
    }


    private fun showDefaultSearchIcon() {
        binding.reportStepperAddressAction.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_search_action))
    }

    private fun showSearchBack() {
        binding.reportStepperAddressAction.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_arrow_back_black_24dp))
    }


    /**
     * Clears the typed text and hides the cancel icon but stays in the current visibility mode,
     * unlike resetSearchField.
     */
    private fun resetLocationSearch() {
        hideTextCancel()
        binding.reportStepperAddress.synchronize("")
    }
}
