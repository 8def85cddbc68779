/*
 * Runs the app's main screen: a toolbar, a bottom navigation bar whose tabs swap fragments into
 * one frame, and a background themed from a board style scheme. Dependencies are injected in
 * onCreate. The view model's UI events and label state are observed from onStart, and onResume
 * replays the selected tab from currentBottomBarTab. Results from place pickers, login, the about
 * screen, report drafts and in-app updates arrive through onActivityResult and update the place
 * provider, the tracking status or the options menu. Location tracking status is kept apart for
 * the issues tab and for every other tab, picked by the current tab. Play in-app updates are
 * checked at creation and again on each resume.
 */
package com.obmenix.ma.android

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.google.android.gms.maps.MapsInitializer
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.obmenix.base.actions.feed.LabelNameChanged
import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.api.OAuthService
import com.obmenix.base.api.SCFService
import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.base.BaseActivity
import com.obmenix.base.board.BoardStyleScheme
import com.obmenix.base.location.Place
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.login.LoginActivity
import com.obmenix.base.membership.MembershipActivity
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.ma.android.constants.RequestCodes
import org.apache.commons.lang3.StringUtils
import com.obmenix.base.util.machine.LabelMachine
import com.obmenix.ma.android.about.AboutActivity
import com.obmenix.ma.android.actions.AuthButtonClicked
import com.obmenix.ma.android.actions.PromptLogin
import com.obmenix.ma.android.actions.ShowMembershipPicker
import com.obmenix.ma.android.actions.SnackBarEvent
import com.obmenix.ma.android.actions.UIAction
import com.obmenix.ma.android.anim.Transitions
import com.obmenix.ma.android.base.BaseFrag
import com.obmenix.ma.android.board.BoardsFragment
import com.obmenix.ma.android.boot.presentation.BootActivity
import com.obmenix.ma.android.dagger.home.ObmeNixActivityModule
import com.obmenix.ma.android.databinding.ActivityMainBinding
import com.obmenix.ma.android.events.LogoutEvent
import com.obmenix.ma.android.help.HelpActivity
import com.obmenix.ma.android.issues.IssuesFragment
import com.obmenix.ma.android.media.ImageIntentHelper
import com.obmenix.ma.android.notices.NoticesFragment
import com.obmenix.ma.android.objects.PageParamsFactory
import com.obmenix.ma.android.objects.TrackingStatus
import com.obmenix.ma.android.placepicker.PlacePickerException
import com.obmenix.ma.android.placepicker.PlacePickerService
import com.obmenix.ma.android.profile.MeFrag
import com.obmenix.ma.android.providers.OptionsProvider
import com.obmenix.ma.android.rating.RatingHandler
import com.obmenix.ma.android.rating.ObmeNixRatingHandler
import com.obmenix.ma.android.report.ReportActivity
import com.obmenix.ma.android.util.IntentUtil
import com.obmenix.ma.android.util.PermissionGuard
import com.obmenix.ma.android.util.PermissionUtil
import com.squareup.otto.Bus
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.ArrayList

import javax.inject.Inject

import retrofit2.Call

/**
 * Implements the fragment and rating listener interfaces, so BoardsFragment, IssuesFragment,
 * MeFrag and the rating handler can call back here to change tabs, start auth or search, and show
 * snackbars.
 */
class ObmenixActivity : BaseActivity(), BoardsFragment.OnBoardsFragmentInteractionListener,
        IssuesFragment.OnFragmentInteractionListener, MeFrag.OnFragmentInteractionListener,
        ObmeNixRatingHandler.ActionsListener {

    val bottomBarId: Int
        get() = R.menu.bottombar_tabs_with_notices

    /**
     * Created in promptInAppUpdateIfAvailable during onCreate; onResume and onDestroy read it, so
     * both rely on onCreate having run first.
     */
    lateinit var appUpdateManager: AppUpdateManager
    /**
     * Registered in onResume and unregistered in onPause, so this activity only gets bus events
     * while resumed; logout posts LogoutEvent on it.
     */
    @Inject
    lateinit var bus: Bus

    @Inject
    lateinit var authManager: AuthManagerHelper

    @Inject
    lateinit var scfService: SCFService

    @Inject
    lateinit var oAuthService: OAuthService

    @Inject
    lateinit var placePickerService: PlacePickerService

    @Inject
    lateinit var placeProvider: PlaceProvider

    @Inject
    lateinit var optionsProvider: OptionsProvider

    /**
     * Evaluated once per onCreate with the "BootRule" rule; its outcome comes back through
     * onDontBotherMeAction or onRatingAction.
     */
    @Inject
    lateinit var obmeNixRatingHandler: RatingHandler

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var eventTracker: EventTracker

    private lateinit var binding: ActivityMainBinding
    /**
     * Set in onStart, so every method that dispatches to it needs onStart to have run; onResume's
     * tab replay meets this because onStart always comes first.
     */
    private lateinit var obmenixViewModel: ObmenixViewModel
    /**
     * A new CompositeDisposable is made on each onStart and disposed in onStop, so subscriptions
     * only last from start to stop.
     */
    private lateinit var disposable: CompositeDisposable
    /**
     * Built during onCreate but registered with the update manager only on the flexible update
     * path; onDestroy unregisters it.
     */
    private lateinit var listener: InstallStateUpdatedListener
    /**
     * Filled from a shared-image intent by processReportIntent.
     */
    private var imageUris: List<Uri> = ArrayList()

    /**
     * Kept in a field so the Picasso target stays strongly reachable until the image finishes
     * loading; each new background load replaces it.
     */
    lateinit var backgroundImageTarget: Target
    /**
     * Saved and restored across recreation; set true when the profile page opens and false when
     * login is cancelled while the profile tab is current.
     */
    private var profileLoginEnabled: Boolean = true
    /**
     * Menu item id of the selected tab. It decides the place provider key and the tracking status
     * in use, it is the tab replayed in onResume, and it is saved in the instance state.
     */
    private var currentBottomBarTab: Int = R.id.bottombar_place
    /**
     * Tracking mode per place key: trackingStatus() returns this one only while the issues tab is
     * current.
     */
    private var issueTrackingStatus: TrackingStatus = TrackingStatus.Static
    private var communityTrackingStatus: TrackingStatus = TrackingStatus.Static
    /**
     * One-shot flag read in onPostResume; when true it is cleared and the authenticated profile
     * page opens.
     */
    private var showProfileFrag: Boolean = false
    /**
     * True only when onCreate got no saved state, so onStart handles the launch intent (notice or
     * report) once per fresh creation and not on later starts or recreations.
     */
    private var nullSavedInstance: Boolean = false
    /**
     * When not null, onBackPressed runs this in place of the default back handling.
     */
    var customBackButtonAction: Runnable? = null

    /**
     * Both calls are cancelled in onStop if still in flight.
     */
    private var logoutCall: Call<Void>? = null
    private var lifecycleSignoutCall: Call<Void>? = null

    private var previousState = ObmenixMachine.ObmenixActivityState()

    /**
     * Injects dependencies through the application's network component before super.onCreate, so
     * the fields are set before the base class's creation work runs.
     */
    override fun onCreate(savedInstance: Bundle?) {
        (applicationContext as MyApplication).networkComponent.plus(ObmeNixActivityModule(this)).inject(this)
        super.onCreate(savedInstance)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Initializes the Maps SDK so map classes are usable on this screen.
        MapsInitializer.initialize(this)
        setupToolbar()
        setupBottomBar()
        resetStatusBarColor()
        promptInAppUpdateIfAvailable()
        // Clearing the translucent flag and asking the window to draw system bar backgrounds is
        // what lets window.statusBarColor, set through setStatusBarColor, take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        if (savedInstance == null) {
            nullSavedInstance = true
        }

        obmeNixRatingHandler.evaluateRule("BootRule", this, this, optionsProvider)
    }

    override fun onStart() {
        super.onStart()
        disposable = CompositeDisposable()
        // Scoped to this activity through the injected factory, so the same view model survives
        // configuration changes.
        obmenixViewModel = ViewModelProviders.of(this, viewModelFactory)[ObmenixViewModel::class.java]
        // The observers are removed before being added again, because onStart can run many times
        // on the same owner and each observe call with a new lambda would add one more observer.
        obmenixViewModel.uiEvents.removeObservers(this)
        obmenixViewModel.uiEvents.observe(this) { uiEvent -> uiEvent?.let { handle(it) } }
        obmenixViewModel.labelLiveData.removeObservers(this)
        // A tab resource id on the label state wins over its plain label text; see the private
        // setTitle.
        obmenixViewModel.labelLiveData.observe(this) { state ->
            state?.let { setTitle(it.label,it.getTabResId())}
        }
        // A toolbar tap opens an explicit place search only when isPlaceSearchEnabled allows it.
        binding.toolbarLayout.toolbar.setOnClickListener {
            if (isPlaceSearchEnabled()) placeSearch(Place.SearchFlavor.Explicit)
        }
        // A notice intent is checked first; otherwise processReportIntent consumes a share or
        // report deep link and, if it finds one, opens the report screen.
        if (nullSavedInstance) {
            nullSavedInstance = false
            when {
                IntentUtil.isNoticeIntent(intent) -> dispatchNotice(intent)
                processReportIntent() -> loadReportFrag()
            }
        }
        // Bottom bar taps go through onNavigationItemSelected, which updates the tab icons before
        // showing the fragment.
        binding.bottomBar.setOnNavigationItemSelectedListener { onNavigationItemSelected(it) }
    }

    /**
     * Turns view model UI actions into navigation or snackbars; action types not listed are
     * ignored.
     */
    private fun handle(event: UIAction) {
        when (event) {
            is LaunchPlacePicker -> try {
                // The request code comes from the current place key, so receivePlacePickerIntent
                // can map it back with PlaceProvider.Key.fromCode and store the place under the
                // same key.
                startActivityForResult(placePickerService.getIntent(placeProvider.place.placeLatLng), placeProviderKey().intentCode())
            } catch (e: PlacePickerException) {
                snackbarUtil.showSnackbar(e.message, Snackbar.LENGTH_LONG)
            }
            is ShowMembershipPicker -> showMembershipPicker()
            is PromptLogin -> startActivityForResult(Intent(this, LoginActivity::class.java), 1905)
            is SnackBarEvent -> handleSnackBarMessage(event)
        }
    }

    private fun handleSnackBarMessage(event: SnackBarEvent) {
        // The length enum's ordinal indexes this array, so the enum order must match: ordinal 0
        // gives LENGTH_SHORT, 1 gives LENGTH_LONG, 2 gives LENGTH_INDEFINITE.
        val length = intArrayOf(Snackbar.LENGTH_SHORT, Snackbar.LENGTH_LONG, Snackbar.LENGTH_INDEFINITE)[event.length.ordinal]
        // A literal message is used when present; otherwise the string resource id is shown.
        if (event.message != null) snackbarUtil.showSnackbar(event.message, length)
        else snackbarUtil.showSnackbar(event.messageId, length)
    }


    /**
     * Opens the notices tab, then fires the PendingIntent carried in the "scf_notice_intent" extra
     * if there is one; a cancelled PendingIntent is only logged.
     */
    fun dispatchNotice(intent: Intent) {
        val pendingIntent = intent.getParcelableExtra<PendingIntent>("scf_notice_intent")
        // Calls showSelectedFragment directly, so the bottom bar icons are not swapped the way
        // onNavigationItemSelected would swap them.
        showSelectedFragment(binding.bottomBar.menu.findItem(R.id.bottombar_notice))
        if (pendingIntent != null) {
            try {
                pendingIntent.send()
            } catch (e: PendingIntent.CanceledException) {
                Log.e("SCF", "Failed to start PushMessage intent", e)
            }
        }
    }

    /**
     * Reverts the place status bar color.
     */
    private fun resetStatusBarColor() {
        setStatusBarColor(ContextCompat.getColor(this, R.color.scf_status_bar_blue))
    }

    /**
     * Sets the status bar color.
     * @param color to apply
     */
    private fun setStatusBarColor(color: Int) {
        window.statusBarColor = color
    }

    /**
     * Gets a new Picasso target to apply the place background image once it has loaded.
     * Attempts to detect theme by analysing the image.
     *
     * @param boardStyleScheme containing fallback background color
     * @return target containing logic to apply image once loaded
     */
    fun setBackgroundImageTarget(boardStyleScheme: BoardStyleScheme): Target {
        // On success the bitmap becomes the tinted coordinator background and also drives the
        // status bar tint; on failure, or while the image is loading, the scheme's plain
        // background color is shown.
        backgroundImageTarget = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                val backgroundImage = BitmapDrawable(resources, bitmap)
                // SRC_ATOP composites the button background color over the image while keeping the
                // image's own alpha.
                backgroundImage.setColorFilter(displayService.getButtonBackgroundColor(boardStyleScheme), PorterDuff.Mode.SRC_ATOP)
                binding.coordinatorLayout.background = backgroundImage
                updatePlaceStatusBarColor(bitmap, boardStyleScheme)
            }

            override fun onBitmapFailed(errorDrawable: Drawable?) {
                binding.coordinatorLayout.setBackgroundColor(boardStyleScheme.backgroundColor)
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                binding.coordinatorLayout.setBackgroundColor(boardStyleScheme.backgroundColor)
            }
        }
        return backgroundImageTarget
    }

    /**
     * Derives the status bar tint from the top strip of the image, with a height equal to the
     * action bar, so the tint matches what sits behind the toolbar. For example, a 1080x1920
     * bitmap with a 168 px action bar gives a 1080x168 crop. With no bitmap, no action bar or a
     * height of 0 before layout, getTintColor gets null.
     */
    private fun updatePlaceStatusBarColor(bitmap: Bitmap?, boardStyleScheme: BoardStyleScheme) {
        val actionBar = supportActionBar
        var croppedBitmap: Bitmap? = null
        if (bitmap != null && actionBar != null && actionBar.height != 0) {
            croppedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, actionBar.height)
        }
        setStatusBarColor(boardStyleScheme.getTintColor(croppedBitmap))
    }

    override fun setDefaultStyle() {
        // A default scheme is built from the theme's colorPrimary.
        val boardStyleScheme = BoardStyleScheme(getThemeAttribute(R.attr.colorPrimary))
        setPlaceStyle(boardStyleScheme)
        // Runs after setPlaceStyle, so the default blue replaces any tint set synchronously there;
        // an image that finishes loading later can still retint the status bar.
        resetStatusBarColor()
    }

    override fun setPlaceStyle(boardStyleScheme: BoardStyleScheme) {
        loadImageBackground(boardStyleScheme)
        // The action bar takes the scheme's foreground color.
        setActionBarColor(boardStyleScheme.getForegroundColor(this), R.id.appbar)
    }

    override fun setCustomBackAction(action: Runnable) {
        customBackButtonAction = action
    }

    override fun clearCustomBackAction() {
        customBackButtonAction = null
    }

    /**
     * Does nothing when there is no support action bar.
     */
    private fun setActionBarVisibility(isVisible: Boolean) {
        val actionBar = supportActionBar
        if (actionBar != null) {
            if (isVisible) {
                actionBar.show()
            } else {
                actionBar.hide()
            }
        }
    }

    override fun showActionBar() {
        setActionBarVisibility(true)
    }

    override fun hideActionBar() {
        setActionBarVisibility(false)
    }

    /**
     * Loads a background image if there is one, otherwise use the primary board color
     *
     * @param boardStyleScheme to apply
     */
    private fun loadImageBackground(boardStyleScheme: BoardStyleScheme) {
        val backgroundImageUrl = displayService.getBackgroundImageUrl(boardStyleScheme)
        if (StringUtils.isNotBlank(backgroundImageUrl)) {
            // Loading is asynchronous; the background and status bar change only when the new
            // target's callbacks fire.
            Picasso.with(this).load(backgroundImageUrl).into(setBackgroundImageTarget(boardStyleScheme))
        } else {
            binding.coordinatorLayout.setBackgroundColor(boardStyleScheme.backgroundColor)
            // With no image, the status bar tint comes from the scheme alone, because null is
            // passed for the bitmap.
            updatePlaceStatusBarColor(null, boardStyleScheme)
        }
    }

    /**
     * Configure the toolbar
     */
    private fun setupToolbar() {
        // The home-as-up slot is used as a search button: android.R.id.home starts an explicit
        // place search in onOptionsItemSelected, and placeSearch checks the DISPLAY_HOME_AS_UP
        // flag before it acts.
        setSupportActionBar(binding.toolbarLayout.toolbar)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_search_action))
            actionBar.setHomeActionContentDescription(R.string.search_for_places)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setupBottomBar() {
        val bottomBar = binding.bottomBar
        // Keeps every tab label shown and turns off the item shift animation.
        bottomBar.isItemHorizontalTranslationEnabled = false
        bottomBar.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
    }

    /**
     * Records the place tab, updates the label, refreshes the location when tracking is dynamic,
     * then shows the boards fragment.
     */
    private fun showBoardFragment() {
        currentBottomBarTab = R.id.bottombar_place
        obmenixViewModel.dispatch(LabelMachine.Actions.SelectTab(LabelMachine.Tab.Place))
        refreshPlace()
        showFrag("FragmentTags.PLACE", BoardsFragment::class.java, null)
    }

    /**
     * Gets an updated location if the user is in dynamic location tracking mode.
     */
    private fun refreshPlace() {
        // currentBottomBarTab is already the place tab here, so this reads the community tracking
        // status.
        if (this.trackingStatus() === TrackingStatus.Dynamic) {
            authorizeAndStartLocationUpdates()
        }
    }

    /**
     * Picks the update type from the Play update priority. With priority 4 or 5 and immediate
     * updates allowed, it starts an immediate flow; with priority 2 or 3 and flexible updates
     * allowed, it starts a flexible flow and listens for the download. For example, priority 5
     * with immediate updates not allowed also fails the flexible check, since 5 is outside 2..3,
     * so nothing starts; priorities 0 and 1 never prompt.
     */
    private fun promptInAppUpdateIfAvailable() {
        appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Create a listener to track request state updates.
        listener = InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                // A finished flexible download asks the user to restart.
                popupSnackbarForCompleteUpdate()
            }
        }
        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                when {
                    appUpdateInfo.updatePriority() in IMMEDIATE_UPDATE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, RequestCodes.IMMEDIATE_APP_UPDATE)
                    }
                    appUpdateInfo.updatePriority() in FLEXIBLE_UPDATE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, RequestCodes.FLEXIBLE_APP_UPDATE)
                        appUpdateManager.registerListener(listener)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        appUpdateManager.unregisterListener(listener)
    }

    override fun onResume() {
        super.onResume()
        // Checks that the update is not stalled during 'onResume()'.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate()
            }
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, RequestCodes.IMMEDIATE_APP_UPDATE)
            }
        }
        bus.register(this)
        // Fades the app bar in over 300 ms on every resume.
        binding.appbar.alpha = 0f
        binding.appbar.animate().alpha(1.0f).setDuration(300).start()
        // Replays the remembered tab so its fragment and label come back after recreation or
        // return; showFrag skips the transaction when the fragment is already visible.
        binding.run {
            val menuItem = bottomBar.menu.findItem(currentBottomBarTab)
            onNavigationItemSelected(menuItem)
        }
    }

    private fun popupSnackbarForCompleteUpdate() {
        // Indefinite, so the prompt stays until the user restarts; the action calls completeUpdate
        // to install the downloaded update.
        val snackbar = Snackbar.make(
                binding.snackbarlocation,
                getString(R.string.update_downloaded),
                Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(getString(R.string.restart)) { appUpdateManager.completeUpdate() }
        snackbar.show()
    }

    override fun onPause() {
        super.onPause()
        bus.unregister(this)
    }

    override fun onStop() {
        super.onStop()
        // Cancel running requests
        logoutCall?.cancel()
        lifecycleSignoutCall?.cancel()
        // Disposes every subscription added since onStart; onStart makes a new container next
        // time.
        disposable.dispose()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_CURRENT_BOTTOMBAR_TAB, currentBottomBarTab)
        outState.putBoolean(STATE_CURRENT_LOGIN_STATUS, profileLoginEnabled)
        // Tracking statuses are stored by code and read back with TrackingStatus.fromCode.
        outState.putInt(STATE_ISSUE_TRACKING_MODE, issueTrackingStatus.code())
        outState.putInt(STATE_COMMUNITY_TRACKING_MODE, communityTrackingStatus.code())
        // Saves the focused view's id and, for an EditText, its cursor position so the focus can
        // be restored; other focused views save position 0.
        val view = currentFocus

        if (view != null) {
            val focusedId = view.id
            var selection = 0
            if (view is EditText) {
                selection = view.getSelectionStart()
            }

            outState.putInt("focusID", focusedId)
            outState.putInt("cursorLoc", selection)
        }
    }

    override fun onRestoreInstanceState(inState: Bundle) {
        super.onRestoreInstanceState(inState)
        currentBottomBarTab = inState.getInt(STATE_CURRENT_BOTTOMBAR_TAB)
        profileLoginEnabled = inState.getBoolean(STATE_CURRENT_LOGIN_STATUS)
        issueTrackingStatus = TrackingStatus.fromCode(inState.getInt(STATE_ISSUE_TRACKING_MODE))
        communityTrackingStatus = TrackingStatus.fromCode(inState.getInt(STATE_COMMUNITY_TRACKING_MODE))

        /*
        Focus an editText after restoring instance state, restoring its cursor position,
        and show the keyboard on a delay.
         */
        val id = inState.getInt("focusID", -1)
        // With no saved focus the id is -1 (View.NO_ID), which findViewById does not match, so the
        // block below is skipped.
        val location = inState.getInt("cursorLoc", 0)
        val view = findViewById<View>(id)

        if (view is EditText) {
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            view.requestFocus()

            view.setSelection(location)

            // Waits 500 ms after restoring focus before asking the input method to show the
            // keyboard.
            view.postDelayed({
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }, 500)
        }


    }

    /**
     * Starts updates only when the location permission is already granted; otherwise the guard
     * takes over, and the answer comes back to onRequestPermissionsResult under the same request
     * code.
     */
    private fun authorizeAndStartLocationUpdates() {
        val guard = PermissionGuard.locationGuard(R.string.location_permissions_rationale, RequestCodes.PERMISSIONS_SEARCH_PLACE_REQUEST_FINE_LOCATION, this)
        if (guard.permitted(binding.coordinatorLayout, false)) {
            startLocationUpdates()
        }
    }

    private fun startLocationUpdates() {
        obmenixViewModel.dispatch(StartLocationUpdates)
    }

    /**
     * Consumes a share-image or report deep link intent, keeping any shared image uris.
     *
     * @return whether a report should be started
     */
    private fun processReportIntent(): Boolean {
        // A null intent means there is nothing to process.
        val intent = intent ?: return false

        // Either a shared image or a "/report" deep link opens the report screen; only the shared
        // image carries uris to keep.
        if (IntentUtil.isShareImageIntent(intent) || IntentUtil.isDeepLink(intent, "/report")) {
            if (IntentUtil.isShareImageIntent(intent)) {
                val uris = ImageIntentHelper.getUris(intent)
                setImageUris(uris)
            }
            // Clears the activity's intent so the same share or deep link is not handled a second
            // time.
            setIntent(null)
            return true
        }
        return false
    }

    private fun loadReportFrag() {
        showReportFragment()
    }

    /**
     * Reuses a fragment found by tag, or makes a new one. New arguments are copied into the reused
     * fragment's existing Bundle rather than assigned. The frame is replaced only when the
     * fragment is not visible, and nothing goes on the back stack.
     */
    private fun showFrag(tag: String, clazz: Class<out Fragment>, args: Bundle?) {
        resetStatusBarColor()
        val arguments = args ?: Bundle()
        var f: Fragment? = supportFragmentManager.findFragmentByTag(tag)
        if (f == null) {
            f = instantiateNewFrag(clazz)
            f!!.arguments = arguments
        } else if (f.arguments != null) {
            f.requireArguments().clear()
            f.requireArguments().putAll(arguments)
        }
        if (!f.isVisible) {
            val ft = supportFragmentManager.beginTransaction()
            Transitions.setFragTransAnim(ft)
            ft.replace(R.id.main_frame, f, tag)
            ft.commit()
        }
    }

    private fun instantiateNewFrag(clazz: Class<*>): Fragment? {
        var f: Fragment? = null
        try {
            f = clazz.newInstance() as Fragment
        } catch (e: Exception) {
        }

        return f
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is cleared and inflated again from menuId on each call, so
        // invalidateOptionsMenu swaps it when the membership state changes.
        menu.clear()
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(menuId, menu)
        return true
    }

    /**
     * Picks the menu layout with or without the membership entry from the auth manager's
     * memberships.
     */
    val menuId: Int
        get() = if (authManager.hasMemberships) R.menu.menu_with_membership else R.menu.menu_without_membership

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> placeSearch(Place.SearchFlavor.Explicit)
            R.id.menu_about -> showAboutActivity()
            R.id.menu_current_location -> placeSearch(Place.SearchFlavor.Nearby)
            R.id.menu_help -> showHelpActivity()
            R.id.menu_login -> onLoginMenuClicked()
            R.id.menu_membership -> showMembershipPicker()
            R.id.menu_notifications -> showNotifications()
        }

        // The base class still sees every item after the handling above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Get the place key to update based on which bottom bar item is active.
     *
     * @return the key
     */
    private fun placeProviderKey(): PlaceProvider.Key {
        // Only the issues tab uses the Issues key; every other tab, including notices and profile,
        // uses Community.
        return if (currentBottomBarTab == R.id.bottombar_issues) {
            PlaceProvider.Key.Issues
        } else PlaceProvider.Key.Community
    }

    private fun showHelpActivity() {
        val intent = Intent(this, HelpActivity::class.java)
        startActivity(intent)
    }

    private fun showNotifications() {
        val notificationIntent = Intent()
        // Opens the system notification settings page for this app's package.
        notificationIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        notificationIntent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
        startActivity(notificationIntent)
    }

    private fun showAboutActivity() {
        val intent = Intent(this, AboutActivity::class.java)
        // The result goes to receiveAboutIntent, where any result other than RESULT_OK logs out
        // and restarts.
        startActivityForResult(intent, RequestCodes.REQUEST_ABOUT)
    }

    private fun showMembershipPicker() {
        // Request code 1907 has no branch in onActivityResult, so its result goes to the base
        // class.
        MembershipActivity.startActivity(this, 1907)
    }

    /**
     * Opens the profile tab: updates the label, records an authentication start for analytics,
     * re-enables profile login and shows MeFrag with the "me" page params.
     */
    private fun goToAuthenticatedProfilePage() {
        obmenixViewModel.dispatch(LabelMachine.Actions.SelectTab(LabelMachine.Tab.Login))
        eventTracker.trackAuthenticationStart(EventTracker.AuthenticationAttemptReason.ACTION)
        profileLoginEnabled = true
        currentBottomBarTab = R.id.bottombar_profile
        showProfileFrag()
    }

    private fun showProfileFrag() {
        val bundle = Bundle()
        bundle.putParcelable("page_params", PageParamsFactory.getMePageParams(this))
        showFrag("FragmentTags.ME", MeFrag::class.java, bundle)
    }

    private fun isPlaceSearchEnabled(): Boolean {
        // Every tab but the place tab allows search; on the place tab, the BoardsFragment found by
        // its tag decides.
        if (currentBottomBarTab != R.id.bottombar_place) {
            return true
        }
        val fragment = supportFragmentManager.findFragmentByTag("FragmentTags.PLACE") as BoardsFragment
        return fragment.isPlaceSearchEnabled()

    }

    /**
     * Starts an explicit place search, or switches to tracking the current location for a nearby search.
     */
    fun placeSearch(flavor: Place.SearchFlavor?) {
        val actionBar = supportActionBar
        when (flavor) {
            // Explicit search runs only while DISPLAY_HOME_AS_UP is set; once disableSearchMenu
            // sets the options to 0, the masked value is 0 and the dispatch is skipped.
            Place.SearchFlavor.Explicit -> if (actionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP == ActionBar.DISPLAY_HOME_AS_UP) {
                obmenixViewModel.dispatch(PlaceSearchClicked)
            }
            Place.SearchFlavor.Nearby -> {
                // Nearby search switches the current key to dynamic tracking, then asks for
                // location updates.
                this.setTrackingStatus(TrackingStatus.Dynamic)
                authorizeAndStartLocationUpdates()
            }
            else -> {
            }
        }
    }

    private fun onLoginMenuClicked() {
        dispatchAuthButtonClicked()
        // Invalidating the menu makes onPrepareOptionsMenu pick the sign in or sign out title
        // again.
        invalidateOptionsMenu()
    }

    /**
     * Logout, if the restart flag is true, then the app is restarted from the boot activity
     *
     * @param restart kicks off a boot activity and exits
     */
    fun logout(restart: Boolean): Disposable {
        val logoutObservable = AuthMachine.logoutObservable(scfService, oAuthService, authManager)

        // Only completion runs the follow-up steps: the logout notice, a LogoutEvent on the bus, a
        // menu refresh and, if asked, a restart. Errors go to the empty handler, so none of these
        // steps run.
        return logoutObservable.subscribe({ }, { }) {
            logoutNotice()
            bus.post(LogoutEvent())
            invalidateOptionsMenu()
            if (restart) {
                restartApplication()
            }
        }

    }

    private fun logoutNotice() {
        snackbarUtil.showSnackbar(R.string.logout_notice, Snackbar.LENGTH_SHORT)
    }

    private fun restartApplication() {
        val intent = Intent(this, BootActivity::class.java)
        // NEW_TASK with CLEAR_TASK makes BootActivity the only activity in a new task; System.exit
        // then ends the process so the app starts from scratch.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        System.exit(0)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        if (menu.findItem(R.id.menu_login) != null) {
            // The login item's title follows the current auth state; the membership item shows
            // only when memberships exist.
            val loginLogout = if (authManager.isAuthenticated()) R.string.app_sign_out else R.string.app_sign_in
            menu.findItem(R.id.menu_login).setTitle(loginLogout)
        }
        val membership = menu.findItem(R.id.menu_membership)
        if (membership != null) {
            membership.isVisible = authManager.hasMemberships
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {

        // Routes each result by request code; codes not listed here go to the base class.
        when (requestCode) {
            1913, 1914 -> receivePlacePickerIntent(requestCode, intent, resultCode)
            RequestCodes.REQUEST_COMMUNITY_PLACE, 1906 -> receivePlaceIntent(requestCode, intent, resultCode)
            1905 -> receiveLoginIntent(resultCode)
            RequestCodes.REQUEST_ABOUT -> receiveAboutIntent(resultCode)
            RequestCodes.REPORT_STEPPER_DRAFT -> receiveReportStepperDraftIntent(requestCode, intent, resultCode)
            RequestCodes.IMMEDIATE_APP_UPDATE -> receiveImmediateUpdateIntent(resultCode)
            else -> super.onActivityResult(requestCode, resultCode, intent)
        }

    }

    private fun receiveImmediateUpdateIntent(resultCode: Int) {
        // Any result other than RESULT_OK from the immediate update flow, such as a declined
        // update, closes this activity.
        if (resultCode != RESULT_OK) {
            finish()
        }
    }

    private fun receiveReportStepperDraftIntent(requestCode: Int, intent: Intent?, resultCode: Int) {
        // A cancelled report screen shows the "draft saved" message; other results show nothing.
        when (resultCode) {
            Activity.RESULT_CANCELED -> snackbarUtil.showSnackbar(R.string.draft_saved, Snackbar.LENGTH_SHORT)
        }
    }

    private fun receivePlacePickerIntent(requestCode: Int, intent: Intent?, resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                // The address-unknown string is the fallback address for the picked place. The
                // tracking mode becomes static only when storePlace actually replaces the place.
                val place = placePickerService.getPlaceFromResult(intent, getString(R.string.rpt_address_unknown))
                val placeProviderKey = PlaceProvider.Key.fromCode(requestCode)
                if (storePlace(place, placeProviderKey)) {
                    this.setTrackingStatus(TrackingStatus.Static)
                }
            }
            Activity.RESULT_CANCELED -> {
            }
            else -> confirmSnackbar(R.string.err_network, Snackbar.LENGTH_INDEFINITE)
        }// User canceled
    }

    private fun receiveLoginIntent(resultCode: Int) {
        // The menu is refreshed after every login result. A cancel on the profile tab also turns
        // profile login off before the failure snackbar appears.
        invalidateOptionsMenu()
        if (resultCode == RESULT_CANCELED) {
            if (currentBottomBarTab == R.id.bottombar_profile) {
                profileLoginEnabled = false
            }
            confirmSnackbar(R.string.err_authentication_failure, Snackbar.LENGTH_INDEFINITE)
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        // Runs after the fragments have resumed; the flag is cleared first so the profile page
        // opens only once.
        if (showProfileFrag) {
            showProfileFrag = false
            goToAuthenticatedProfilePage()
        }
    }

    private fun receivePlaceIntent(requestCode: Int, intent: Intent?, resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                val place = intent?.getParcelableExtra<Place>("place_bundle")
                // An OK result with no place means the current location should be used, so dynamic
                // tracking starts; a returned place is stored under the key decoded from the
                // request code. Results other than OK are ignored.
                if (place == null) {
                    this.setTrackingStatus(TrackingStatus.Dynamic)
                    authorizeAndStartLocationUpdates()
                } else {
                    val key = PlaceProvider.Key.fromCode(requestCode)
                    if (storePlace(place, key)) {
                        this.setTrackingStatus(TrackingStatus.Static)
                    }
                }
            }
        }
    }

    private fun storePlace(newPlace: Place, key: PlaceProvider.Key): Boolean {
        val priorPlace = placeProvider.place

        // The place is replaced when it is not near the prior one, or always for the Issues key.
        // For example, a community pick near the current place returns false and leaves the
        // tracking mode as it was. The label gets the place name, with the "nearby" string as its
        // fallback.
        if (!priorPlace.isNear(newPlace) || key == PlaceProvider.Key.Issues) {
            placeProvider.setPlace(newPlace)
            val name = newPlace.getName(getString(R.string.nearby))
            obmenixViewModel.dispatch(LabelNameChanged(name))
            return true
        }
        return false
    }

    /**
     * Logs out and restarts when the about screen does not return RESULT_OK.
     *
     * @param resultCode returned by the about screen
     */
    private fun receiveAboutIntent(resultCode: Int) {
        if (resultCode != RESULT_OK) logout(true)
    }

    private fun showReportFragment() {
        // Starts ReportActivity for a result instead of swapping a fragment, so
        // currentBottomBarTab stays as it was.
        startActivityForResult(Intent(this, ReportActivity::class.java), RequestCodes.REPORT_STEPPER_DRAFT)
    }

    private val activeFragment: BaseFrag?
        get() {
            // Null when the back stack is empty; otherwise the top entry's name is used as the tag
            // to look up the fragment.
            if (supportFragmentManager.backStackEntryCount == 0) {
                return null
            }

            val tag = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name
            return supportFragmentManager.findFragmentByTag(tag) as BaseFrag?
        }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == RequestCodes.PERMISSIONS_SEARCH_PLACE_REQUEST_FINE_LOCATION) {
            // Granted permissions start location updates; a refusal puts the current key back to
            // static tracking.
            if (PermissionUtil.verifyPermissions(grantResults, permissions, eventTracker)) {
                startLocationUpdates()
            } else {
                this.setTrackingStatus(TrackingStatus.Static)
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun setTitle(title: String) {
        binding.toolbarLayout.title.text = title
    }

    private fun setTitle(title: String = "", titleId: Int?) {
        // A tab resource id wins over the plain title; with a null id the title string, empty by
        // default, is shown.
        binding.toolbarLayout.title.text = titleId?.let { getString(it) } ?: title

    }

    override fun showIssuesList() {
        // These tab methods go through onNavigationItemSelected, so the bar's icons change along
        // with the fragment.
        val menuItem = binding.bottomBar.menu.findItem(R.id.bottombar_issues)
        onNavigationItemSelected(menuItem)
    }

    override fun disableSearchMenu() {
        // Display options of 0 clear every flag, DISPLAY_HOME_AS_UP included, which hides the
        // search button and makes explicit searches in placeSearch do nothing.
        supportActionBar!!.setDisplayOptions(0)
    }

    override fun showSearchPlaceActivity() {
        placeSearch(Place.SearchFlavor.Explicit)
    }

    override fun showReportTab() {
        val menuItem = binding.bottomBar.menu.findItem(R.id.bottombar_report)
        onNavigationItemSelected(menuItem)
    }

    override fun showProfileTab() {
        val menuItem = binding.bottomBar.menu.findItem(R.id.bottombar_profile)
        onNavigationItemSelected(menuItem)
    }

    fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Returns false without changing anything while the activity is inactive.
        if (isInactive()) {
            return false
        }
        // Each entry holds the menu item id, its default icon and its selected icon
        for (icons in tabIcons) {
            val menuItem = binding.bottomBar.menu.findItem(icons[0])
            menuItem?.let {
                // Each tabIcons row is [menu id, default icon, selected icon]. For example,
                // selecting the issues item gives it ic_main_issues_selected and gives the other
                // tabs their default icons.
                val icon = if (menuItem === item) icons[2] else icons[1]
                it.icon = VectorDrawableCompat.create(resources, icon, null)
            }
        }
        showSelectedFragment(item)
        return true
    }

    private fun showSelectedFragment(item: MenuItem?) {
        // A null item falls back to the place tab.
        when (item?.itemId ?: R.id.bottombar_place) {
            R.id.bottombar_issues -> showIssuesFragment()
            R.id.bottombar_notice -> showNoticeFragment()
            R.id.bottombar_place -> showBoardFragment()
            R.id.bottombar_profile -> goToAuthenticatedProfilePage()
            R.id.bottombar_report -> showReportFragment()
        }
        item!!.isChecked = true
    }

    private fun showNoticeFragment() {
        currentBottomBarTab = R.id.bottombar_notice
        obmenixViewModel.dispatch(LabelMachine.Actions.SelectTab(LabelMachine.Tab.Notification))
        showFrag("FragmentTags.NOTICE", NoticesFragment::class.java, null)
    }

    private fun showIssuesFragment() {
        currentBottomBarTab = R.id.bottombar_issues
        obmenixViewModel.dispatch(LabelMachine.Actions.SelectTab(LabelMachine.Tab.Issues))
        showFrag("FragmentTags.ISSUES", IssuesFragment::class.java, null)
    }

    override fun onDontBotherMeAction() {
        snackbarUtil.showSnackbar(R.string.ratingDialogNegative, Snackbar.LENGTH_LONG)
    }

    override fun onRatingAction() {
        snackbarUtil.showSnackbar(R.string.ratingDialogPositive, Snackbar.LENGTH_LONG)
    }

    private fun confirmSnackbar(resId: Int, duration: Int) {
        // The OK action has an empty body; tapping it only dismisses the snackbar.
        snackbarUtil.createSnackbar(resId, duration).setAction(R.string.ok) { }.show()
    }

    override fun dispatchAuthButtonClicked() {
        obmenixViewModel.dispatch(AuthButtonClicked)
    }

    override fun startRegistration() {
        val intent = Intent(this, LoginActivity::class.java)
        // Opens LoginActivity with auth_type set to "register". It uses the same 1905 code as
        // login, so receiveLoginIntent handles the result.
        intent.putExtra("auth_type", "register")
        startActivityForResult(intent, 1905)
    }

    override fun launchMembershipPicker() {
        showMembershipPicker()
    }

    fun setImageUris(imageUris: List<Uri>) {
        this.imageUris = imageUris
    }

    fun setTrackingStatus(trackingStatus: TrackingStatus) {
        if (this.placeProviderKey() === PlaceProvider.Key.Issues) {
            issueTrackingStatus = TrackingStatus.Static
        } else {
            communityTrackingStatus = trackingStatus
        }
    }

    fun trackingStatus(): TrackingStatus {
        // Picks the status for the key of the current tab.
        return if (this.placeProviderKey() === PlaceProvider.Key.Issues) issueTrackingStatus else communityTrackingStatus
    }

    override fun onBackPressed() {
        if (customBackButtonAction != null) {
            customBackButtonAction!!.run()
        } else {
            super.onBackPressed()
        }
    }

    companion object {

        const val FAB_SIZE = 48
        const val FAB_MARGIN = 4
        /**
         * Bundle keys for the state written in onSaveInstanceState and read back in
         * onRestoreInstanceState.
         */
        private const val STATE_CURRENT_BOTTOMBAR_TAB = ":State:CurrentBottomBarTab:Integer"
        private const val STATE_CURRENT_LOGIN_STATUS = ":State:LoginStatus:Boolean"
        private const val STATE_ISSUE_TRACKING_MODE = ":State:IssueTrackingMode:Boolean"
        private const val STATE_COMMUNITY_TRACKING_MODE = ":State:CommunityTrackingMode:Boolean"

        /**
         * Play update priority ranges: 2 to 3 uses the flexible flow, 4 to 5 uses the immediate
         * flow.
         */
        private val FLEXIBLE_UPDATE = 2..3
        private val IMMEDIATE_UPDATE = 4..5

        private val tabIcons = arrayOf(
                intArrayOf(R.id.bottombar_place, R.drawable.ic_home, R.drawable.ic_home_solid),
                intArrayOf(R.id.bottombar_notice, R.drawable.ic_main_notices, R.drawable.ic_main_notices_selected),
                intArrayOf(R.id.bottombar_report, R.drawable.ic_main_report, R.drawable.ic_main_report_selected),
                intArrayOf(R.id.bottombar_issues, R.drawable.ic_main_issues, R.drawable.ic_main_issues_selected),
                intArrayOf(R.id.bottombar_profile, R.drawable.ic_main_profile, R.drawable.ic_main_profile_selected)
        )
    }
}
