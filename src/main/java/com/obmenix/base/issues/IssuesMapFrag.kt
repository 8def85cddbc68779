/*
 * Shows the feed's issues as pins on a Google map and keeps the map and the shared FeedViewModel
 * in sync in both directions. onCreate injects dependencies and restores the camera and selected
 * issue, onViewCreated asks MapHelper to build the map, and onMapReady stores the map, registers
 * this fragment as every listener and dispatches MapReady. onStart observes the view model's
 * IssueListState, which rebuilds markers and moves the camera. Camera idles, marker taps and info
 * window taps are sent back as actions. Two maps, kept in step by cacheMarker, link marker ids and
 * issue ids, and the selected marker survives marker rebuilds.
 */
package com.obmenix.base.issues

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.InfoWindowAdapter
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
import com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener
import com.google.android.gms.maps.GoogleMap.OnMapClickListener
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.obmenix.base.R
import com.obmenix.base.actions.feed.CameraIdle
import com.obmenix.base.actions.feed.LocationUpdated
import com.obmenix.base.actions.feed.ShowIssueDetail
import com.obmenix.base.analytics.HasAnalyticsName
import com.obmenix.base.constants.BaseLocationConstants
import com.obmenix.base.databinding.FragIssuelistMapBinding
import com.obmenix.base.issues.IssueListMachine.IssueListState
import com.obmenix.base.issues.dagger.IssuesFragmentProviderComponent
import com.obmenix.base.location.Place
import com.obmenix.base.map.MapHelper
import com.obmenix.base.map.MapOptionsFactory
import com.obmenix.base.map.OnMapAndViewReadyListener
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.StatusColor
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.util.isVeryCloseTo
import com.obmenix.base.util.replaceNullIsland
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.ma.android.actions.MapReady
import javax.inject.Inject

class IssuesMapFrag : Fragment(),
    OnMarkerClickListener,
    OnInfoWindowClickListener,
    OnMapAndViewReadyListener.Callback,
    OnMapClickListener,
    InfoWindowAdapter,
    GoogleMap.OnCameraIdleListener,
    GoogleMap.OnCameraMoveStartedListener,
    HasAnalyticsName {

    @Inject lateinit var mapHelper: MapHelper
    @Inject lateinit var placeProvider: PlaceProvider
    @Inject lateinit var statusColor: StatusColor
    @Inject lateinit var snackbarUtil: SnackbarUtil
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lookup from a Marker's string id to its issue id, used by click handlers; always filled and
     * cleared together with issueMarkers.
     */
    private val markerIssues = hashMapOf<String, Int>()
    /**
     * Reverse lookup from issue id to its marker, used to skip duplicates and to find the selected
     * marker.
     */
    private val issueMarkers = hashMapOf<Int, Marker>()
    /**
     * Selected issue id, with -1 meaning no selection; set from arguments or saved state, marker
     * taps, and reset on map taps or user gestures.
     */
    private var issueId: Int = -1
    private var mMap: GoogleMap? = null
    /**
     * Reason given by the most recent onCameraMoveStarted, reported with each CameraIdle; stays 0
     * until the first move.
     */
    private var moveCameraReason: Int = 0
    private var _binding: FragIssuelistMapBinding? = null
    /**
     * Restored camera, read only when mapOptions builds the initial map, so it must be set before
     * onViewCreated.
     */
    private var previousCamPosition: CameraPosition? = null
    private var markerSelected: Marker? = null
    /**
     * Last state actually rendered; markers are rebuilt only when a new state's issueList is not
     * equal to this one's.
     */
    private var previousState = IssueListState()
    private lateinit var feedViewModel: FeedViewModel

    private val mapAnimationCallback = object : GoogleMap.CancelableCallback {
        override fun onCancel() = Unit
        override fun onFinish() = Unit
    }

    override fun getCanonicalStringName(): String = "IssueMap"

    /**
     * Starts at the restored camera if there is one, otherwise centres on the place at zoom 4; a
     * place at 0,0 is replaced by the US centre constant.
     */
    private val mapOptions: GoogleMapOptions
        get() {
            val latLng = place.placeLatLng.replaceNullIsland(BaseLocationConstants.US_CENTER_LATLNG)

            val camera = previousCamPosition ?: CameraPosition.fromLatLngZoom(
                latLng,
                4f
            )
            return MapOptionsFactory.getStandardOptions().apply {
                camera(camera)
                scrollGesturesEnabled(true)
                zoomGesturesEnabled(true)
                zoomControlsEnabled(true)
            }
        }

    val place: Place
        get() = placeProvider.place

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application object must implement the provider component, or this cast throws.
        val feedFragComponent: IssuesFragmentProviderComponent =
            requireActivity().applicationContext as IssuesFragmentProviderComponent
        feedFragComponent.provideFeedFragComponent(requireActivity()).inject(this)
        // A fresh fragment reads its arguments; a recreated one reads what onSaveInstanceState
        // wrote.
        if (savedInstanceState == null) {
            extractArgs()
        } else {
            extractState(savedInstanceState)
        }
    }

    private fun extractState(savedInstanceState: Bundle) {
        previousCamPosition = savedInstanceState.getParcelable(STATE_PREVIOUS_CAMERA_POSITION)
        issueId = savedInstanceState.getInt(STATE_ISSUE_ID, -1)
        setSelectedMarker(issueId)
    }

    override fun onStart() {
        super.onStart()
        // Scoped to the parent fragment, so the parent and this map share one view model.
        feedViewModel = ViewModelProviders.of(requireParentFragment(), viewModelFactory)
            .get(FeedViewModel::class.java)
        // onStart can run many times per view, so old observers are dropped before adding one to
        // avoid rendering each state twice.
        feedViewModel.issueListLiveData.removeObservers(viewLifecycleOwner)
        feedViewModel.issueListLiveData.observe(viewLifecycleOwner) {
            it?.let { renderMap(it) }
        }
    }

    private fun renderMap(state: IssueListState) {
        // States that arrive before onMapReady sets mMap are dropped, not queued, and
        // previousState is not advanced.
        mMap?.let { map ->
            if (state.issueList != previousState.issueList) {
                clearMarkers()
                showMarkersFromList(state.issueList)
            }
            val bounds = state.latLngBounds
            // Fitting the state's bounds wins; only when there are no bounds, or the view already
            // matches them, does the camera pan to the state's point if it differs.
            if (bounds != null && !map.projection.visibleRegion.latLngBounds.isVeryCloseTo(bounds)) {
                updateMapCamera(bounds, state.issueList.size)
            } else if (!map.cameraPosition.target.isVeryCloseTo(state.latlng)) {
                updateMapCamera(state.latlng)
            }
            // Attribution comes from the place provider, not from the state.
            renderAttribution(placeProvider.place.attribution)
            previousState = state
        }
    }

    private fun renderAttribution(attribution: String) {
        if (attribution.isBlank()) {
            binding.issuesPlaceAttribution.visibility = View.GONE
        } else {
            binding.issuesPlaceAttribution.visibility = View.VISIBLE
            // The attribution is treated as HTML so its markup and links render.
            binding.issuesPlaceAttribution.text = Html.fromHtml(attribution)
        }
    }

    override fun onCameraIdle() {
        // Only moves started by a user gesture clear the selection, so camera animations started
        // by the app keep the open info window.
        if (moveCameraReason == REASON_GESTURE) {
            resetMarkerSelection()
        }
        feedViewModel.dispatch(
            CameraIdle(
                moveCameraReason,
                mMap!!.cameraPosition.target,
                mMap!!.projection.visibleRegion.latLngBounds
            )
        )
    }

    override fun onCameraMoveStarted(reason: Int) {
        moveCameraReason = reason
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragIssuelistMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        intializeMap()
    }

    override fun onPause() {
        mapHelper.unregisterListeners()
        super.onPause()
    }

    private fun intializeMap() {
        // mapOptions is evaluated here, which is why the restored camera is read in onCreate
        // first.
        mapHelper.initMap(this, this, R.id.maplist_container, mapOptions)
        binding.maplistContainer.visibility = View.VISIBLE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The camera is saved only once the map exists; the selected id is saved in every case.
        mMap?.apply {
            outState.putParcelable(STATE_PREVIOUS_CAMERA_POSITION, cameraPosition)
        }
        outState.putInt(STATE_ISSUE_ID, issueId)
    }

    private fun extractArgs() {
        if (arguments != null) {
            previousCamPosition = arguments!!.getParcelable("cam_position")
            issueId = arguments!!.getInt("issue_id", -1)
            setSelectedMarker(issueId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        clearMarkers()
    }

    /**
     * Every marker is removed from the map unless it is both the cached marker for issueId and
     * markerSelected. Both lookups are then emptied and the selected marker is cached again, so
     * with issueId 7 its pin stays visible and addMarkerToMap later skips id 7 instead of adding a
     * second pin. With no selection cacheMarker returns at once.
     */
    private fun clearMarkers() {
        issueMarkers.entries.forEach { (key, value) ->
            if (key != issueId || value != markerSelected) {
                value.remove()
            }
        }
        issueMarkers.clear()
        markerIssues.clear()
        cacheMarker(issueId, markerSelected)
    }

    /**
     * With zero issues it zooms to the place centre at ZOOM, but only if that centre is off
     * screen. Otherwise it fits the issue bounds with padding when useIssueBounds agrees. A null
     * update leaves the camera alone.
     */
    private fun updateMapCamera(issueBounds: LatLngBounds?, issueCount: Int) {
        val mapBounds: LatLngBounds = mMap!!.projection.visibleRegion.latLngBounds
        var update: CameraUpdate? = null
        // A map should show the city center if there are no issues found in the view.
        when (issueCount) {
            0 -> {
                if (!mapBounds.contains(place.placeLatLng)) {
                    update = CameraUpdateFactory.newLatLngZoom(
                        place.placeLatLng,
                        ZOOM
                    )
                }
            }
            else -> when {
                useIssueBounds(issueBounds, mapBounds, issueCount) -> {
                    update = CameraUpdateFactory.newLatLngBounds(
                        issueBounds!!,
                        resources.getInteger(R.integer.map_padding_px)
                    )
                }
            }
        }
        attemptCameraUpdate(update)
    }

    private fun updateMapCamera(latLng: LatLng) {
        attemptCameraUpdate(CameraUpdateFactory.newLatLng(latLng))
    }

    private fun attemptCameraUpdate(camUpdate: CameraUpdate?) {
        camUpdate?.run {
            try {
                // Animates over 1200 ms; the callback ignores both finish and cancel.
                mMap!!.animateCamera(this, 1200, mapAnimationCallback)
            } catch (e: RuntimeException) {
                // Failing to update likely means the map failed to load. Display an error.
                snackbarUtil.showSnackbar(R.string.failed_map_load, -2)
            }
        }
    }

    /**
     * Null bounds never move the camera. Bounds sticking out of the view always do, zooming out to
     * fit. Bounds inside the view zoom in only for at least ISSUE_THRESHOLD issues that fill less
     * than CLUSTER_RATIO of it. For example 6 issues covering 0.1 of the view pass (6 >= 5, 0.1 <
     * 0.15), while 4 issues in the same box do not.
     */
    private fun useIssueBounds(
        issueBounds: LatLngBounds?,
        mapBounds: LatLngBounds,
        issueCount: Int
    ) = when {
        issueBounds == null -> false
        !issueBounds.isWithin(mapBounds) -> true
        !(issueCount >= ISSUE_THRESHOLD && issueBounds.isFractionOf(mapBounds)) -> false
        else -> true
    }

    private fun LatLngBounds.isWithin(other: LatLngBounds) = other.contains(northeast) && other.contains(southwest)

    /**
     * Product of the latitude and longitude spans in degrees, only compared as a ratio in
     * isFractionOf.
     */
    private fun LatLngBounds.area() = (northeast.latitude - southwest.latitude) *
    (northeast.longitude - southwest.longitude)

    private fun LatLngBounds.isFractionOf(other: LatLngBounds) = area() / other.area() < CLUSTER_RATIO

    private fun showMarkersFromList(issueList: List<Issue>) {
        if (issueList.isNotEmpty()) {
            issueList.forEach { addMarkerToMap(it) }
        }
    }

    private fun addMarkerToMap(issue: Issue) {
        // Already cached ids, such as the kept selected marker, are not added again.
        if (issueMarkers.containsKey(issue.id)) {
            return
        }
        val markerOptions = MarkerOptions().apply {
            position(issue.latLng())
            title(issue.summary)
            icon(statusColor.getPinByStatus(issue.status))
        }

        // addMarker yields null while mMap is null, and cacheMarker then ignores it; a rebuilt pin
        // for the selected issue reopens its info window.
        val marker = mMap?.addMarker(markerOptions)?.also {
            if (issueId == issue.id) {
                it.showInfoWindow()
            }
        }
        cacheMarker(issue.id, marker)
    }

    private fun cacheMarker(issueId: Int, marker: Marker?) {
        marker ?: return
        issueMarkers[issueId] = marker
        markerIssues[marker.id] = issueId
    }

    private fun setSelectedMarker(issueId: Int) {
        // -1 is a no-op; with no cached marker for the id, markerSelected is left unchanged.
        if (issueId == -1) return
        issueMarkers.onEach { (key, value) ->
            if (key == issueId) {
                markerSelected = value
            }
        }
    }

    /**
     * Selects the clicked marker, shows its info window and moves the feed location to it.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        // The selection is cleared first; if the marker has no cached issue the !! throws, the
        // exception is swallowed and issueId stays -1.
        issueId = -1
        if (marker == null || marker.id == null) return true
        try {
            issueId = markerIssues[marker.id]!!
        } catch (nex: Exception) {
        }

        markerSelected = marker
        marker.showInfoWindow()
        // Tells the feed to move its location to the tapped pin.
        feedViewModel.dispatch(LocationUpdated(marker.position, null))

        // Returning true consumes the tap, so the map skips its default centring and info window;
        // this handler shows the info window itself.
        return true
    }

    override fun onInfoWindowClick(marker: Marker?) {
        // Taps on an info window whose marker has no cached issue are ignored.
        val id = marker?.id ?: return
        markerIssues[id]?.let { issueId ->
            feedViewModel.dispatch(ShowIssueDetail(issueId))
        }
    }

    /**
     * Listeners are registered before mMap is stored, and MapReady is dispatched last so the view
     * model can push state to a usable map.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        googleMap?.apply {
            setOnMarkerClickListener(this@IssuesMapFrag)
            setOnMapClickListener(this@IssuesMapFrag)
            setOnInfoWindowClickListener(this@IssuesMapFrag)
            setOnCameraMoveStartedListener(this@IssuesMapFrag)
            setOnCameraIdleListener(this@IssuesMapFrag)
            setInfoWindowAdapter(this@IssuesMapFrag)
        }
        mMap = googleMap
        feedViewModel.dispatch(MapReady())
    }

    override fun onMapClick(latLng: LatLng) {
        resetMarkerSelection()
    }

    private fun resetMarkerSelection() {
        markerSelected?.apply {
            hideInfoWindow()
            markerSelected = null
            issueId = -1
        }
    }

    override fun getInfoWindow(marker: Marker): View? {
        // Returning null keeps the default info window frame and asks getInfoContents for the
        // inner view.
        return null
    }

    override fun getInfoContents(marker: Marker): View? {
        // Without an attached activity it returns null, leaving the default contents.
        activity ?: return null
        val view = requireActivity().layoutInflater.inflate(R.layout.marker_info_window, null)
        val infoText = view.findViewById<TextView>(R.id.info_text_tv)
        infoText.text = marker.title
        return view
    }

    companion object {
        const val CLUSTER_RATIO = 0.15 //percentage of area that the markers can cluster within. below this, zoom to fit them.
        /**
         * Bundle keys used by onSaveInstanceState and extractState.
         */
        private const val STATE_PREVIOUS_CAMERA_POSITION = ":State:PreviousCameraPosition:Parcelable"
        private const val STATE_ISSUE_ID = ":State:IssueId:Integer"
        /**
         * Minimum issue count before useIssueBounds will zoom in on a tight cluster.
         */
        const val ISSUE_THRESHOLD = 5
        /**
         * Zoom used when no issues are found and the camera moves to the place centre.
         */
        const val ZOOM = 15.8f

        fun newInstance() = IssuesMapFrag()
    }
}
