/*
 * Hosts the multi-step issue report flow: a six-page ViewPager of step fragments, a summary header
 * and image-add sheet above it, and a set of dialogs and location bottom sheets. User input is
 * turned into actions dispatched to ReportViewModel, and the view model's LiveData streams come
 * back through handle (one-off UI events), render (SynopsisState) and uiStateChange (visibility).
 * Observers and click listeners are attached in onStart and detached in onStop, so the wiring is
 * rebuilt on each restart. Results from other activities are stored in onActivityResult and
 * handled in onResume. Dialogs are cached and shown or hidden on each render from flags in the
 * state.
 */
package com.obmenix.ma.android.report

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.test.espresso.IdlingRegistry
import androidx.test.espresso.IdlingResource
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar.LENGTH_INDEFINITE
import com.google.android.material.snackbar.Snackbar.LENGTH_LONG
import com.google.android.material.snackbar.Snackbar.LENGTH_SHORT
import com.obmenix.base.actions.feed.ShowIssueDetail
import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.base.BaseActivity
import com.obmenix.base.config.BuildInfo
import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeoAddress
import com.obmenix.base.login.LoginActivity
import com.obmenix.base.membership.MembershipActivity
import com.obmenix.base.objects.Issue
import com.obmenix.base.util.Either
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.Attachments.AddImages
import com.obmenix.ma.android.actions.Attachments.addImageAction
import com.obmenix.ma.android.actions.Attachments.ClearAllMedia
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.PromptLogin
import com.obmenix.ma.android.actions.Report.BackPressed
import com.obmenix.ma.android.actions.Report.CancelConfirmed
import com.obmenix.ma.android.actions.Report.CancelReport
import com.obmenix.ma.android.actions.Report.ClearLocation
import com.obmenix.ma.android.actions.Report.ConfirmWithoutCategories
import com.obmenix.ma.android.actions.Report.DismissLocationConfirmation
import com.obmenix.ma.android.actions.Report.FetchDuplicateIssues
import com.obmenix.ma.android.actions.Report.FinishReport
import com.obmenix.ma.android.actions.Report.FinishReportWithModeration
import com.obmenix.ma.android.actions.Report.HideKeyboard
import com.obmenix.ma.android.actions.Report.IssueStatus
import com.obmenix.ma.android.actions.Report.MoveTo
import com.obmenix.ma.android.actions.Report.PromptRegister
import com.obmenix.ma.android.actions.Report.ResetJurisdictionalCategoryState
import com.obmenix.ma.android.actions.Report.SetLatLngOrigin
import com.obmenix.ma.android.actions.Report.SubmitLocation
import com.obmenix.ma.android.actions.Report.UseCurrentLocation
import com.obmenix.ma.android.actions.Report.UseDraft
import com.obmenix.ma.android.actions.Report.UseMyLocation
import com.obmenix.ma.android.actions.ShowMembershipPicker
import com.obmenix.ma.android.actions.SnackBarDuration
import com.obmenix.ma.android.actions.SnackBarEvent
import com.obmenix.ma.android.actions.UIAction
import com.obmenix.ma.android.constants.RequestCodes
import com.obmenix.ma.android.dagger.report.ReportActivityModule
import com.obmenix.ma.android.databinding.ActivityReportBinding
import com.obmenix.ma.android.help.HelpActivity
import com.obmenix.ma.android.issues.newDetail.ImageMachine
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity
import com.obmenix.ma.android.media.CameraHelper2
import com.obmenix.ma.android.media.GalleryPicker
import com.obmenix.ma.android.media.ImageIntentHelper
import com.obmenix.ma.android.providers.OptionsProvider
import com.obmenix.ma.android.report.component.PhotoLocationBottomSheet
import com.obmenix.ma.android.report.component.PrecisionLocationBottomSheet
import com.obmenix.ma.android.util.biFunctionDialog
import com.obmenix.ma.android.util.IntentUtil
import com.obmenix.ma.android.util.PermissionGuard
import com.obmenix.ma.android.util.PermissionUtil
import com.obmenix.ma.android.util.synchronize
import com.obmenix.ma.android.util.VU
import com.squareup.picasso.Picasso
import java.io.File
import javax.inject.Inject

/**
 * Also listens to PhotoLocationBottomSheet, which is built with this activity as its listener and
 * calls back into onImageLocationPick, onReportLocationPick and onBottomSheetCancel.
 */
class ReportActivity : BaseActivity(), PhotoLocationBottomSheet.ActionsListener {

  @Inject
  lateinit var buildInfo: BuildInfo
  @Inject
  lateinit var eventTracker: EventTracker
  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  @Inject
  lateinit var optionsProvider: OptionsProvider

  /**
   * Holds dialogs built on demand, keyed either by their message text (confirmationDialog) or by
   * MODERATION_DIALOG, so repeated renders reuse one instance instead of creating a new dialog
   * each time.
   */
  private val cachedDialog = mutableMapOf<String, AlertDialog>()
  /**
   * URIs from a share-image intent; they wait here until render sees a NEW or DRAFT status, and
   * are then dispatched once and cleared by pendingImageAction.
   */
  private var pendingUris: List<Uri> = listOf()

  private lateinit var binding: ActivityReportBinding

  /**
   * Kept between launching the camera and receiving its result, and also written to the saved
   * instance state, so receiveCameraIntent and the camera permission check have the helper that
   * started the capture.
   */
  private var cameraHelper: CameraHelper2? = null

  /**
   * Built lazily on its first use in render. Both "change location" and cancelling reset the
   * jurisdictional category state, while the positive button confirms that the user goes on
   * without categories.
   */
  private val noRequestDialog: AlertDialog by lazy {
    AlertDialog.Builder(this).apply {
      setMessage(getString(R.string.no_request_types_body))
      setTitle(getString(R.string.no_request_types_title))
      setNegativeButton(getString(R.string.change_location)) { di, i ->
        reportViewModel.dispatch(ResetJurisdictionalCategoryState)
      }
      setPositiveButton(getString(R.string.view_options)) { di, i ->
        reportViewModel.dispatch(ConfirmWithoutCategories)
      }
      setOnCancelListener { di ->
        reportViewModel.dispatch(ResetJurisdictionalCategoryState)
      }
    }.create()
  }

  /**
   * Both OK and cancel dispatch DismissLocationConfirmation, so the view model clears the flag
   * whichever way the dialog is closed.
   */
  private val locationSearchConfirmDialog: AlertDialog by lazy {
    AlertDialog.Builder(this).apply {
      setMessage(getString(R.string.rpt_confirm_location_change))
      setTitle(getString(R.string.changing_location_titles))
      setPositiveButton(getString(R.string.ok)) { di, i ->
        reportViewModel.dispatch(DismissLocationConfirmation)
      }
      setOnCancelListener { di ->
        reportViewModel.dispatch(DismissLocationConfirmation)
      }
    }.create()
  }

  /**
   * Keeping the draft dispatches UseDraft, starting fresh goes through newReport (which checks
   * location permission first), and cancelling acts like a back press.
   */
  private val draftDialog: AlertDialog by lazy {
    AlertDialog.Builder(this).apply {
      setMessage(getString(R.string.rpt_draft_confirmation))
      setTitle(getString(R.string.rpt_draft_confirmation_title))
      setNegativeButton(getString(R.string.rpt_draft_keep)) { di, i ->
        reportViewModel.dispatch(UseDraft())
      }
      setPositiveButton(getString(R.string.rpt_draft_new)) { di, i ->
        newReport()
      }
      setOnCancelListener { di ->
        onBackPressed()
      }
    }.create()
  }

  private lateinit var reportViewModel: ReportViewModel

  private lateinit var reportLocationBottomSheet: PhotoLocationBottomSheet
  private lateinit var locationPrecisionBottomSheet: PrecisionLocationBottomSheet
  /**
   * Registered with Espresso in onStart and unregistered in onStop, so tests wait for the pager
   * while it is settling.
   */
  private var viewPagerIdlingResource: IdlingResource? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate, so the injected fields already hold values when the
    // base class and any restored fragments start up.
    val component =
      (applicationContext as MyApplication).networkComponent.reportActivityComponent(
        ReportActivityModule(this)
      )
    component.inject(this)

    super.onCreate(savedInstanceState)
    // Only on recreation: the helper is rebuilt from the saved bundle so that a camera result that
    // arrives after the activity was recreated can still be read.
    if (savedInstanceState != null) {
      cameraHelper = CameraHelper2(this, buildInfo, RequestCodes.REPORT_CAMERA)
      cameraHelper?.restoreInstanceState(savedInstanceState)
    }
    binding = ActivityReportBinding.inflate(layoutInflater)
    setContentView(binding.root)
  }

  override fun onStart() {
    super.onStart()

    binding.contentReport.reportStepperPager.apply {
      viewPagerIdlingResource = ViewPagerIdlingResource(this, "reportStepper")
      IdlingRegistry.getInstance().register(viewPagerIdlingResource)

      // Runs before the adapter is set so pendingUris is filled before any state is rendered.
      processReportIntent()

      val pagerAdapter = ScreenSlidePagerAdapter(supportFragmentManager)
      adapter = pagerAdapter
      // Keeps the current page index when a fresh adapter replaces the old one on restart.
      setCurrentItem(currentItem)
    }

    setSupportActionBar(binding.toolbar)

    reportViewModel = ViewModelProvider(this, viewModelFactory).get(ReportViewModel::class.java)

    // onStart can run many times for one activity, so old observers are removed before each
    // observe to avoid handling every event twice.
    reportViewModel.uiEvents.removeObservers(this)
    reportViewModel.uiEvents.observe(this, Observer { event ->
      if(event != null) {
        handle(event)
      }
    })
    reportViewModel.synopsisStateLiveData.removeObservers(this)
    reportViewModel.synopsisStateLiveData.observe(this, Observer { synopsisState: SynopsisState? ->
      if (synopsisState != null) {
        render(synopsisState)
      }
    })
    reportViewModel.busyStateLiveData.removeObservers(this)
    reportViewModel.busyStateLiveData.observe(this, Observer { busyStatus: Int? ->
      if (busyStatus != null) {
        // busyStatus works as a counter: any positive value shows the progress bar, and 0 or less
        // hides it.
        binding.progressBar.visibility = if (busyStatus > 0) View.VISIBLE else View.INVISIBLE
      }
    })
    reportViewModel.uiStateLiveData.removeObservers(this)
    reportViewModel.uiStateLiveData.observe(this, Observer { uiState ->
      if (uiState != null) {
        uiStateChange(uiState)
      }
    })

    // render reads both sheets, so they must be assigned before any SynopsisState is delivered to
    // it.
    reportLocationBottomSheet = PhotoLocationBottomSheet(this, this)
    locationPrecisionBottomSheet =
      PrecisionLocationBottomSheet(this, reportViewModel)

    binding.cancelReportButton.setOnClickListener {
      reportViewModel.dispatch(CancelReport())
    }
    binding.helpReportButton.setOnClickListener {
      startActivity(Intent(this, HelpActivity::class.java))
    }

    val bottomSheetBehavior = BottomSheetBehavior.from(binding.imageAddBottomSheet.bottomSheet)
    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    binding.imageAddBottomSheet.bottomSheetCamera.setOnClickListener { camera() }
    binding.imageAddBottomSheet.bottomSheetGallery.setOnClickListener { gallery() }
    binding.imageAddBottomSheet.bottomSheetClose.setOnClickListener {
      bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }
  }

  /**
   * Holds the latest result from onActivityResult until onResume; a second result arriving before
   * onResume replaces the first one.
   */
  private var activityResult: ActivityResult? = null
  override fun onResume() {
    super.onResume()

    // Replaying here means the result is handled only after onStart has set up reportViewModel and
    // its observers; it is cleared so a later resume does not handle it again.
    activityResult?.let {
      handleActivityResult(it.requestCode,it.resultCode, it.data)
      activityResult = null
    }
  }

  private fun processReportIntent() {
    // Returns early once the intent was cleared, so a shared image is only taken in on the first
    // onStart after the share.
    val intent = this.intent ?: return

    if(IntentUtil.isShareImageIntent(intent)){
      eventTracker.trackReportShareImage()
      pendingUris = ImageIntentHelper.getUris(intent)
      // Clearing the intent stops the next onStart from reading and tracking the same share again.
      this.intent = null
    }
  }

  override fun onStop() {
    super.onStop()
    // Pairs with the registration in onStart; the click listeners below are removed too and set
    // again on the next start.
    IdlingRegistry.getInstance().unregister(viewPagerIdlingResource)
    viewPagerIdlingResource = null

    binding.cancelReportButton.setOnClickListener(null)
    binding.helpReportButton.setOnClickListener(null)
    binding.imageAddBottomSheet.bottomSheetCamera.setOnClickListener(null)
    binding.imageAddBottomSheet.bottomSheetGallery.setOnClickListener(null)
    binding.imageAddBottomSheet.bottomSheetClose.setOnClickListener(null)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    cameraHelper?.onSaveInstanceState(outState)
  }

  /**
   * Routes one-off UI events from the view model. Any UIAction type not listed here has no effect.
   */
  private fun handle(event: UIAction) {

    when (event) {
      is SnackBarEvent -> {
        handleSnackBar(event)
      }
      is ErrorDetails -> {
        handleSnackBarMessage(event.message)
      }
      is CancelConfirmed -> {
        setResult(RESULT_CANCELED, supportParentActivityIntent)
        // Calls the base back handling directly, because this class's onBackPressed only
        // dispatches BackPressed to the view model and would not close the screen.
        super.onBackPressed()
      }
      is ShowIssueDetail -> {
        // Only the Error case opens an issue: it is tracked, then IssueDetailActivity is opened
        // for duplicates with its id, and the result comes back under REQUEST_ISSUE_DETAIL. Any
        // other case is ignored.
        when(val issueEither = event.issueEither) {
          is Either.Error -> {
            eventTracker.trackViewDuplicateIssue(issueEither.left)
            IssueDetailActivity.startActivityForResultDuplicates(this, issueEither.left.id)
          }
          else -> {}
        }
      }
      is FinishReport -> when (event.status) {
        // A CREATED status with a null issue does nothing. Any status other than CREATED shows the
        // error text in a snackbar.
        IssueStatus.CREATED -> {
          event.issue?.let {
            setResult(RESULT_OK, supportParentActivityIntent)
            showCreationDialog(it)
          }
        }
        else -> handleSnackBar(SnackBarEvent(event.error?.toString(resources)))
      }
      is FinishReportWithModeration -> {
        setResult(RESULT_OK, supportParentActivityIntent)

        moderationConfirmationDialog(event.moderationUrl).show()
      }
      is PromptLogin -> {
        // 1905: login request code
        startActivityForResult(Intent(this, LoginActivity::class.java), 1905)
      }
      is PromptRegister -> {
        // Uses the same request code as PromptLogin, so the registration result also lands in
        // receiveLoginIntent.
        startActivityForResult(Intent(this, LoginActivity::class.java)
          .putExtra("auth_type", "register"), 1905)
      }
      is HideKeyboard -> {
        hideKeyboard()
      }
      is UseMyLocation -> {
        useMyLocation()
      }
      is ShowMembershipPicker -> {
        MembershipActivity.startActivity(this)
      }
    }
  }

  private fun showCreationDialog(issue: Issue) {
    val org: String? = issue.requestCategory?.organization
    val isPrivate = issue.privateVisibility ?: false

    // With an organization the body names it, and a private visibility adds a second line; a null
    // privateVisibility counts as false. Without an organization a generic body is shown. Both
    // buttons replace this activity with the issue detail screen and pass the share bottom sheet
    // action.
    if (org != null) {
      var message = getString(R.string.rpt_created_body_with_org, org)
      if(isPrivate) {
        message += '\n' + getString(R.string.rpt_created_body_with_org_private)
      }

      confirmationDialog(
        getString(R.string.rpt_created_title),
        message,
        getString(R.string.rpt_view_request)
      ) {
        IssueDetailActivity.replaceCurrentActivity(
          this,
          issue,
          "com.obmenix.actions.SHOW_ISSUE_SHARE_BOTTOM_SHEET"
        )
      }.show()
    } else {
      confirmationDialog(
        R.string.rpt_created_title,
        R.string.rpt_created_body,
        R.string.rpt_view_request
      ) {
        IssueDetailActivity.replaceCurrentActivity(
          this,
          issue,
          "com.obmenix.actions.SHOW_ISSUE_SHARE_BOTTOM_SHEET"
        )
      }.show()
    }
  }

  /**
   * In low-visibility mode the summary header and toolbar are removed from the layout (GONE) so
   * the step content gets the whole screen.
   */
  private fun uiStateChange(uiState: UiState){
    if(uiState.lowVisibility) {
      binding.synopsisContainerGroup.visibility = View.GONE
      binding.toolbar.visibility = View.GONE
    } else {
      binding.synopsisContainerGroup.visibility = View.VISIBLE
      binding.toolbar.visibility = View.VISIBLE
    }

  }

  private fun handleSnackBarMessage(message: Message) {
    val length = when (message.length) {
      SnackBarDuration.LONG -> LENGTH_LONG
      SnackBarDuration.SHORT -> LENGTH_SHORT
      SnackBarDuration.INDEFINITE -> LENGTH_INDEFINITE
    }

    val snackbar = snackbarUtil.createSnackbar(message.toString(resources), length)
    if (message.actionId != null) {
      // When an action is present the snackbar stays until it is dismissed, whatever length the
      // message asked for; for example, a SHORT message with an actionId is shown as INDEFINITE.
      snackbar.duration = LENGTH_INDEFINITE
      snackbar.setAction(message.actionId!!) {
        message.action?.let { reportViewModel.dispatch(it) }
      }
    }
    snackbar.show()
  }

  private fun render(synopsisState: SynopsisState) {

    // On the Location step a blank address shows both step-one placeholders. With an address but
    // no category, the address is shown next to the report_only_address text. On the Category step
    // only the category line changes. Later steps show both address and category.
    when (synopsisState.currentStep) {
      ReportState.Step.Location ->  {
        if(synopsisState.address.isBlank()) {
          binding.reportCategory.text = getString(R.string.report_step_one_placeholder)
          binding.reportAddress.text = getString(R.string.report_step_one_header)
        }
        else {
          if(synopsisState.requestCategory.isBlank()) {
            binding.reportCategory.text =  getString(R.string.report_only_address)
          }
          else {
            binding.reportCategory.text = synopsisState.requestCategory
          }

          binding.reportAddress.text = synopsisState.address
        }
      }
      ReportState.Step.Category -> {
        if(synopsisState.requestCategory.isBlank()) {
          binding.reportCategory.text = getString(R.string.report_step_two_placeholder)
        } else {
          binding.reportCategory.text = synopsisState.requestCategory
        }
      }

      else -> {
        binding.reportAddress.text = synopsisState.address
        binding.reportCategory.text = synopsisState.requestCategory

        if(synopsisState.privateRequestTypeSelected) {
          binding.reportCategory.text = binding.reportCategory.text.toString() + " - Private Request"
        }

      }
    }

    // Runs after the step branches, so on any step a private request type replaces the category
    // text with the formatted private title built from requestCategory.
    if(synopsisState.privateRequestTypeSelected) {
      binding.reportCategory.text = getString(R.string.rpt_private_request_title, synopsisState.requestCategory)
    }

    // A thumbnail path loads that file into the header image, and the add icon shows only while
    // more images can be added. With no path the camera drawable is used and the icon is hidden.
    if (synopsisState.thumbnailPath.isNotBlank()) {
      Picasso.with(this).load(File(synopsisState.thumbnailPath)).into(binding.image)
      if(synopsisState.canAddImages) binding.imageIcon.visibility = View.VISIBLE else binding.imageIcon.visibility = View.GONE
    } else {
      binding.imageIcon.visibility = View.GONE
      binding.image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_camera_add_icon))
    }

    // Checked after the thumbnail logic so that a blocked submission hides the image and icon
    // however they were set above.
    if(synopsisState.isBlockedSubmission) binding.image.visibility = View.GONE
    if(synopsisState.isBlockedSubmission) binding.imageIcon.visibility = View.GONE

    // The listener is set again on every render, so the click always reads canAddImages from the
    // latest state; when images can't be added the click does nothing.
    binding.image.setOnClickListener {
      when {
        synopsisState.canAddImages -> {
          eventTracker.trackReportSynopsisAddPhoto()
          BottomSheetBehavior.from(binding.imageAddBottomSheet.bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
      }
    }

    binding.contentReport.reportStepperPager.apply {
      // Pager pages are in the same order as ReportState.Step ordinals, so the page only moves
      // when the state's step differs, and the keyboard is hidden first.
      if (currentItem != synopsisState.currentStep.ordinal) {
        hideKeyboard()
        setCurrentItem(synopsisState.currentStep.ordinal)
      }

      supportActionBar?.run {
        // Uses currentItem after any page change above, so the title matches the page now shown.
        title = getString(PAGE_TITLES[currentItem])
      }
    }

    // Shown only when a location confirmation is required on the Location step of a DRAFT report;
    // see showConfirmationDialog.
    locationSearchConfirmDialog.synchronize(showConfirmationDialog(synopsisState))

    reportLocationBottomSheet.bind(synopsisState)
      .synchronize(synopsisState.shouldOfferImageLocation())

    locationPrecisionBottomSheet.bind(synopsisState).synchronize(synopsisState.showLocationPrecisionWarning)

    // The double negation reduces to showNoCategoryWarning itself, so the dialog is tied to that
    // flag on the Location step, except while the draft confirmation status is active.
    noRequestDialog.synchronize(
      !synopsisState.showNoCategoryWarning.not() && synopsisState.currentStep == ReportState.Step.Location && synopsisState.reportStatus != "ReportStatus:CONFIRM"
    )

    // The message includes serviceProvider, so each provider text gets its own cached dialog; both
    // OK and cancel reset the jurisdictional category state.
    confirmationDialog(
      R.string.title_notice,
      R.string.rpt_outside_zones_notice,
      synopsisState.serviceProvider,
      R.string.ok
    ) {
      reportViewModel.dispatch(ResetJurisdictionalCategoryState)
    }.synchronize(synopsisState.showForeignCategoryWarning)


    confirmationDialog(
      R.string.post_to_neighbors,
      R.string.rpt_outside_zones_notice_no_affiliation,
      R.string.ok
    ) {
      reportViewModel.dispatch(ResetJurisdictionalCategoryState)
    }.synchronize(synopsisState.showUnaffiliatedCategoryWarning)

    // The draft prompt is raised on every render whose status is CONFIRM.
    if (synopsisState.reportStatus == "ReportStatus:CONFIRM") {
      draftDialog.show()
    }

    // Pending shared images are only handed over once the report is NEW or DRAFT, after any draft
    // choice. pendingImageAction clears them, so they are dispatched once.
    when(synopsisState.reportStatus) {
      "ReportStatus:NEW", "ReportStatus:DRAFT" -> {
        pendingImageAction()?.let {
          reportViewModel.dispatch(it)
        }
      }
      else -> {}
    }

  }

  /**
   * True only when all three hold: a location confirmation is required, the Location step is
   * current, and the status is DRAFT.
   */
  private fun showConfirmationDialog(synopsisState: SynopsisState): Boolean =
    synopsisState.confirmationRequiredLocation && synopsisState.currentStep == ReportState.Step.Location && synopsisState.reportStatus == "ReportStatus:DRAFT"

  override fun onBackPressed() {
    // The back press is sent with the current pager position, converted to a step, and the view
    // model decides what to do. Screens that really close call super.onBackPressed themselves, as
    // in CancelConfirmed.
    reportViewModel.dispatch(BackPressed(ReportState.Step.toStep(binding.contentReport.reportStepperPager.currentItem)))
  }

  private fun moderationConfirmationDialog(url: String): AlertDialog {
    // Built once and cached, so later calls reuse the first dialog along with the url it captured.
    // "Learn more" opens that url in a web view, and OK finishes the activity.
    if (!cachedDialog.containsKey(MODERATION_DIALOG)) {
      cachedDialog[MODERATION_DIALOG] = biFunctionDialog(
        this,
        R.string.rpt_accepted_title,
        R.string.rpt_accepted_body,
        R.string.learn_more,
        R.string.ok,
        { VU.openWebView(this, getString(R.string.moderations), url) },
        { finish() }).create()
    }
    return cachedDialog[MODERATION_DIALOG]!!
  }

  private fun confirmationDialog(
    titleId: Int,
    messageId: Int,
    labelId: Int,
    neutralAction: () -> Unit
  ): AlertDialog {
    return confirmationDialog(
      title = getString(titleId),
      message = getString(messageId),
      label = getString(labelId),
      neutralAction = neutralAction
    )
  }

  private fun confirmationDialog(
    titleId: Int,
    messageId: Int,
    messageParam: String,
    labelId: Int,
    neutralAction: () -> Unit
  ): AlertDialog {
    return confirmationDialog(
      title = getString(titleId),
      message = getString(messageId, messageParam),
      label = getString(labelId),
      neutralAction = neutralAction
    )
  }

  // Dialogs are cached by their message text
  private fun confirmationDialog(
    title: String,
    message: String,
    label: String,
    neutralAction: () -> Unit
  ): AlertDialog {
    // Two calls with the same message text get the first dialog, with its first title, label and
    // action, even if they pass different ones.
    if (!cachedDialog.containsKey(message)) {
      cachedDialog[message] = AlertDialog.Builder(this).apply {
        setMessage(message)
        setTitle(title)
        setPositiveButton(label) { _, _ -> neutralAction() }
        setOnCancelListener { _ -> neutralAction() }
      }.create()
    }
    return cachedDialog[message]!!
  }

  private fun hideKeyboard() {
    // The keyboard is hidden using the snackbar location view's window token, with flags 0.
    getSystemService(Context.INPUT_METHOD_SERVICE).run r@{
      (this@r as InputMethodManager).hideSoftInputFromWindow(
        binding.snackbarlocation.windowToken,
        0
      )
    }
  }

  private fun camera() {
    // A new helper is made for each capture and stored, so the result and any permission callback
    // use the helper that launched this capture.
    CameraHelper2(this,buildInfo, RequestCodes.REPORT_CAMERA).apply {
      launchCamera(binding.snackbarlocation)
      cameraHelper = this
    }
  }

  private fun gallery() {
    startActivityForResult(GalleryPicker.getIntent(), RequestCodes.REPORT_GALLERY)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only stored here; handling waits for onResume (see activityResult).
    activityResult = ActivityResult(requestCode, resultCode, data)
  }

  /**
   * Sends each request code to its receiver. A return from an issue detail screen dispatches a
   * fresh duplicate issue fetch.
   */
  private fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    when (requestCode) {
      RequestCodes.REPORT_CAMERA -> receiveCameraIntent(resultCode)
      RequestCodes.REPORT_GALLERY -> receiveGalleryIntent(data, resultCode)
      1905 -> receiveLoginIntent(resultCode)
      RequestCodes.REQUEST_ISSUE_DETAIL -> reportViewModel.dispatch(FetchDuplicateIssues())
      else -> super.onActivityResult(requestCode, resultCode, data)
    }
  }

  private fun receiveLoginIntent(result: Int) {
    when (result) {
      RESULT_CANCELED -> reportViewModel.dispatch(ErrorDetails(Message(resources.getString(R.string.err_authentication_failure), SnackBarDuration.LONG)))
    }
  }

  private fun receiveCameraIntent(result: Int) {

    // Does nothing if no helper is held. A failed capture becomes ErrorDetails, and a captured
    // image becomes an add-image action under the "report" cache key.
    cameraHelper?.receiveIntent(result) { either ->
      val action = when(either) {
        is Either.Error -> ErrorDetails(either.error)
        is Either.Value -> either.value.addImageAction("report")
      }
      reportViewModel.dispatch(action)
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    when {
      // If no camera helper exists the nullable comparison is false and the request falls to the
      // other branches. A grant starts the camera again with a new helper.
      requestCode == cameraHelper?.permissionCode -> {
        if (PermissionUtil.verifyPermissions(grantResults, permissions, eventTracker)) {
          camera()
        }
      }

      requestCode == RequestCodes.PERMISSIONS_REPORT_MAP_REQUEST_FINE_LOCATION ->
        if (PermissionUtil.verifyPermissions(grantResults, permissions, eventTracker)) {
          useMyLocation()
        }

      requestCode == RequestCodes.PERMISSIONS_REPORT_MAP_REQUEST_FINE_LOCATION_AND_NEW_REPORT ->
        if(PermissionUtil.verifyPermissions(grantResults, permissions, eventTracker)){
          newReport()
        }

      else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
  }

  fun useMyLocation() {
    // The request code ties a later grant to the branch in onRequestPermissionsResult that calls
    // useMyLocation again. The current location is only requested when permission is already held.
    val permitted = PermissionGuard.locationGuard(R.string.location_permissions_rationale, RequestCodes.PERMISSIONS_REPORT_MAP_REQUEST_FINE_LOCATION, this)
      .permitted(findViewById(R.id.stepperMapBackground), true)

    if (permitted) {
      reportViewModel.dispatch(UseCurrentLocation())
    }
  }

  fun newReport(){
    val permitted = PermissionGuard.locationGuard(R.string.location_permissions_rationale, RequestCodes.PERMISSIONS_REPORT_MAP_REQUEST_FINE_LOCATION_AND_NEW_REPORT, this)
      .permitted(findViewById(R.id.stepperMapBackground), true)

    // Media is cleared in both cases, and the flag tells the view model whether location
    // permission was granted. If it was not, a later grant calls newReport again through
    // onRequestPermissionsResult.
    if (permitted) {
      reportViewModel.dispatch(ClearAllMedia(true))
    } else {
      reportViewModel.dispatch(ClearAllMedia(false))
    }
  }

  /**
   * Returns the shared URIs as one AddImages action and empties pendingUris right away, so the
   * next call returns null.
   */
  private fun pendingImageAction(): PresenterAction? =
      if (pendingUris.isNotEmpty()) {
        AddImages(cacheKey = "report", imageUris = pendingUris).also { pendingUris = listOf() }
      } else { null }


  private fun receiveGalleryIntent(data: Intent?, resultCode: Int) {
    if (resultCode == RESULT_OK) {
      val uris = ImageIntentHelper.getUris(data)
      reportViewModel.dispatch(AddImages(cacheKey = "report", imageUris = uris))
    }
  }

  /**
   * Tracks the pick, then dispatches in order: mark the image's location origin as confirmed,
   * submit the image's point and address (zoom 18, image source), and move to the Location step.
   */
  override fun onImageLocationPick(address: String, latLng: LatLng, addressComponents: GeoAddress) {
    eventTracker.trackReportLatLngFromImageEvent()

    eventTracker.trackReportGeocoded(EventTracker.LocationSource.IMAGE)

    // dispatchAll is given the actions in this order, so the location is submitted before the step
    // change is requested.
    reportViewModel.dispatchAll(
      SetLatLngOrigin(ImageMachine.ImageState.LatlngOrigin.CONFIRMED),
      SubmitLocation(
        location = Geo.point(latLng),
        source = SubmitLocation.LocationSource.Image,
        zoom = 18F,
        address = address,
        addressComponents = addressComponents,
        null,
        0,
        true,
        emptyList()
      ),
      MoveTo(
        step = ReportState.Step.Location
      )
    )
  }

  /**
   * Picking the report location instead of the image's marks the origin as confirmed and clears
   * the stored location under the "report" cache key.
   */
  override fun onReportLocationPick() {
    reportViewModel.dispatchAll(
      SetLatLngOrigin(ImageMachine.ImageState.LatlngOrigin.CONFIRMED),
      ClearLocation(cacheKey = "report")
    )
  }

  /**
   * Cancelling the sheet has the same effect as onReportLocationPick.
   */
  override fun onBottomSheetCancel() {
    reportViewModel.dispatchAll(
      SetLatLngOrigin(ImageMachine.ImageState.LatlngOrigin.CONFIRMED),
      ClearLocation(cacheKey = "report")
    )
  }

  private inner class ScreenSlidePagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm) {
    override fun getCount(): Int = NUM_PAGES

    /**
     * Positions 0 to 5 map to the steps in ReportState.Step ordinal order, which render and
     * onBackPressed rely on. Any other position falls back to LocationStep.
     */
    override fun getItem(position: Int) =
      when (position) {
        0 -> LocationStep()
        1 -> RequestCategoryStep()
        2 -> DuplicateIssueStep()
        3 -> ImageStep()
        4 -> DetailsStep()
        5 -> PersonalInformationStep()
        else -> LocationStep()
      }
  }

  /**
   * Records two events: that duplicates were offered and how many.
   */
  fun trackDuplicateIssues(issuesCount: Int) {
    eventTracker.trackReportDuplicateIssuesOffered()
    eventTracker.trackDuplicateIssueOffered(issuesCount)
  }

  companion object {
    const val MODERATION_DIALOG = "moderation_dialog"
    /**
     * Indexed by pager position in render, so it needs one title per page, in the same order as
     * the adapter.
     */
    val PAGE_TITLES = listOf(
      R.string.report_step_one_title,
      R.string.report_step_two_title,
      R.string.report_step_three_title,
      R.string.report_step_four_title,
      R.string.report_step_five_title,
      R.string.report_step_six_title
    )
    /**
     * Equals the size of PAGE_TITLES; a larger count would let render read a title index outside
     * that list.
     */
    const val NUM_PAGES = 6
  }
}
