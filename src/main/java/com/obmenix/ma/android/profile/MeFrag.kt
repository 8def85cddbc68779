/*
 * Shows either the signed-in user's profile or a logged-out sign-in panel, driven by a
 * ProfileViewModel shared with the host activity. Dependencies are injected in onAttach, and the
 * view binding exists only between onCreateView and onDestroyView. onStart gets the view model,
 * re-registers observers for profile state and UI events, wires the click listeners and asks for a
 * profile refresh. Each state update renders either the user header, with a two-tab stats pager,
 * or the sign-in panel. A manage-account click goes to the view model and comes back as an event
 * that opens a web view with the auth token.
 */
package com.obmenix.ma.android.profile

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.analytics.HasAnalyticsName
import com.obmenix.base.config.BuildInfo
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.objects.User
import org.apache.commons.lang3.StringUtils
import com.obmenix.base.util.makeGoneUnless
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.UIAction
import com.obmenix.ma.android.base.BaseFrag
import com.obmenix.ma.android.dagger.profile.ProfileFragmentModule
import com.obmenix.ma.android.databinding.FragMeBinding
import com.obmenix.ma.android.profile.ProfileMachine.UserProfileState
import com.obmenix.ma.android.usercomments.presentation.UserCommentsFragment
import com.obmenix.ma.android.userissues.presentation.UserIssuesFrag
import com.obmenix.ma.android.util.VU
import com.squareup.otto.Bus
import com.squareup.picasso.Picasso
import javax.inject.Inject
import javax.inject.Named

class MeFrag : BaseFrag(), HasAnalyticsName {
    private var _binding: FragMeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only code that runs while the
     * view exists may use it.
     */
    private val binding get() = _binding!!
    /**
     * Built on the first profile render and cleared in onDestroyView, so each new view gets its
     * own adapter and pager setup.
     */
    private var statsPagerAdapter: StatsFragmentPagerAdapter? = null

    @Inject
    @field:Named("application_preference")
    lateinit var applicationPreference: SharedPreferences

    @Inject
    lateinit var authManager: AuthManagerHelper

    @Inject
    lateinit var buildInfo: BuildInfo

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var bus: Bus

    /**
     * Set from the host context in onAttach; a host that does not implement the interface makes
     * the cast throw ClassCastException.
     */
    lateinit var onProfileFragmentInteractionListener: OnFragmentInteractionListener
    private lateinit var profileViewModel: ProfileViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)

        onProfileFragmentInteractionListener = context as OnFragmentInteractionListener

        // Injection runs in onAttach, before onCreate, so the injected fields are set before any
        // later callback reads them.
        application()
            .networkComponent
            .plus(ProfileFragmentModule())
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragMeBinding.inflate(inflater, container, false);
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Options menu handling is turned on in onCreate; this removes the current-location item
        // from whatever menu the host has built.
        menu.removeItem(R.id.menu_current_location)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onProfileFragmentInteractionListener.disableUpAction()
    }

    override fun onResume() {
        super.onResume()
        onProfileFragmentInteractionListener.setDefaultStyle()
        // Paired with the unsubscribe in onPause, so the fragment listens on the bus only while it
        // is resumed.
        subscribeToEventBus()
    }

    override fun onPause() {
        super.onPause()
        unSubscribeFromEventBus()
    }

    override fun onStart() {
        super.onStart()

        // Uses the activity as the scope, so the fragment shares one view model instance with the
        // activity and keeps it when its own view is recreated.
        profileViewModel = ViewModelProviders
            .of(requireActivity(), viewModelFactory)
            .get(ProfileViewModel::class.java)

        // onStart can run several times for the same view, for example after stop and start.
        // Removing the observers first keeps renderProfile and handle from being registered twice
        // and firing twice per update.
        profileViewModel.profileLiveData.removeObservers(viewLifecycleOwner)
        profileViewModel.uiEvents.removeObservers(viewLifecycleOwner)
        profileViewModel.profileLiveData.observe(viewLifecycleOwner, { state ->
            renderProfile(state)
        })

        profileViewModel
            .uiEvents
            .observe(viewLifecycleOwner, { event ->
                handle(event)
            })


        binding.profileView.buttonRegister.setOnClickListener {
            eventTracker.trackAuthenticationStart(EventTracker.AuthenticationAttemptReason.SIGNUP)
            onProfileFragmentInteractionListener.startRegistration()
        }

        binding.profileView.buttonSignIn.setOnClickListener {
            eventTracker.trackAuthenticationStart(EventTracker.AuthenticationAttemptReason.LOGIN)
            onProfileFragmentInteractionListener.dispatchAuthButtonClicked()
        }

        binding.currentMembershipContainer.setOnClickListener {
            onProfileFragmentInteractionListener.launchMembershipPicker()
        }

        binding.manageAccount.setOnClickListener {
            profileViewModel.dispatch(ManageAccountButtonClicked)
        }

        // Dispatched after the observers are attached, so the refreshed state reaches
        // renderProfile.
        profileViewModel.dispatch(RefreshUserProfile)
    }

    private fun handle(event: UIAction) {
        // Only LaunchManageAccount is acted on; any other UIAction passes through with no effect.
        when (event) {
            is LaunchManageAccount -> VU.openWebView(
                requireActivity(),
                getString(R.string.manage_account),
                event.url,
                authManager.provideToken()
            )
        }
    }

    private fun renderProfile(state: UserProfileState) {
        // A null user in the state counts as logged out and shows the sign-in panel instead of the
        // header.
        state.user?.let {
            showUserProfile(binding, it, state)

        } ?: run {
            showLoggedOutOnboardingScreen(binding)
        }
    }

    private fun showUserProfile(binding: FragMeBinding, user: User, state: UserProfileState) {
        binding.meHeader.isVisible = true
        binding.profileView.profileContainer.isVisible = false
        // The manage-account button shows only when the user has a non-blank edit-profile URL; a
        // null or whitespace-only URL hides it.
        binding.manageAccount.makeGoneUnless(!user.userLinks.editProfileUrl.isNullOrBlank())

        binding.meNameText.text = user.name
        binding.meUserEmail.text = user.email

        // The pager and tab layout are wired only on the first render for a view; later renders
        // just refresh the text, avatar and membership.
        if (statsPagerAdapter == null) {
            statsPagerAdapter = StatsFragmentPagerAdapter(appContext, childFragmentManager)
            binding.meStatsViewpager.adapter = statsPagerAdapter
            binding.meTabLayout.setupWithViewPager(binding.meStatsViewpager)
        }
        setUserAvatar(state.user, binding.meIconUser, R.drawable.ic_social_person)

        // With a membership selected, the organisation name is shown; otherwise the whole
        // membership group is hidden.
        if (state.membershipSelected) {
            binding.currentMembershipGroup.isVisible = true
            binding.currentMembership.text = state.orgName
        } else {
            binding.currentMembershipGroup.isVisible = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        statsPagerAdapter = null
    }

    private fun showLoggedOutOnboardingScreen(binding: FragMeBinding) {
        // The app title from buildInfo is formatted into the login_title string.
        binding.profileView.loginTitle.text = requireContext().getString(R.string.login_title, buildInfo.appTitle)
        binding.meHeader.isVisible = false
        binding.profileView.profileContainer.isVisible = true
    }

    interface OnFragmentInteractionListener : BaseFrag.OnObmeNixListener {
        fun launchMembershipPicker()

        override fun startRegistration()
    }

    /**
     * A null user leaves the image unchanged. With a non-null user, imageView must be non-null or
     * the !! throws. An empty URL sets the default drawable directly, and Picasso shows the same
     * drawable while loading and on error.
     */
    fun setUserAvatar(user: User?, imageView: ImageView?, defaultResId: Int) {
        if (user != null) {
            val imageUrl = user.avatarSquareImageUrl
            if (StringUtils.isNotEmpty(imageUrl)) {
                Picasso.with(imageView!!.context)
                    .load(imageUrl)
                    .placeholder(defaultResId)
                    .error(defaultResId)
                    .into(imageView)
            } else {
                imageView!!.setImageResource(defaultResId)
            }
        }
    }

    override fun getCanonicalStringName(): String {
        return "Profile"
    }

    private class StatsFragmentPagerAdapter(context: Context, fm: FragmentManager?) :
        FragmentPagerAdapter(fm!!) {
        /**
         * Titles are read by page position, so the array needs at least two entries to cover both
         * pages.
         */
        private val tabTitles = context.resources.getStringArray(R.array.me_stats_tabs)

        override fun getItem(position: Int): Fragment {
            // Any page other than 0 or 1 falls back to the issues list.
            when (position) {
                0 -> return UserIssuesFrag.newInstance()
                1 -> return UserCommentsFragment.newInstance()
                else ->
                    return UserIssuesFrag.newInstance()
            }
        }

        /**
         * Fixed at two pages: issues at position 0 and comments at position 1.
         */
        override fun getCount(): Int {
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles[position]
        }
    }

    companion object {
        fun newInstance(): MeFrag {
            return MeFrag()
        }
    }
}
