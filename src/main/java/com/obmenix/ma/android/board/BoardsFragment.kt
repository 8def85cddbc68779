/*
 * Renders the bulletin boards for a place over a map background and sends user choices back to a
 * view model. Each emission from the view model's board LiveData goes to renderViewModel, which
 * stores the new BoardCollection, hides every panel, then shows exactly one state: unknown
 * location, no boards, the board picker grid, or a single board list. Taps on grid cells and board
 * rows come back through onClick, and the picker menu item through onOptionsItemSelected; both
 * become dispatched actions. The view model's UI events return through handle to open a webview,
 * browser, dialer, report tab or snackbar. onCreate must run before onStart, because onStart uses
 * the injected factory and the host listener.
 */
package com.obmenix.ma.android.board

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.analytics.HasAnalyticsName
import com.obmenix.base.board.BoardStyleScheme
import com.obmenix.base.board.BulletinBoard
import com.obmenix.base.config.LocaleManager
import com.obmenix.base.location.Place
import com.obmenix.base.map.MapHelper
import com.obmenix.base.map.MapOptionsFactory
import com.obmenix.base.map.OnMapAndViewReadyListener
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.service.DisplayService
import com.obmenix.base.util.SnackbarUtil
import org.apache.commons.lang3.StringUtils
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.UIAction
import com.obmenix.ma.android.activities.WebviewActivity
import com.obmenix.ma.android.adapters.BrandingAdapter
import com.obmenix.ma.android.adapters.PlaceAdapter
import com.obmenix.ma.android.base.BaseFrag
import com.obmenix.ma.android.board.domain.BoardCollection
import com.obmenix.ma.android.databinding.FragmentBoardBinding
import com.obmenix.ma.android.util.VU
import javax.inject.Inject

/**
 * The fragment is the click listener for both the picker grid and the board rows, and it also
 * serves as the map's ready callback and camera-idle listener.
 */
class BoardsFragment : Fragment(), View.OnClickListener, GoogleMap.OnCameraIdleListener, OnMapAndViewReadyListener.Callback,
    HasAnalyticsName {

    // This property is only valid between onCreateView and onDestroyView.
    private var _binding: FragmentBoardBinding? = null

    /**
     * NB: only call this from/after `onCreateView`, cannot interact with it again by `onDestroyView`
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onStart, so any dispatch before the first onStart throws an
     * uninitialized-property error.
     */
    private lateinit var boardsViewModel: BoardsViewModel

    /**
     * Starts as an empty collection so that onPrepareOptionsMenu can run before the first LiveData
     * emission. renderViewModel replaces it as a whole.
     */
    private var boardCollection = BoardCollection()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * The host activity must implement this interface. The cast in onCreate fails for any other
     * host.
     */
    private lateinit var onFragmentInteractionListener: OnBoardsFragmentInteractionListener

    private lateinit var displayService: DisplayService

    private lateinit var snackbarUtil: SnackbarUtil

    /**
     * Null until onMapReady. Map calls use safe calls, except in onCameraIdle, which can only fire
     * after the map exists.
     */
    private var mMap: GoogleMap? = null

    /**
     * Set by updateMapCamera and consumed by the next onCameraIdle. Only the first idle after a
     * programmatic move triggers the offset animation; the idle that follows that animation finds
     * the flag false and stops.
     */
    private var adjustMap = false
    @Inject
    lateinit var placeProvider: PlaceProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onStart reads viewModelFactory and eventTracker.
        application().networkComponent.boardsFragmentComponent()
            .inject(this)
        setHasOptionsMenu(true)

        onFragmentInteractionListener = activity as OnBoardsFragmentInteractionListener

        displayService = onFragmentInteractionListener.displayService
    }

    val mapHelper = MapHelper()

    fun application(): MyApplication {
        return requireContext().applicationContext as MyApplication
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBoardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_branding_picker, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val item = menu.findItem(R.id.menu_branding_picker)
        item?.isVisible = boardCollection.shouldShowPickerIcon()
        if (!boardCollection.isPlaceSearchEnabled()) {
            menu.removeItem(R.id.menu_current_location)
        }
    }

    override fun onStart() {
        super.onStart()
        snackbarUtil = SnackbarUtil(requireActivity(), R.id.snackbarlocation, android.R.id.content)
        boardsViewModel =
            ViewModelProviders.of(this, viewModelFactory)
                .get(BoardsViewModel::class.java)

        // onStart can run many times for the same view. Without removing observers first, each
        // start would add another observer, and every emission would render or handle the event
        // once per earlier start.
        boardsViewModel.boardsLiveData.removeObservers(viewLifecycleOwner)
        boardsViewModel.boardsLiveData
            .observe(viewLifecycleOwner, {
                if (it != null) renderViewModel(it.boardsCollection)
            })

        boardsViewModel.uiEvents.removeObservers(viewLifecycleOwner)
        boardsViewModel.uiEvents.observe(viewLifecycleOwner,
            { event -> if (event != null) handle(event) })

        // Re-registers the map on every start; this pairs with mapHelper.unregisterListeners in
        // onPause.
        initMap()
        onFragmentInteractionListener.enableUpAction()

        binding.mainView.boardEmptyBrandingState.noBrandingCallToAction.setOnClickListener {
            onFragmentInteractionListener.showReportTab()
        }

        binding.mainView.placeEmptyState.noPlaceCallToAction.setOnClickListener {
            onFragmentInteractionListener.showSearchPlaceActivity()
        }

        binding.mainView.bulletinBoard.brandingOnlyIssues.setOnClickListener {
            onFragmentInteractionListener.showIssuesList()
        }

        binding.mainView.bulletinBoard.brandingOnlyReport.setOnClickListener {
            onFragmentInteractionListener.showReportTab()
        }
    }

    /**
     * Only these five event types are acted on. Any other UIAction is ignored.
     */
    private fun handle(event: UIAction) {
        when (event) {
            is LaunchWebview -> onButtonClickWebview(event.text, event.url)
            is LaunchBrowser -> onButtonClickBrowser(event.url)
            is LaunchNewRequest -> onFragmentInteractionListener.showReportTab()
            is LaunchPhone -> onButtonClickPhoneNumber(event.url)
            is ErrorDetails -> handleSnackBarMessage(event.message)
        }
    }

    private fun handleSnackBarMessage(message: Message) {
        // Picks the duration by the position of message.length in its enum. For example, ordinal 1
        // gives LENGTH_LONG. The enum's constant order must match this array, and a fourth
        // constant would index past its end.
        val length = arrayOf(
            Snackbar.LENGTH_SHORT,
            Snackbar.LENGTH_LONG,
            Snackbar.LENGTH_INDEFINITE
        )[message.length.ordinal]

        var snackbar = snackbarUtil.createSnackbar(message.toString(resources), length)

        // A message with an action label always becomes indefinite, whatever its length, so the
        // user can still tap it. The tap dispatches message.action only when it is non-null.
        if (message.actionId != null) {
            snackbar = snackbar.setDuration(Snackbar.LENGTH_INDEFINITE)
                .setAction(
                    message.actionId!!
                ) { v ->
                    if (message.action != null) {
                        boardsViewModel.dispatch(message.action!!)
                    }
                }
        }
        snackbar.show()
    }

    override fun onPause() {
        mapHelper.unregisterListeners()
        // Restores the action bar and drops any custom back handler set by showBoard, so neither
        // carries over to other screens.
        onFragmentInteractionListener.showActionBar()
        onFragmentInteractionListener.clearCustomBackAction()
        super.onPause()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Returns the superclass result rather than true, so the selection is not marked as
            // consumed here.
            R.id.menu_branding_picker -> boardsViewModel.dispatch(BrandingPickerButtonClicked)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Display the 'Boards', and allow the user pick one to view in detail
     *
     */
    private
    fun showGridBoardView(boards: Array<BulletinBoard?>) {
        val boardsAdapter = BrandingAdapter(displayService, boards)
        boardsAdapter.setBulletinBoardItemListener(this)

        val layoutManager =
            GridLayoutManager(context, BRANDING_PICKER_ROW_SIZE, GridLayoutManager.VERTICAL, false)
        // The span-size lookup gets both the adapter and the manager, so each position's width can
        // depend on the item and on the two-column span count.
        layoutManager.spanSizeLookup =
            BoardsFragmentShowGridBoardViewClosure(boardsAdapter, layoutManager)

        binding.mainView.brandingPickerLayout.brandingPickerContainer.apply {
            // improve performance if changes in content do not change the layout size of the RecyclerView
            setHasFixedSize(true)
            setLayoutManager(layoutManager)
            adapter = boardsAdapter
        }
    }

    /**
     * Requires boardCollection.place to be non-null. The back action is installed only when the
     * picker can be shown. It clears itself first, then dispatches the same event as the picker
     * menu item, which returns the user to the grid.
     */
    fun showBoard() {
        // set backbutton so we can go back to branding view
        if (boardCollection.shouldShowPickerIcon()) {
            onFragmentInteractionListener.setCustomBackAction {
                onFragmentInteractionListener.clearCustomBackAction()
                boardsViewModel.dispatch(BrandingPickerButtonClicked)
            }
        }
        binding.mainView.bulletinBoard.topLevel.visibility = View.VISIBLE
        // The map is hidden whenever a single board is displayed.
        binding.mapBackground.visibility = View.GONE
        val currentBoard =
            boardCollection.currentBoard
        val place = boardCollection.place!!
        renderBoard(currentBoard, place)
    }

    /**
     * Hides the four content panels and the map. Callers then turn on the single state they want.
     */
    fun resetViewAndToolbar() {
        onFragmentInteractionListener.setDefaultStyle()
        binding.mainView.bulletinBoard.topLevel.visibility = View.GONE
        binding.mainView.brandingPickerLayout.menuBrandingPicker.visibility = View.GONE
        binding.mainView.boardEmptyBrandingState.topLevel.visibility = View.GONE
        binding.mainView.placeEmptyState.topLevel.visibility = View.GONE
        binding.mapBackground.visibility = View.GONE
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        mMap = googleMap
        googleMap?.setOnCameraIdleListener(this)
        // Handles the case where the board data arrived before the map was ready.
        updateMap()
    }

    private fun updateMap() {
        if (mMap != null && boardCollection.place != null) {
            // Requires placeLatLng to be non-null whenever a place exists and the map is ready.
            updateMapCamera(boardCollection.place.placeLatLng!!)
            showMarker(boardCollection.place.placeLatLng!!)
        }
    }

    private fun showMarker(latLng: LatLng) {
        // Clearing first keeps exactly one marker on the map.
        mMap?.clear()
        val markerOptions = MarkerOptions()
        markerOptions.position(latLng)
        val marker = mMap?.addMarker(markerOptions)
        marker?.showInfoWindow()
    }

    private fun updateMapCamera(latLng: LatLng) {
        // Zoom 16 with a 1 ms animation is effectively a jump. Setting adjustMap makes the
        // following idle callback apply the offset.
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 16f)
        mMap?.animateCamera(cameraUpdate, 1, null)
        adjustMap = true
    }

    /**
     * Returns the map position under a point that is centred horizontally and 75 dp above the
     * bottom of the map view. For example, with a 1000 px tall map and 75 dp equal to 150 px, the
     * point is at y=850, 350 px below the centre. Centring the camera there moves the marker 350
     * px above the centre. It falls back to 0,0 when the map or its projection is missing.
     */
    private fun adjustLatLng(): LatLng {

        val screenWidth = binding.mapBackground.width
        val screenHeight = binding.mapBackground.height
        val marginBottomInDp = displayService.getPixelsForDp(75)
        val point = Point(screenWidth / 2, screenHeight - marginBottomInDp)
        return mMap?.projection?.fromScreenLocation(point) ?: LatLng(0.0, 0.0)
    }


    override fun onCameraIdle() {
        if (adjustMap) {
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(adjustLatLng(), 16f)
            // The longer 1200 ms animation makes the shift visible after the instant zoom.
            mMap!!.animateCamera(cameraUpdate, 1200, null)
            adjustMap = false
        }
    }

    private fun initMap() {
        val options = MapOptionsFactory.getStandardOptions().zoomControlsEnabled(false)
        // The fragment is passed twice: once as the host, and once as the callback that receives
        // onMapReady.
        mapHelper.initMap(this, this, R.id.map_background, options)
    }

    fun isPlaceSearchEnabled(): Boolean {
        return boardCollection.isPlaceSearchEnabled()
    }

    fun renderViewModel(boardCollection: BoardCollection) {
        binding.mainView.topLevel.visibility = View.VISIBLE
        binding.mapBackground.visibility = View.VISIBLE
        this.boardCollection = boardCollection
        // Forces onPrepareOptionsMenu to read the new collection, so the picker icon and the
        // current-location item match the new data.
        requireActivity().invalidateOptionsMenu()

        // This hides the map again after the line above showed it. The map becomes visible again
        // only when there is no current board.
        resetViewAndToolbar()
        if (!boardCollection!!.isPlaceSearchEnabled()) {
            onFragmentInteractionListener.disableSearchMenu()
        }

        // A non-empty attribution goes in the header. If a single board is rendered, renderBoard
        // moves it into the list footer and hides this header copy.
        if (!StringUtils.isEmpty(boardCollection.place.attribution)) {
            binding.mainView.boardsPlaceAttribution.visibility = View.VISIBLE
            binding.mainView.boardsPlaceAttribution.setText(
                boardCollection.place.attribution
            )
        } else {
            hidePlaceAttribution()
        }
        if (!boardCollection.hasCurrentBoard()) {
            binding.mapBackground.visibility = View.VISIBLE
            updateMap()
        }

        // The checks run in order: unknown location, then no boards, then a selected board, and
        // otherwise the picker. For example, a known location with three boards and none selected
        // shows the grid.
        if (boardCollection.isKnownLocation()) {
            if (boardCollection.isEmpty()) {
                showNoBrandingNotice()
            } else if (boardCollection.hasCurrentBoard()) {
                showBoard()
            } else {
                showBoards()
            }
        } else {
            showUnknown()
        }
    }

    fun showBoards() {
        binding.mainView.brandingPickerLayout.menuBrandingPicker.visibility = View.VISIBLE
        showGridBoardView(boardCollection.boards)
    }

    fun showUnknown() {
        binding.mainView.placeEmptyState.topLevel.visibility = View.VISIBLE
    }

    fun showNoBrandingNotice() {
        binding.mainView.boardEmptyBrandingState.topLevel.visibility = View.VISIBLE
    }

    fun onButtonClickWebview(label: String?, url: String?) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // The title and URL travel to WebviewActivity as extras under these keys. The
            // mobile-button flag is always true from this path.
            intent.putExtra("webview_title", label)
            intent.putExtra("webview_uri", url)
            intent.putExtra("webview_is_mobile_button", true)
            intent.setClass(requireContext(), WebviewActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            requireContext().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // If no activity can handle the intent, the user sees an OK dialog instead of a crash.
            VU.showOkDialog(
                requireActivity(),
                R.string.dlg_noactivity_msg,
                R.string.dlg_noactivity_title
            )
        }
    }

    fun onButtonClickPhoneNumber(url: String) {
        try {
            val intent = Intent()
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            intent.action = Intent.ACTION_DIAL
            intent.data = Uri.parse(url)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            requireContext().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            VU.showOkDialog(
                requireActivity(),
                requireContext().getString(R.string.dlg_nophone_msg_fmt, getPhoneNumber(url)),
                requireContext().getString(R.string.dlg_nophone_title)
            )
        }
    }

    fun onButtonClickBrowser(url: String?) {
        // A null URL is passed on as an empty string.
        VU.openWebBrowser(requireActivity(), url ?: "")
    }

    /**
     * Replaced by loadPlaceStyleScheme for each rendered board. Both the button styling and
     * PlaceAdapter read it afterwards.
     */
    var boardStyleScheme =
        BoardStyleScheme()

    private fun renderBoard(
        board: BulletinBoard,
        place: Place
    ) {
        // Returns when the fragment is not attached, because the adapter and views need a context.
        if (context == null) return
        val scheme = board.style
        // Must come before styleBrandingOnlyButtons and the PlaceAdapter construction, since both
        // read boardStyleScheme.
        loadPlaceStyleScheme(scheme)
        styleBrandingOnlyButtons()
        val activity: FragmentActivity? = getActivity()
        val placeAdapter =
            PlaceAdapter(
                activity,
                displayService,
                boardStyleScheme,
                board
            )
        placeAdapter.setBulletinBoardItemListener(this)


        binding.mainView.bulletinBoard.bulletinBoardContainer.apply {
            visibility = View.VISIBLE
            // improve performance if changes in content do not change the layout size of the RecyclerView
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = placeAdapter
        }

        if (!StringUtils.isEmpty(place.attribution)) {
            // The attribution is parsed as HTML for the footer, and the header copy is hidden so
            // it does not appear twice.
            placeAdapter.setFooter(HtmlCompat.fromHtml(place.attribution, 0))
            hidePlaceAttribution()
        } else {
            placeAdapter.disableFooter()
        }

        // The no-button message shows when listItems is null or empty.
        if (board.listItems != null && board.listItems!!.isNotEmpty()) {
            binding.mainView.bulletinBoard.noButtonMessage.visibility = View.GONE
        } else {
            binding.mainView.bulletinBoard.noButtonMessage.visibility = View.VISIBLE
        }
        binding.mainView.bulletinBoard.topLevel.visibility = View.VISIBLE
    }

    private fun hidePlaceAttribution() {
        binding.mainView.boardsPlaceAttribution.visibility = View.GONE
    }

    private fun styleBrandingOnlyButtons() {

        val accentColor = boardStyleScheme.accentColor
        val boardBinding = binding.mainView.bulletinBoard
        styleButton(
            accentColor, boardBinding.brandingOnlyIssuesText,
            boardBinding.brandingOnlyIssuesIcon.drawable
        )
        styleButton(
            accentColor, boardBinding.brandingOnlyReportText,
            boardBinding.brandingOnlyReportIcon.drawable
        )
    }

    private fun styleButton(
        accentColor: Int,
        textView: TextView?,
        drawable: Drawable
    ) {
        // Colors the label and tints the icon drawable with the same accent, so both match the
        // board's style.
        textView!!.setTextColor(accentColor)
        val wrapDrawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(wrapDrawable, accentColor)
    }

    /**
     * Load customizable header style scheme.
     */

    private fun loadPlaceStyleScheme(scheme: BulletinBoard.Style?) {
        boardStyleScheme = BoardStyleScheme(scheme)
        // Also hands the scheme to the host activity, which applies it outside this fragment's
        // views.
        onFragmentInteractionListener.setPlaceStyle(boardStyleScheme)
    }

    override fun onClick(v: View) {
        // A BulletinBoard.Item tag marks a row in a single board. Every other clicked view must
        // carry a BulletinBoard tag from the picker grid.
        if (v.tag is BulletinBoard.Item) {
            eventTracker!!.trackMobileButtonClick()
            val item = v.tag as BulletinBoard.Item
            val currentBoard = boardCollection!!.currentBoard

            // The analytics screen name is the current board's title, or empty when no board is
            // selected.
            val screenAnalyticsName = if (currentBoard != null) currentBoard.title else ""
            // A blank item is still counted by the untagged tracking call above, but it gets no
            // detailed tracking and no dispatch.
            if (item.isBlank()) {
                return
            }
            eventTracker!!.trackMobileButtonClick(screenAnalyticsName, item.messageLabel, item.actionUrl)
            boardsViewModel.dispatch(BoardActionClicked(item))
        } else {
            val sampleBoard: BulletinBoard = v.tag as BulletinBoard
            // Selection is sent as the board's index in the collection, not as the board object.
            boardsViewModel.dispatch(SelectBoard(boardCollection.indexOfBoard(sampleBoard)))
        }
    }

    private fun getPhoneNumber(data: String): String {
        // Removes a tel: prefix and formats the number for the country from LocaleManager. For
        // example, tel:5551234 becomes 5551234 before formatting. The non-null assertion throws if
        // formatting returns null.
        return PhoneNumberUtils.formatNumber(
            data.replace("tel:", ""),
            LocaleManager.getCountry(context)
        )!!
    }

    override fun getCanonicalStringName(): String {
        // A fixed analytics name, whichever board is shown.
        return "PlaceView"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed. The binding
        // must not be read again until the next onCreateView.
        _binding = null
    }

    /**
     * Besides these four calls, the fragment uses base listener members such as displayService,
     * the back-action setters and the style setters.
     */
    interface OnBoardsFragmentInteractionListener :
        BaseFrag.OnObmeNixListener {
        fun showReportTab()
        fun showIssuesList()
        fun disableSearchMenu()
        fun showSearchPlaceActivity()
    }

    companion object {

        @JvmStatic
        fun newInstance(): BoardsFragment {
            return BoardsFragment()
        }

        /**
         * The picker grid's column count, used as the span count for GridLayoutManager.
         */
        private const val BRANDING_PICKER_ROW_SIZE = 2
    }


}
