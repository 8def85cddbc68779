/*
 * Hosts the issue detail screen and links its views to IssueDetailViewModel. On first creation it
 * works out which issue to show, from a deep link or from intent extras, and adds IssueDetailFrag.
 * In onStart it subscribes to the view model's LiveData streams and sets up click handling, and in
 * onStop it takes all of that down again. One-off UIAction events come back through uiEvents and
 * become navigation, dialogs, snackbars or bottom-sheet changes. User input from the toolbar,
 * menu, bottom sheets and dialogs is sent back as dispatched actions. Activity results are stored
 * and replayed in onResume.
 */
package com.obmenix.ma.android.issues.newDetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.obmenix.base.actions.feed.DisplayShareSheet
import com.obmenix.base.actions.feed.ShowCrm
import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.assignment.AssignmentFragment
import com.obmenix.base.assignment.AssignmentFragmentComponent
import com.obmenix.base.assignment.AssignmentFragmentComponentProvider
import com.obmenix.base.assignment.AssignmentMachine
import com.obmenix.base.assignment.AssignmentViewModelProvider
import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.base.BaseActivity
import com.obmenix.base.config.BuildInfo
import com.obmenix.base.config.UrlConfig
import com.obmenix.base.login.LoginActivity
import com.obmenix.base.membership.MembershipActivity
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.StatusMap
import com.obmenix.base.service.AppBuild
import com.obmenix.base.util.Either
import com.obmenix.base.util.makeGoneUnless
import com.obmenix.base.util.throttle
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.about.AboutActivity
import com.obmenix.ma.android.actions.Attachments.AddImages
import com.obmenix.ma.android.actions.Attachments.addImageAction
import com.obmenix.ma.android.actions.AuthButtonClicked
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.IssueDetail.AboutButtonClicked
import com.obmenix.ma.android.actions.IssueDetail.ClearCommentFormFocus
import com.obmenix.ma.android.actions.IssueDetail.ExpandCameraBottomSheet
import com.obmenix.ma.android.actions.IssueDetail.ExpandStatusBottomSheet
import com.obmenix.ma.android.actions.IssueDetail.FlagIssueItemSelected
import com.obmenix.ma.android.actions.IssueDetail.HelpButtonClicked
import com.obmenix.ma.android.actions.IssueDetail.IssueFlagged
import com.obmenix.ma.android.actions.IssueDetail.LaunchAboutActivity
import com.obmenix.ma.android.actions.IssueDetail.LaunchGoogleMaps
import com.obmenix.ma.android.actions.IssueDetail.LaunchHelpActivity
import com.obmenix.ma.android.actions.IssueDetail.LaunchIssueMap
import com.obmenix.ma.android.actions.IssueDetail.MembershipButtonClicked
import com.obmenix.ma.android.actions.IssueDetail.NavigateUp
import com.obmenix.ma.android.actions.IssueDetail.QueueStatusChange
import com.obmenix.ma.android.actions.IssueDetail.ScrollToCommentSection
import com.obmenix.ma.android.actions.IssueDetail.ShowCannedMessageView
import com.obmenix.ma.android.actions.IssueDetail.ShowCommentsAndCreate
import com.obmenix.ma.android.actions.IssueDetail.ShowCreatedComment
import com.obmenix.ma.android.actions.IssueDetail.ShowFacebookShareFailure
import com.obmenix.ma.android.actions.IssueDetail.ShowFacebookShareSuccess
import com.obmenix.ma.android.actions.IssueDetail.ShowFlagFailure
import com.obmenix.ma.android.actions.IssueDetail.ShowFlagIssueDialog
import com.obmenix.ma.android.actions.IssueDetail.ShowFlagSuccess
import com.obmenix.ma.android.actions.IssueDetail.ShowImageFrag
import com.obmenix.ma.android.actions.IssueDetail.ShowShareSheet
import com.obmenix.ma.android.actions.IssueDetail.VoteOrRevoke
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.PromptLogin
import com.obmenix.ma.android.actions.Report.HideKeyboard
import com.obmenix.ma.android.actions.ShowMembershipPicker
import com.obmenix.ma.android.actions.SnackBarDuration
import com.obmenix.ma.android.actions.SnackBarEvent
import com.obmenix.ma.android.actions.UIAction
import com.obmenix.ma.android.cannedMessage.CannedMessageFragment
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule
import com.obmenix.ma.android.data.activity.ShareIntentService
import com.obmenix.ma.android.databinding.ActivityIssueDetailBinding
import com.obmenix.ma.android.help.HelpActivity
import com.obmenix.ma.android.issues.CrmNavigator
import com.obmenix.ma.android.issues.commentActions.FlagDialog
import com.obmenix.ma.android.issues.detail.component.ImageViewerFrag
import com.obmenix.ma.android.issues.detail.component.IssueDetailsMapFrag
import com.obmenix.ma.android.media.CameraHelper2
import com.obmenix.ma.android.media.GalleryPicker
import com.obmenix.ma.android.media.ImageIntentHelper
import com.obmenix.ma.android.objects.media.ImageParcel
import com.obmenix.ma.android.report.ActivityResult
import com.obmenix.ma.android.social.ShareBottomSheetDialog
import com.obmenix.ma.android.util.IssueUri
import com.obmenix.ma.android.util.PermissionUtil
import com.obmenix.ma.android.views.StyledTextView

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kotlin.jvm.JvmStatic

/**
 * Besides its own screen, it serves as the listener for the share sheet and flag dialog, and as
 * the provider that gives AssignmentFragment its Dagger component and view model.
 */
class IssueDetailActivity : BaseActivity(), ShareBottomSheetDialog.ActionsListener, FlagDialog.ActionsListener, AssignmentFragmentComponentProvider, AssignmentViewModelProvider {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var buildInfo: BuildInfo

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var statusMap: StatusMap

    @Inject
    lateinit var shareIntentService: ShareIntentService

    @Inject
    lateinit var appBuild: AppBuild

    private lateinit var issueDetailViewModel: IssueDetailViewModel
    private lateinit var binding: ActivityIssueDetailBinding
    /**
     * Holds the EXTRA_ACTION extra. onCreate only compares it with the share-sheet action string.
     */
    private var action: String? = null
    private var cameraHelper: CameraHelper2? = null
    private var issue: Issue? = null
    /**
     * Issue id from the deep link or extras. onCreate sets it back to 0 once the fragment has been
     * added with it.
     */
    private var issueId: Int = 0
    private var currentIssue: Issue? = null
    private var showComments = false
    /**
     * Set when the launch action asks for the share sheet. The first onStart clears it, so the
     * sheet opens only once.
     */
    private var showNotification = false
    private lateinit var cameraBottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var statusChangeBottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var facebookCallbackManager: CallbackManager
    /**
     * Counts every AuthState that reaches the observer. The parent result reports user interaction
     * only when the count is above 1.
     */
    private var hasAuthStateChanged = 0

    /**
     * A result kept from onActivityResult. onResume handles it later, after onStart has assigned
     * issueDetailViewModel.
     */
    private var activityResult: ActivityResult? = null
    /**
     * Becomes DUPLICATE_ISSUE_SOURCE when the duplicate-issue extra is set. That changes how the
     * toolbar home button behaves.
     */
    private var source: String = ISSUE_DETAIL_SOURCE

    @Inject
    lateinit var crmNavigator: CrmNavigator

    /**
     * The last comment form state that was rendered. renderCreate compares the next state with it
     * to skip rebuilding an unchanged status list.
     */
    private var previousState: CommentFormMachine.CommentFormState = CommentFormMachine.CommentFormState()
    /**
     * The latest auth state. onPrepareOptionsMenu reads it to set the login title and membership
     * visibility.
     */
    private var previousAuthState: AuthMachine.AuthState = AuthMachine.AuthState()

    /**
     * Subscriptions from the throttled toolbar buttons. They are created in each onStart and
     * disposed in each onStop.
     */
    private lateinit var flagClickObserver: Disposable
    private lateinit var shareClickObserver: Disposable
    private lateinit var voteClickObserver: Disposable

    /**
     * Injection runs before super.onCreate. This way viewModelFactory is already set if fragments
     * restored during super.onCreate ask this activity for the assignment view model or component.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        (applicationContext as MyApplication)
            .networkComponent
            .issueDetailActivityComponent(
                IssueDetailActivityModule(
                    this@IssueDetailActivity
                ))
            .inject(this)

        super.onCreate(savedInstanceState)

        // Sets a default OK result with no data. Leaving through back or up later replaces it with
        // an intent that carries the current issue.
        setResult(Activity.RESULT_OK)

        binding = ActivityIssueDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val intent = intent

        facebookCallbackManager = CallbackManager.Factory.create()

        setupToolbar()

        // Deep links arrive as ACTION_VIEW, and IssueUri parses the id from the data string. All
        // other launches read the issue, id, action and flags from extras.
        if (intent != null && intent.action == Intent.ACTION_VIEW) {
            issueId = extractIssueId(intent.dataString)
        } else {
            val extras = intent!!.extras
            if (extras != null) {
                issue = extras.getParcelable(EXTRA_ISSUE)
                action = extras.getString(EXTRA_ACTION)

                // True only when the launch action equals SHOW_ISSUE_SHARE_BS, as passed through
                // replaceCurrentActivity.
                showNotification = action != null && action == SHOW_ISSUE_SHARE_BS
                issueId = extras.getInt(EXTRA_ISSUE_ID)
                showComments = extras.getBoolean(EXTRA_SHOW_COMMENT, false)
                // Only the duplicate-issue launcher sets this flag. It makes the home button act
                // like back.
                if (extras.getBoolean(EXTRA_DUPLICATE_ISSUE))
                    source = DUPLICATE_ISSUE_SOURCE
            }
        }

        // Neither an issue nor a non-zero id was supplied, so there is nothing to show and the
        // activity finishes.
        if (issue == null && issueId == 0) {
            finish()
        }

        // On recreation the fragment manager restores the detail fragment by itself. Only the
        // camera helper has to be rebuilt, so that a capture still in progress can deliver its
        // result.
        if (savedInstanceState != null) {
            cameraHelper = CameraHelper2(this, buildInfo, REQUEST_CODE_IMAGE_CAMERA)
            cameraHelper?.restoreInstanceState(savedInstanceState)
        } else if (issueId != 0) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.issue_detail_fragment_container, IssueDetailFrag.newInstance(issueId))
                .commit()
            // Cleared after use so these fields no longer describe the shown issue; the fragment
            // now owns it.
            issueId = 0
        } else if (issue != null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.issue_detail_fragment_container, IssueDetailFrag.newInstance(issue!!))
                .commit()
            issue = null
        }
    }

    override fun onStart() {
        super.onStart()
        // ViewModelProviders hands back the same instance for this activity on every call. Calling
        // it in each onStart therefore reconnects to the existing state instead of creating new
        // state.
        issueDetailViewModel = ViewModelProviders.of(this, viewModelFactory)[IssueDetailViewModel::class.java]

        // Each observer ignores null values and passes the rest to its render or handler method.
        // onStop removes all five.
        issueDetailViewModel.commentFormState.observe(this , Observer { state ->  if (state != null) renderCreate(state) })
        issueDetailViewModel.issueInformationStateLiveData.observe(this , Observer { state ->  if (state != null) renderDetail(state) })
        issueDetailViewModel.uiEvents.observe(this, Observer { event -> if (event != null) handle(event) })
        issueDetailViewModel.authState.observe(this, Observer { state -> if (state != null) handleAuth(state) })
        // The busy value is a count. Whether it is positive decides the progress bar: a count of 2
        // keeps it shown, and 0 hides it.
        issueDetailViewModel.busyStateLiveData.observe(this, Observer { state -> if (state != null) binding.progressBar.makeGoneUnless(state > 0) })

        // Set up the user interaction to manually expand and collapse the bottom sheet
        cameraBottomSheetBehavior = BottomSheetBehavior.from(binding.imageAddBottomSheet.bottomSheet)
        // Both bottom sheets start hidden on every start. They open only when
        // ExpandCameraBottomSheet or ExpandStatusBottomSheet events arrive.
        cameraBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        statusChangeBottomSheetBehavior = BottomSheetBehavior.from(binding.statusChangeBottomSheet.statusChangeBottomSheet)
        statusChangeBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        binding.statusChangeBottomSheet.statusChangeBottomSheetClose.setOnClickListener { statusChangeBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN }

        binding.imageAddBottomSheet.bottomSheetCamera.setOnClickListener {camera()}
        binding.imageAddBottomSheet.bottomSheetGallery.setOnClickListener {gallery()}
        binding.imageAddBottomSheet.bottomSheetClose.setOnClickListener { cameraBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN }

        // throttle limits each toolbar button to one dispatch per 1000 ms and returns a
        // Disposable, which onStop releases.
        flagClickObserver = binding.issueDetailToolbar.issueDetailFlag.throttle(1000L) {issueDetailViewModel.dispatch(FlagIssueItemSelected)}
        shareClickObserver = binding.issueDetailToolbar.issueDetailShare.throttle(1000L) { issueDetailViewModel.dispatch(ShowShareSheet)}
        voteClickObserver = binding.issueDetailToolbar.issueDetailVote.throttle(1000L) { issueDetailViewModel.dispatch(VoteOrRevoke)}

        // The flag is cleared before dispatching. A later onStart after returning from another
        // screen does not open the share sheet again.
        if(showNotification) {
            showNotification = false
            issueDetailViewModel.dispatch(ShowShareSheet)
        }

        // showComments is not cleared, so ShowCommentsAndCreate is dispatched on every onStart.
        if(showComments) {
            issueDetailViewModel.dispatch(ShowCommentsAndCreate)
        }
    }

    /**
     * Reverses everything onStart set up: click listeners, LiveData observers and throttle
     * subscriptions. The next onStart can then register them fresh without duplicates.
     */
    override fun onStop() {
        super.onStop()
        binding.imageAddBottomSheet.bottomSheetCamera.setOnClickListener(null)
        binding.imageAddBottomSheet.bottomSheetGallery.setOnClickListener(null)
        binding.imageAddBottomSheet.bottomSheetClose.setOnClickListener(null)
        binding.statusChangeBottomSheet.statusChangeBottomSheetClose.setOnClickListener(null)
        issueDetailViewModel.commentFormState.removeObservers(this)
        issueDetailViewModel.issueInformationStateLiveData.removeObservers(this)
        issueDetailViewModel.uiEvents.removeObservers(this)
        issueDetailViewModel.authState.removeObservers(this)
        issueDetailViewModel.busyStateLiveData.removeObservers(this)

        flagClickObserver.dispose()
        shareClickObserver.dispose()
        voteClickObserver.dispose()

    }

    override fun onResume() {
        super.onResume()

        // Copied to a local because a mutable property cannot be smart-cast after the null check.
        val clone = activityResult
        if (clone != null) {
            handleActivityResult(
                clone.requestCode,
                clone.resultCode,
                clone.data)
            // Cleared so each stored result is handled only once.
            activityResult = null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the camera helper save its capture state, which onCreate restores into a new
        // CameraHelper2.
        cameraHelper?.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the camera helper's permission request is handled here. If the permissions are
        // granted, the capture is launched again. Any other request code goes to the superclass.
        if (cameraHelper != null && requestCode == cameraHelper!!.permissionCode) {
            if (PermissionUtil.verifyPermissions(grantResults, permissions, eventTracker)) {
                camera()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result is stored for onResume rather than handled now. The Facebook callback manager
        // receives it at once, so share callbacks fire without waiting.
        activityResult = ActivityResult(requestCode, resultCode, data)
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Routes the stored result by request code. About results and unknown codes reach
        // super.onActivityResult.
        when (requestCode) {
            REQUEST_CODE_IMAGE_CHOOSER -> receiveGalleryIntent(data, resultCode)
            REQUEST_CODE_IMAGE_CAMERA -> receiveCameraIntent(resultCode)
            REQUEST_CODE_LOGIN -> receiveLoginIntent(resultCode)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun receiveLoginIntent(resultCode: Int) {
        // Only a cancelled login shows the authentication-failure message as a long error
        // snackbar. A successful login needs no action here.
        if (resultCode == RESULT_CANCELED) {
            issueDetailViewModel.dispatch(ErrorDetails(Message(resources.getString(R.string.err_authentication_failure), SnackBarDuration.LONG)))
        }
    }

    /**
     * Turns view-model events into Android actions. Branches are checked in order, the first
     * matching type wins, and events that match no branch are ignored.
     */
    private fun handle(event: UIAction) {
        if (event is PromptLogin)
            startActivityForResult(Intent(this, LoginActivity::class.java), REQUEST_CODE_LOGIN)
        else if (event is ShowCrm)
            crmNavigator.linkToCrm(event.url, event.issueId.toString())
        else if (event is ShowMembershipPicker)
            MembershipActivity.startActivity(this)
        else if (event is DisplayShareSheet) displayShareSheet(event.issue)
        else if (event is ShowImageFrag) {
            showImage(event)
        } else if (event is ShowFlagIssueDialog) 
            // Request flags carry the issue id, which FlagDialog passes back to onIssueReport.
            // Comment flags pass 0 because onIssueReport ignores the id for comments.
            FlagDialog.newInstance(FlagDialog.FlagType.Request, event.issueId).show(supportFragmentManager, null)
        else if (event is CommentListMachine.Actions.ShowFlagCommentDialog) 
            FlagDialog.newInstance(FlagDialog.FlagType.Comment, 0).show(supportFragmentManager, null)
        else if (event is ShowFlagSuccess)
            snackbarUtil.showSnackbar(R.string.flag_accepted , Snackbar.LENGTH_LONG)
        else if (event is ShowFlagFailure)
            snackbarUtil.showSnackbar(R.string.flag_declined , Snackbar.LENGTH_LONG)
        else if (event is ShowFacebookShareSuccess) snackbarUtil.showSnackbar(getString(R.string.ratingDialogPositive), Snackbar.LENGTH_SHORT)
        else if (event is ShowFacebookShareFailure) snackbarUtil.showSnackbar(event.message, Snackbar.LENGTH_SHORT)
        else if (event is HideKeyboard) {
            hideKeyboard()
        } else if (event is LaunchIssueMap) {
            // Replaces the detail fragment with the map and puts it on the back stack, so back
            // returns to the details.
            supportFragmentManager.beginTransaction()
                .replace(R.id.issue_detail_fragment_container, IssueDetailsMapFrag.newInstance(event.issue))
                .addToBackStack(null)
                .commit()
        } else if (event is AssignmentMachine.Actions.LaunchAssignment) {
            // The transaction is stored under ASSIGNMENT_FRAG_TAG. On AssignmentComplete,
            // popBackStack with POP_BACK_STACK_INCLUSIVE removes that entry and everything above
            // it, returning to the details.
            supportFragmentManager.beginTransaction()
                .replace(R.id.issue_detail_fragment_container, AssignmentFragment())
                .addToBackStack(ASSIGNMENT_FRAG_TAG)
                .commit()
        } else if (event is AssignmentMachine.Actions.AssignmentComplete) {
            // go back
            supportFragmentManager.popBackStack(ASSIGNMENT_FRAG_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else if (event is LaunchGoogleMaps) {
            // Builds a turn-by-turn navigation URI from the event's coordinates. For example, lat
            // 42.1 and lng -71.2 give "google.navigation:q=42.1,-71.2".
            val gmmIntentUri = Uri.parse("google.navigation:q=${event.lat},${event.lng}")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // Limiting the intent to the Google Maps package keeps other apps that handle
            // ACTION_VIEW from answering it.
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)
        }

        else if (event is LaunchHelpActivity) startActivity(Intent(this, HelpActivity::class.java))
        else if (event is LaunchAboutActivity) {
            // Started for a result under REQUEST_CODE_ABOUT. handleActivityResult has no branch
            // for that code and passes it to the superclass.
            val intent = Intent(this, AboutActivity::class.java)
            startActivityForResult(intent, REQUEST_CODE_ABOUT)
        } else if (event is ShowCreatedComment) {
            val scrollView = findViewById<ScrollView>(R.id.scrollView)
            // Scrolls to the bottom of the detail scroll view, where the newly created comment
            // appears.
            scrollView.fullScroll(View.FOCUS_DOWN)
        }
        else if (event is ClearCommentFormFocus) {
            findViewById<EditText>(R.id.dtl_addcomment_editext).clearFocus()
        }
        else if (event is ScrollToCommentSection) {
            // Scrolls to the comments header's bottom edge and then focuses the comment field,
            // which brings up the keyboard for writing.
            val commentHeader = findViewById<StyledTextView>(R.id.dtl_comments_header_txt)
            val scrollView = findViewById<ScrollView>(R.id.scrollView)
            scrollView.smoothScrollTo(0, commentHeader.bottom)
            findViewById<EditText>(R.id.dtl_addcomment_editext).requestFocus()
        }
        else if (event is ExpandCameraBottomSheet) cameraBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        else if (event is ExpandStatusBottomSheet) statusChangeBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        else if (event is ShowCannedMessageView) supportFragmentManager.beginTransaction()
            .replace(R.id.issue_detail_fragment_container, CannedMessageFragment())
            .addToBackStack("canned_message")
            .commit()
        else if(event is NavigateUp) onBackPressed()
        else if(event is SnackBarEvent) handleSnackBar(event)
        else if(event is ErrorDetails) handleSnackBarMessage(event.message)
    }

    /**
     * Maps the message's SnackBarDuration to a Snackbar length and builds the snackbar from the
     * message text.
     */
    private fun handleSnackBarMessage(message: Message) {
        val length = when (message.length) {
            SnackBarDuration.LONG -> Snackbar.LENGTH_INDEFINITE
            SnackBarDuration.INDEFINITE -> Snackbar.LENGTH_LONG
            SnackBarDuration.SHORT -> Snackbar.LENGTH_SHORT
        }

        var snackbar = snackbarUtil.createSnackbar(message.toString(resources), length)

        // A message with an action label always becomes indefinite, so the user has time to tap
        // it. Tapping dispatches the message's action, if it has one.
        if (message.actionId != null) {
            snackbar.duration = Snackbar.LENGTH_INDEFINITE
            snackbar = snackbar.setAction(message.actionId!!) {
                message.action?.let { action ->
                    issueDetailViewModel.dispatch(action)
                }
            }
        }

        snackbar.show()
    }

    private fun handleAuth(authState: AuthMachine.AuthState) {
        // Counts every emission, including the first one delivered when the observer attaches.
        hasAuthStateChanged++
        previousAuthState = authState
    }

    private fun hideKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Any view attached to this window supplies a usable token for hiding the soft keyboard.
        // The snackbar anchor layout is used here.
        inputMethodManager.hideSoftInputFromWindow(findViewById<LinearLayout>(R.id.snackbarlocation).windowToken, 0)
    }

    private fun renderCreate(createForm: CommentFormMachine.CommentFormState) {

        // The status rows are rebuilt only when the list differs from the previously rendered one
        // by equals. This avoids inflating views on every form update.
        if(previousState.statusList != createForm.statusList) {
            val statusList = createForm.statusList
            val container = binding.statusChangeBottomSheet.bottomSheetStatusContainer
            // Choosing a status hides the sheet first and then dispatches QueueStatusChange with
            // that status string.
            refreshStatusList(statusList, container) { status ->
                statusChangeBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                issueDetailViewModel.dispatch(QueueStatusChange(status))
            }
         }

        // An expanded comment form hides the action bar to give it more room. A collapsed form
        // shows the action bar again.
        if(createForm.isFormExpanded) supportActionBar?.hide()
        else supportActionBar?.show()

        previousState = createForm
    }

    /**
     * Syncs the toolbar's vote toggle and CRM button with the issue information state. It also
     * keeps the issue so it can be returned to the parent activity.
     */
    private fun renderDetail(issueInformationState: IssueInformationMachine.IssueInformationState) {
        val toolbar = binding.issueDetailToolbar
        toolbar.issueDetailVote.isChecked = issueInformationState.hasVotedBefore
        toolbar.issueDetailVote.isEnabled = issueInformationState.voteEnabled

        with(toolbar) {
            // The CRM button is shown only when the state has a CRM URL. Its listener is set only
            // in that case and captures this state's URL and issue id.
            issueDetailCrm.visibility = if(issueInformationState.hasCrmUrl()) View.VISIBLE else View.GONE
            if (issueInformationState.hasCrmUrl()) issueDetailCrm.setOnClickListener {
                issueDetailViewModel.dispatch(ShowCrm(issueInformationState.crmUrl, issueInformationState.issueId))
            }
        }

        currentIssue = issueInformationState.issue
    }

    /**
     * Clears the container and inflates one row per status. Each row's label is looked up in
     * statusMap.stateMap by the status key, and tapping a row passes its raw status to onClick. An
     * empty list leaves the container empty.
     */
    private fun refreshStatusList(statusList: List<String>, container: ViewGroup, onClick: (String) -> Unit) {
        container.removeAllViews()

        for (status in statusList) {
            val child = LayoutInflater.from(this).inflate(R.layout.generic_padded_list_row, container, false) as ViewGroup
            val textView = child.findViewById<TextView>(R.id.text_view)

            textView.setText(statusMap.stateMap[status])

            child.setOnClickListener { onClick.invoke(status) }

            container.addView(child)
        }
    }

    private fun constructImageParcel(uriPath: String, title: String, subtitle: String): ImageParcel {
        val imageParcel = ImageParcel()
        // Marks the parcel as a remote URL image, so ImageViewerFrag receives a path rather than
        // local content.
        imageParcel.type = REMOTE_IMAGE
        imageParcel.uriPath = uriPath
        imageParcel.title = title
        imageParcel.subtitle = subtitle
        return imageParcel
    }

    private fun extractIssueId(uri: String?): Int {
        val issueUri = IssueUri()
        return issueUri.getId(uri)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Clears the menu first, so recreating the options menu does not add the issue-detail
        // items twice.
        menu?.clear()
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_issue_detail, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {

                val count = supportFragmentManager.backStackEntryCount

                // If fragments such as the map, image viewer, assignment or canned messages are on
                // the back stack, up pops one of them like back.
                if(count > 0) {
                    super.onBackPressed()
                    return true
                }
                else if (source == DUPLICATE_ISSUE_SOURCE) {
                    super.onBackPressed();
                    return true;
                }
                else {
                    // Otherwise the superclass handles up navigation, which reaches
                    // getSupportParentActivityIntent and so the result intent.
                    return super.onOptionsItemSelected(item)
                }
            }

            R.id.menu_help -> {
                issueDetailViewModel.dispatch(HelpButtonClicked)
                return true
            }

            R.id.menu_login -> {
                issueDetailViewModel.dispatch(AuthButtonClicked)
                return true
            }

            R.id.menu_about -> {
                issueDetailViewModel.dispatch(AboutButtonClicked)
                return true
            }

            R.id.menu_membership -> {
                issueDetailViewModel.dispatch(MembershipButtonClicked)
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The login title follows the last auth state: sign out when logged in, sign in otherwise.
        if (menu.findItem(R.id.menu_login) != null)
            menu.findItem(R.id.menu_login).setTitle(if (previousAuthState.isLoggedIn) R.string.app_sign_out else R.string.app_sign_in)

        val membershipItem = menu.findItem(R.id.menu_membership)
        // The membership entry is visible only when the last auth state reports memberships.
        membershipItem?.isVisible = previousAuthState.hasMemberships

        return super.onPrepareOptionsMenu(menu)
    }

    override fun getSupportParentActivityIntent(): Intent? {
        return parentIntentWithResults
    }

    /**
     * Reading this property has a side effect: it puts the current issue and the interaction flag
     * on the parent intent and sets that intent as the OK result.
     */
    private val parentIntentWithResults: Intent
        get() {
            // Requires a parent activity to be declared for this activity. Without one, super
            // returns null and !! throws.
            val intent = super.getSupportParentActivityIntent()!!
            intent.putExtra(EXTRA_CURRENT_ISSUE, currentIssue)
            // True only after at least two auth states were observed. For example, a count of 1
            // gives false and a count of 2 gives true.
            intent.putExtra(EXTRA_USER_INTERACTED, hasAuthStateChanged > 1)
            setResult(Activity.RESULT_OK, intent)
            return intent
        }

    private fun setupToolbar() {

        setSupportActionBar(binding.issueDetailToolbar.toolbarIssueDetail)

        // Enables animated show and hide for renderCreate, which hides the action bar while the
        // comment form is expanded.
        supportActionBar?.setShowHideAnimationEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun showImage(event: ShowImageFrag) {
        // Uses the event's summary as the viewer title and its comment as the subtitle.
        val imageParcel = constructImageParcel(event.url, event.summary, event.comment)

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.issue_detail_fragment_container, ImageViewerFrag.newInstance(imageParcel))
            .addToBackStack(null)
            .commit()
    }

    /**
     * The property is read only for its side effect of setting the result before the activity
     * leaves.
     */
    override fun onBackPressed() {
        // Sets the result for the parent before leaving
        parentIntentWithResults

        super.onBackPressed()
    }

    private fun displayShareSheet(issue: Issue) {
        // Passes this activity as the dialog's actions listener, so choosing Facebook calls
        // onFacebookShare.
        val dialog = ShareBottomSheetDialog(
            this,
            issue,
            shareIntentService,
            this,
            eventTracker,
            EventTracker.ShareIssuePromptReason.DETAIL)

        // initView must run before show so the dialog's views are set up.
        dialog.initView()
        dialog.show()
    }

    override fun onFacebookShare(issue: Issue) {
        val shareDialog = ShareDialog(this)
        // The shared link quotes the issue description, adds the hashtag from buildHashtag and
        // points to the issue's public share URL.
        val content = ShareLinkContent.Builder()
            .setQuote(issue.description)
            .setShareHashtag(buildHashtag())
            .setContentUrl(Uri.parse(UrlConfig.getIssueShareUrl(appBuild, issue.id)))
            .build()

        // Success and failure are turned into view-model actions that come back as snackbars.
        // Cancelling does nothing.
        val shareCallback = object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result?) {
                issueDetailViewModel.dispatch(ShowFacebookShareSuccess)
            }
            override fun onCancel() {
            }
            override fun onError(error: FacebookException?) {
                // A missing error message becomes an empty string, so the failure event always has
                // text.
                error?.let { issueDetailViewModel.dispatch(ShowFacebookShareFailure(it.message ?: "")) }
            }
        }

        // Registering with facebookCallbackManager lets onActivityResult pass the dialog's result
        // on to this callback.
        shareDialog.registerCallback(facebookCallbackManager, shareCallback)
        shareDialog.show(content)
    }

    override fun onIssueReport(resourceId: Int, resource: FlagDialog.FlagType?, message: String) {
        // Request flags dispatch IssueFlagged with the issue id and message. Comment flags
        // dispatch only the message, and any other type is ignored.
        if(resource == FlagDialog.FlagType.Request) {
            issueDetailViewModel.dispatch(IssueFlagged(resourceId, message))
        } else if(resource == FlagDialog.FlagType.Comment) {
            issueDetailViewModel.dispatch(CommentListMachine.Actions.CommentFlagged(message))
        }
    }

    override fun onDismiss() {
        // Called when either kind of flag dialog is dismissed, and always reports it to the
        // comment list machine.
        issueDetailViewModel.dispatch(CommentListMachine.Actions.CommentFlagDialogDismissed)
    }

    private fun buildHashtag(): ShareHashtag {
        return ShareHashtag.Builder()
            .setHashtag("#ObmeNix")
            .build()
    }

    private fun camera() {
        // A new helper is created on every launch and replaces any earlier one. Only the latest
        // capture's helper receives the camera result.
        val helper = CameraHelper2(this, buildInfo, REQUEST_CODE_IMAGE_CAMERA)
        helper.launchCamera(findViewById(R.id.snackbarlocation))
        cameraHelper = helper
    }

    private fun gallery() {
        val intent = GalleryPicker.getIntent()
        // The picker result comes back under REQUEST_CODE_IMAGE_CHOOSER and, after onResume,
        // reaches receiveGalleryIntent.
        startActivityForResult(intent, REQUEST_CODE_IMAGE_CHOOSER)
    }

    private fun receiveGalleryIntent(intent: Intent?, resultCode: Int) {
        // Only RESULT_OK adds images. The picked URIs are dispatched under ATTACHMENTS_ID, and a
        // cancelled picker adds nothing.
        if (resultCode == Activity.RESULT_OK) {
            val uris = ImageIntentHelper.getUris(intent)
            issueDetailViewModel.dispatch(AddImages(ATTACHMENTS_ID, uris))
        }
    }

    private fun receiveCameraIntent(resultCode: Int) {
        // The helper reports an Either. An error becomes an error snackbar, and a value becomes an
        // add-image action under ATTACHMENTS_ID. Without a helper, nothing happens.
        cameraHelper?.receiveIntent(resultCode) { result ->
            when (result) {
                is Either.Error -> issueDetailViewModel.dispatch(ErrorDetails(result.error))
                is Either.Value -> issueDetailViewModel.dispatch(result.value.addImageAction(ATTACHMENTS_ID))
            }
        }
    }

    /**
     * Builds a new activity component each time and derives the assignment fragment component from
     * it, using the same module as onCreate.
     */
    override fun provideAssignmentFragmentComponent(activity: Activity): AssignmentFragmentComponent {
        return (applicationContext as MyApplication)
            .networkComponent
            .issueDetailActivityComponent(
                IssueDetailActivityModule(
                    this@IssueDetailActivity
                ))
            .assignmentFragmentComponent()
    }

    override fun provideAssignmentViewModel(): com.obmenix.base.assignment.AssignmentViewModel {
        // Returns the screen's own IssueDetailViewModel as the assignment view model. Assignment
        // events such as LaunchAssignment and AssignmentComplete therefore arrive through the same
        // uiEvents stream that handle consumes.
        return ViewModelProviders.of(this, viewModelFactory)[IssueDetailViewModel::class.java]
    }

    companion object {

        /**
         * EXTRA_CURRENT_ISSUE and EXTRA_USER_INTERACTED are the result extras written by
         * parentIntentWithResults. The other keys are read in onCreate.
         */
        private const val EXTRA_CURRENT_ISSUE = "currentIssue"
        private const val EXTRA_USER_INTERACTED = "hasUserLoggedIn"
        var DUPLICATE_ISSUE_SOURCE = "duplicate_issue_source"
        var ISSUE_DETAIL_SOURCE = "issue_detail_source"
        private const val EXTRA_ISSUE = "issue_bundle"
        private const val SHOW_ISSUE_SHARE_BS: String = "com.obmenix.actions.SHOW_ISSUE_SHARE_BOTTOM_SHEET"
        private const val EXTRA_ACTION = "action_extra"
        private const val ASSIGNMENT_FRAG_TAG  = "assignment"
        private const val EXTRA_ISSUE_ID = "issue_id"
        private const val EXTRA_SHOW_COMMENT = "show_comment"
        private const val EXTRA_DUPLICATE_ISSUE = "source_duplicate_issue"
        private const val REMOTE_IMAGE = "REMOTE_IMAGE_URL"
        private const val ATTACHMENTS_ID = "issue_detail"
        /**
         * Request codes for results this activity starts itself, or asks callers to use.
         * handleActivityResult routes by the chooser, camera and login codes.
         */
        private const val REQUEST_CODE_IMAGE_CHOOSER = 1801
        private const val REQUEST_CODE_IMAGE_CAMERA = 1802
        private const val REQUEST_ID_ISSUE_DETAIL = 1807
        private const val REQUEST_ID_ISSUE_EDIT = 1811
        private const val REQUEST_CODE_ABOUT = 1812
        private const val REQUEST_CODE_LOGIN = 1905

        @JvmStatic
        fun startActivityForResult(fragment: Fragment, issueId: Int, requestCode: Int) {
            val intent = Intent(fragment.context, IssueDetailActivity::class.java)
            intent.putExtra(EXTRA_ISSUE_ID, issueId)
            fragment.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun startActivityForResultDuplicates(activity: Activity, issueId: Int) {
            val intent = Intent(activity, IssueDetailActivity::class.java)
            intent.putExtra(EXTRA_ISSUE_ID, issueId)
            intent.putExtra(EXTRA_DUPLICATE_ISSUE, true)
            activity.startActivityForResult(intent, REQUEST_ID_ISSUE_DETAIL)
        }

        @JvmStatic
        fun startActivity(context: Context, issue: Issue) {
            val intent = Intent(context, IssueDetailActivity::class.java)
            intent.putExtra(EXTRA_ISSUE, issue)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startActivityForResult(fragment: Fragment, issue: Issue) {
            val intent = Intent(fragment.requireContext(), IssueDetailActivity::class.java)
            intent.putExtra(EXTRA_ISSUE, issue)
            fragment.startActivityForResult(intent, REQUEST_ID_ISSUE_EDIT)
        }

        @JvmStatic
        fun startActivityForResultAndShowComment(fragment: Fragment, issue: Issue) {
            val intent = Intent(fragment.requireContext(), IssueDetailActivity::class.java)
            intent.putExtra(EXTRA_ISSUE, issue)
            intent.putExtra(EXTRA_SHOW_COMMENT, true)
            fragment.startActivityForResult(intent, REQUEST_ID_ISSUE_EDIT)
        }

        @JvmStatic
        fun startActivityForResult(fragment: Fragment, issueId: Int) {
            val intent = Intent(fragment.requireContext(), IssueDetailActivity::class.java)
            intent.putExtra(EXTRA_ISSUE_ID, issueId)
            fragment.startActivityForResult(intent, REQUEST_ID_ISSUE_EDIT)
        }

        @JvmStatic
        fun replaceCurrentActivity(activity: Activity, issue: Issue, action: String) {
            val intent = Intent(activity, IssueDetailActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
            intent.putExtra(EXTRA_ISSUE, issue)
            intent.putExtra(EXTRA_ACTION, action)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
