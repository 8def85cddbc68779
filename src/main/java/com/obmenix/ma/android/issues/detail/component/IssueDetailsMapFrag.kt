package com.obmenix.ma.android.issues.detail.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.obmenix.base.analytics.HasAnalyticsName
import com.obmenix.base.map.MapHelper
import com.obmenix.base.map.MapOptionsFactory
import com.obmenix.base.map.OnMapAndViewReadyListener
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.StatusColor
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.IssueDetail.LaunchGoogleMaps
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity
import com.obmenix.ma.android.issues.newDetail.IssueDetailViewModel
import javax.inject.Inject

/**
 * Full-screen map of one issue: its location, marked with the pin of its status.
 * Tapping the marker's info window starts navigation to it in Google Maps.
 */
class IssueDetailsMapFrag : Fragment(), OnMapAndViewReadyListener.Callback,
    GoogleMap.OnInfoWindowClickListener, HasAnalyticsName {

    @Inject
    lateinit var mapHelper: MapHelper

    @Inject
    lateinit var statusColor: StatusColor

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var issue: Issue
    private lateinit var issueDetailViewModel: IssueDetailViewModel

    override fun getCanonicalStringName(): String = "IssueDetailsMap"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        application().networkComponent
            .issueDetailActivityComponent(IssueDetailActivityModule(requireActivity() as IssueDetailActivity))
            .issueDetailFragComponent()
            .inject(this)
        issue = requireArguments().getParcelable(ISSUE_BUNDLE_KEY)!!
        issueDetailViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(IssueDetailViewModel::class.java)
    }

    private fun application(): MyApplication = requireContext().applicationContext as MyApplication

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(requireContext()).apply {
            id = R.id.issue_details_map_container
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val options = MapOptionsFactory.getStandardOptions().apply {
            camera(CameraPosition.fromLatLngZoom(issue.latLng(), ISSUE_ZOOM))
            scrollGesturesEnabled(true)
            zoomGesturesEnabled(true)
        }
        mapHelper.initMap(this, this, R.id.issue_details_map_container, options)
    }

    override fun onDestroyView() {
        mapHelper.unregisterListeners()
        super.onDestroyView()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        val marker = googleMap.addMarker(
            MarkerOptions()
                .position(issue.latLng())
                .title(issue.summary)
                .snippet(issue.address)
                .icon(statusColor.getPinByStatus(issue.status))
        )
        marker?.showInfoWindow()
        googleMap.setOnInfoWindowClickListener(this)
    }

    override fun onInfoWindowClick(marker: Marker) {
        issueDetailViewModel.dispatch(LaunchGoogleMaps(issue.lat, issue.lng))
    }

    companion object {
        private const val ISSUE_BUNDLE_KEY = "IssueDetailsMapFrag:issue"
        private const val ISSUE_ZOOM = 16f

        @JvmStatic
        fun newInstance(issue: Issue): Fragment {
            return IssueDetailsMapFrag().apply {
                arguments = Bundle().apply { putParcelable(ISSUE_BUNDLE_KEY, issue) }
            }
        }
    }
}
