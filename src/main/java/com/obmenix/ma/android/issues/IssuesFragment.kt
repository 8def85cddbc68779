/*
 * Runs the issues screen: a two-tab pager (map and feed) and an empty-state panel shown when the
 * current place is unknown. While started, it observes FeedViewModel's issue-list state, busy
 * count and one-shot UI events. State becomes view visibility, and events become navigation, share
 * sheets or snackbars. Results from launched screens are stored in onActivityResult and replayed
 * in onResume, where filter or detail results send refresh actions back to the view model. The
 * filter state picks which of two menu items is visible, and the menu is invalidated only when
 * that state changes.
 */
package com.obmenix.ma.android.issues

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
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
import com.google.android.material.snackbar.Snackbar
import com.obmenix.base.actions.feed.DisplayShareSheet
import com.obmenix.base.actions.feed.IssueCommentClicked
import com.obmenix.base.actions.feed.IssueDetailReturned
import com.obmenix.base.actions.feed.RefreshIssues
import com.obmenix.base.actions.feed.ShowCrm
import com.obmenix.base.actions.feed.ShowIssueDetail
import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.analytics.HasAnalyticsName
import com.obmenix.base.config.UrlConfig
import com.obmenix.base.issues.FeedFrag
import com.obmenix.base.issues.FeedViewModel
import com.obmenix.base.issues.IssueListMachine.IssueListState
import com.obmenix.base.issues.IssuesMapFrag
import com.obmenix.base.issues.filter.FilterIssuesActivity
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.login.LoginActivity
import com.obmenix.base.membership.MembershipActivity
import com.obmenix.base.objects.Issue
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.service.AppBuild
import com.obmenix.base.util.Either
import com.obmenix.base.util.makeGoneUnless
import com.obmenix.ma.android.R
import com.obmenix.ma.android.ObmenixActivity
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.IssueDetail.ShowFacebookShareFailure
import com.obmenix.ma.android.actions.IssueDetail.ShowFacebookShareSuccess
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PromptLogin
import com.obmenix.ma.android.actions.ShowMembershipPicker
import com.obmenix.ma.android.actions.UIAction
import com.obmenix.ma.android.base.BaseFrag
import com.obmenix.ma.android.constants.RequestCodes
import com.obmenix.ma.android.dagger.issues.newfeed.IssuesFragModule
import com.obmenix.ma.android.data.activity.ShareIntentService
import com.obmenix.ma.android.databinding.FragmentIssuesBinding
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity
import com.obmenix.ma.android.providers.OptionsProvider
import com.obmenix.ma.android.report.ActivityResult
import com.obmenix.ma.android.social.ShareBottomSheetDialog
import com.squareup.otto.Bus
import javax.inject.Inject
import javax.inject.Named

class IssuesFragment : BaseFrag(), HasAnalyticsName, ShareBottomSheetDialog.ActionsListener {

    private var _binding: FragmentIssuesBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView assigns _binding.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var placeProvider: PlaceProvider

    @Inject
    lateinit var optionsProvider: OptionsProvider

    @Inject
    lateinit var bus: Bus

    @Inject
    lateinit var authManager: AuthManagerHelper

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onStart, so any use before the first onStart throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var feedViewModel: FeedViewModel

    @Inject
    lateinit var appBuild: AppBuild

    @Inject
    lateinit var shareIntentService: ShareIntentService

    @Inject
    lateinit var crmNavigator: CrmNavigator

    /**
     * Holds a result from onActivityResult until the next onResume, so it is handled after onStart
     * has created feedViewModel.
     */
    private var activityResult: ActivityResult? = null

    /**
     * Recreated on every onStart; the Facebook share callbacks registered in onFacebookShare
     * attach to whichever instance is current.
     */
    private lateinit var facebookCallbackManager: CallbackManager

    @Inject
    @Named("application_preference")
    lateinit var applicationPreference: SharedPreferences

    private var issuesOnFragmentInteractionListener: OnFragmentInteractionListener? = null

    /**
     * Filter state last applied to the menu; it starts true, so the inactive filter item shows
     * until the view model reports a non-default filter.
     */
    private var isDefaultFilterState = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement OnFragmentInteractionListener; any other non-null
        // context makes this cast throw ClassCastException.
        issuesOnFragmentInteractionListener = context as OnFragmentInteractionListener?
    }

    companion object {

        fun newInstance(): IssuesFragment {
            return IssuesFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills every @Inject field, so it must run before onStart and the later callbacks read
        // them.
        application().networkComponent.issuesFragmentComponent(
            IssuesFragModule(this)
        ).inject(this)

        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are never called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentIssuesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so the bus reaches this fragment only while it is
        // started.
        bus.register(this)
        facebookCallbackManager = CallbackManager.Factory.create()

        // Scoped to this fragment, so each later onStart gets back the same view model instance.
        feedViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(FeedViewModel::class.java)

        // Observers are added on each start and removed in onStop, so a restart does not stack
        // duplicate observers.
        feedViewModel.issueListLiveData.observe(
            viewLifecycleOwner,
            Observer<IssueListState> { state ->
                state ?: return@Observer
                with(binding) {
                    // The notice shows only for a known place whose load has finished with no
                    // issues; an unknown place or a load in progress hides it.
                    rowNotice.noticePanel.makeGoneUnless(
                        !state.currentPlaceUnknown && !state.isLoading && state.issueList.isEmpty()
                    )
                    // Login and sign-up prompts are visible only to logged-out users, overriding
                    // the initial choice made in setupViews.
                    placeEmptyState.emptyStateLogin.makeGoneUnless(!state.isLoggedIn)
                    placeEmptyState.emptyStateSignUp.makeGoneUnless(!state.isLoggedIn)
                    placeEmptyState.placeEmptyStateContainer.makeGoneUnless(state.currentPlaceUnknown)
                    issueFragment.makeGoneUnless(!state.currentPlaceUnknown)
                    // Compares with the cached flag so the menu is rebuilt only when the filter
                    // state flips, not on every emission.
                    if (state.isDefaultFilter != isDefaultFilterState) {
                        isDefaultFilterState = state.isDefaultFilter
                        requireActivity().invalidateOptionsMenu()
                    }
                }
            }
        )

        feedViewModel.busyStateLiveData.observe(
            viewLifecycleOwner,
            Observer<Int> { busyState ->
                busyState ?: return@Observer

                // The spinner is visible while the busy count is positive; zero or a negative
                // value hides it.
                binding.progressBar.makeGoneUnless(busyState > 0)
            }
        )

        feedViewModel.uiEvents.observe(
            viewLifecycleOwner,
            Observer<UIAction> { event ->
                event ?: return@Observer
                handle(event)
            }
        )

        // Each call-to-action goes through the host listener; checkNotNull throws if onAttach has
        // not set it.
        with(binding.placeEmptyState) {
            emptyStateCity.setOnClickListener {
                checkNotNull(issuesOnFragmentInteractionListener)
                    .showSearchPlaceActivity()
            }

            emptyStateReport.setOnClickListener {
                checkNotNull(issuesOnFragmentInteractionListener)
                    .showReportTab()
            }

            emptyStateSignUp.setOnClickListener {
                checkNotNull(issuesOnFragmentInteractionListener)
                    .startRegistration()
            }

            emptyStateLogin.setOnClickListener {
                checkNotNull(issuesOnFragmentInteractionListener)
                    .showProfileTab()
            }
        }
    }

    private fun handle(event: UIAction) {
        // Maps each UI event to a screen or dialog; for ShowIssueDetail, both sides of the Either
        // open the detail screen, each with the payload that side holds.
        when (event) {
            is PromptLogin ->
                LoginActivity.startActivity(this, 1905)
            is ShowMembershipPicker ->
                MembershipActivity.startActivity(requireActivity(), 1907)
            is ShowCrm ->
                crmNavigator.linkToCrm(event.url, event.issueId.toString())
            is DisplayShareSheet ->
                displayShareSheet(event.issue)
            is ShowIssueDetail ->
                when (val issueEither = event.issueEither) {
                    is Either.Value -> IssueDetailActivity
                        .startActivityForResult(this, issueEither.right)
                    is Either.Error -> IssueDetailActivity
                        .startActivityForResult(this, issueEither.left)
                }
            is IssueCommentClicked ->
                IssueDetailActivity
                    .startActivityForResultAndShowComment(this, event.issue)
            is ErrorDetails ->
                handleSnackBarMessage(event.message)
        }
    }

    override fun onStop() {
        super.onStop()
        bus.unregister(this)
        // Removes by owner, which also drops observers added by other code with the same view
        // lifecycle owner.
        feedViewModel.issueListLiveData.removeObservers(viewLifecycleOwner)
        feedViewModel.busyStateLiveData.removeObservers(viewLifecycleOwner)
        feedViewModel.uiEvents.removeObservers(viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the base class listener, not issuesOnFragmentInteractionListener.
        checkNotNull(onFragmentInteractionListener)
            .enableUpAction()
        tabSetup()
        setupViews()

    }

    private fun displayShareSheet(issue: Issue) {
        // The cast throws if the host activity is missing or is not an ObmenixActivity.
        ShareBottomSheetDialog(
            getActivity() as ObmenixActivity,
            issue,
            shareIntentService,
            this,
            eventTracker,
            EventTracker.ShareIssuePromptReason.FEED
        ).apply {
            initView()
            show()
        }
    }

    private fun handleSnackBarMessage(message: Message) {
        // Indexed by the ordinal of the message length
        val duration = intArrayOf(Snackbar.LENGTH_SHORT, Snackbar.LENGTH_LONG, Snackbar.LENGTH_INDEFINITE)[message.length.ordinal]
        var snackbar = snackbarUtil.createSnackbar(message.toString(resources), duration)
        // A snackbar with an action is forced to stay until dismissed, replacing the duration
        // picked above; tapping dispatches message.action when one is present.
        message.actionId?.let { actionId ->
            snackbar.setDuration(Snackbar.LENGTH_INDEFINITE)
            // Reassigned with the Snackbar that setAction returns.
            snackbar = snackbar.setAction(actionId) {
                message.action?.let {
                    feedViewModel.dispatch(it)
                }
            }
        }
        snackbar.show()
    }

    override fun onFacebookShare(issue: Issue) {
        // Success and error are reported to the view model and cancel is ignored; an error with no
        // message is sent as an empty string.
        ShareDialog(this)
            .apply {
                registerCallback(
                    facebookCallbackManager,
                    object : FacebookCallback<Sharer.Result> {
                        override fun onSuccess(result: Sharer.Result) {
                            feedViewModel.dispatch(ShowFacebookShareSuccess)
                        }

                        override fun onCancel() {}

                        override fun onError(error: FacebookException) {
                            feedViewModel.dispatch(ShowFacebookShareFailure(error.message ?: ""))
                        }
                    }
                )
            }
            .show(
                ShareLinkContent.Builder()
                    .setQuote(issue.description)
                    .setShareHashtag(buildHashtag())
                    .setContentUrl(Uri.parse(UrlConfig.getIssueShareUrl(appBuild, issue.id)))
                    .build()
            )
    }

    private fun buildHashtag(): ShareHashtag {
        return ShareHashtag.Builder()
            .setHashtag("#ObmeNix")
            .build()
    }

    override fun onResume() {
        super.onResume()

        // Replays the stored result once, then clears it so a later resume does not handle it
        // again.
        activityResult?.let {
            handleActivityResult(it.requestCode, it.resultCode, it.data)
            activityResult = null
        }

        checkNotNull(issuesOnFragmentInteractionListener)
            .setDefaultStyle()

        // Applies the same place rule the state observer uses, read directly from placeProvider,
        // so visibility is right on resume before the next state emission.
        updatePlaceViewState()
    }

    private fun updatePlaceViewState() {
        with(binding) {
            if (placeProvider.getPlace().isUnknown) {
                placeEmptyState.placeEmptyStateContainer.visibility = View.VISIBLE
                issueFragment.visibility = View.GONE
            } else {
                issueFragment.visibility = View.VISIBLE
                placeEmptyState.placeEmptyStateContainer.visibility = View.GONE
            }
        }
    }

    private fun setupViews() {
        with(binding.placeEmptyState) {

            emptyStateCityText.setText(R.string.issue_call_to_action)

            backgroundContainer.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.emptyissuesbackground)

            // Sets the initial prompt visibility from authentication; the state observer updates
            // it afterwards.
            if (authManager.isAuthenticated()) {
                emptyStateLogin.visibility = View.GONE
                emptyStateSignUp.visibility = View.GONE
            } else {
                emptyStateLogin.visibility = View.VISIBLE
                emptyStateSignUp.visibility = View.VISIBLE
            }
        }
    }

    private fun tabSetup() {
        // Uses childFragmentManager because the map and feed pages are nested inside this
        // fragment.
        val adapter = IssuesPagerAdapter(
            requireContext(),
            childFragmentManager
        )
        with(binding) {
            tabLayout.setupWithViewPager(viewPager)
            viewPager.adapter = adapter
            // Runs after the adapter is set so tabCount reflects its pages; each tab's default
            // view is replaced with an icon-and-title view.
            for (i in 0 until tabLayout.tabCount) {
                tabLayout.getTabAt(i)!!.customView = adapter.getTabView(i)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Both menus are always inflated; onPrepareOptionsMenu hides whichever does not match the
        // filter state.
        inflater.inflate(R.menu.menu_filter_inactive, menu)
        inflater.inflate(R.menu.menu_filter_active, menu)
    }

    override fun onPause() {
        super.onPause()
        checkNotNull(issuesOnFragmentInteractionListener)
            .showActionBar()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val inactive = menu.findItem(R.id.menu_filter_inactive)
        val active = menu.findItem(R.id.menu_filter_active)

        // Safe calls skip an item that is missing from the menu.
        inactive?.isVisible = isDefaultFilterState
        active?.isVisible = !isDefaultFilterState
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Either filter icon opens the filter screen; its result returns through
            // onActivityResult under FILTER_ISSUES_REQUEST.
            R.id.menu_filter_active,
            R.id.menu_filter_inactive ->
                startActivityForResult(
                    FilterIssuesActivity.startIntent(context!!),
                    FilterIssuesActivity.FILTER_ISSUES_REQUEST
                )
        }
        return super.onOptionsItemSelected(item)
    }

    class IssuesPagerAdapter(
        private val context: Context,
        fm: FragmentManager
    ) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private val tabTitles: Array<String>
        private val iconResId: IntArray
        override fun getCount(): Int {
            return COUNT
        }

        /**
         * Position 0 is the map and position 1 is the feed; any other position also yields a feed,
         * though getCount returns 2.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> IssuesMapFrag.newInstance()
                1 -> FeedFrag.newInstance()
                else -> FeedFrag.newInstance()
            }
        }

        /**
         * Inflated with no parent because the tab layout attaches it; position indexes both
         * tabTitles and iconResId, so the string array needs at least COUNT entries.
         */
        fun getTabView(position: Int): View {
            val view = LayoutInflater.from(context).inflate(R.layout.issues_tab_item, null)
            val imageView = view.findViewById<ImageView>(R.id.tab_icon)
            val textView = view.findViewById<TextView>(R.id.tab_title)
            imageView.setImageResource(iconResId[position])
            textView.setText(tabTitles[position])

            return view
        }

        companion object {
            private const val COUNT = 2
        }

        init {
            // Titles come from the resource array and icons are listed in tab order: place icon
            // for the map, list icon for the feed.
            tabTitles = context.resources.getStringArray(R.array.issues_tabs)
            iconResId =
                intArrayOf(R.drawable.ic_place, R.drawable.ic_nearby_list)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only records the result; handling waits for onResume.
        activityResult = ActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Acts only on RESULT_OK: a finished filter refreshes the list, and a returning detail screen
     * dispatches IssueDetailReturned. Other request codes, including those used in handle, have no
     * effect.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Filter screen
            FilterIssuesActivity.FILTER_ISSUES_REQUEST -> {
                if (resultCode == Activity.RESULT_OK) feedViewModel.dispatch(RefreshIssues)
            }
            // Issue detail screen
            RequestCodes.REQUEST_ISSUE_DETAIL_WITH_REFRESH -> {
                if (resultCode == Activity.RESULT_OK) {
                    feedViewModel.dispatch(IssueDetailReturned)
                }
            }
        }
    }

    /**
     * Contract the host activity must implement; onAttach casts the context to it, and the
     * empty-state buttons, onResume and onPause call through it.
     */
    interface OnFragmentInteractionListener :
        BaseFrag.OnObmeNixListener {

        override fun enableUpAction()

        fun showReportTab()

        fun showSearchPlaceActivity()

        fun showProfileTab()
    }

    override fun getCanonicalStringName(): String {
        return ""
    }
}
