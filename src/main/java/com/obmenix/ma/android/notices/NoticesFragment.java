/*
 * Shows the signed-in user's notices in a pull-to-refresh list, or a sign-in and register prompt
 * otherwise. In onAttach the host activity is cast to OnObmeNixListener, and it then receives the
 * auth and navigation calls. Injection fills viewModelFactory in onCreate, and onStart wires the
 * NoticeViewModel's notices, network state and auth LiveData to the adapter and the view toggles.
 * The binding exists only between onCreateView and onDestroyView, so every view access must fall
 * inside that span. Notices are refreshed by a swipe, by the failure snackbar's action and on each
 * onResume.
 */
package com.obmenix.ma.android.notices;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.databinding.FragmentNoticesBinding;
import com.obmenix.ma.android.objects.apiv2.NetworkState;

import javax.inject.Inject;

/**
 * Fragment which shows the user's notices in a RecyclerView,
 * or a login prompt when the user is not authenticated.
 */
public class NoticesFragment extends BaseFrag {

    /**
     * Filled by the component injection in onCreate; it is package-private so the injector in this
     * package can assign it directly.
     */
    @SuppressWarnings("checkstyle:MemberName")
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Set in onAttach and cleared in onDetach, so it is only usable while the fragment is
     * attached.
     */
    private OnObmeNixListener obmeNixListener;
    private FragmentNoticesBinding binding;
    private NoticeViewModel noticeViewModel;
    private NoticeAdapter noticeAdapter;

    /**
     * @return new instance of {@link NoticesFragment}
     */
    public static NoticesFragment newInstance() {
        NoticesFragment noticesFragment = new NoticesFragment();

        Bundle args = new Bundle();
        noticesFragment.setArguments(args);

        return noticesFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injects viewModelFactory and the base-class fields; this must happen before onStart,
        // which reads the factory.
        application().getNetworkComponent()
            .noticeFragmentComponent()
            .inject(this);

        super.onCreate(savedInstanceState);

        // Created once per fragment instance, so it outlives view recreation and is handed to each
        // new RecyclerView in onViewCreated.
        noticeAdapter = new NoticeAdapter();

        // The listener is non-null here because onAttach, which sets it, runs before onCreate.
        obmeNixListener.disableUpAction();
        // Without this flag, onPrepareOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        super.onStart();

        // ViewModelProviders returns the same NoticeViewModel for this fragment on every call, so
        // repeated onStart calls keep one instance and its loaded data.
        noticeViewModel = ViewModelProviders
            .of(this, viewModelFactory)
            .get(NoticeViewModel.class);
        // onStart can run several times for one view, for example when returning from the
        // background, and the view lifecycle owner stays the same; removing old observers first
        // stops duplicates that would submit each list more than once.
        noticeViewModel.getNotices().removeObservers(getViewLifecycleOwner());
        noticeViewModel.getNotices()
            .observe(getViewLifecycleOwner(), noticeAdapter::submitList);
        noticeViewModel.getNetworkState().removeObservers(getViewLifecycleOwner());
        noticeViewModel.getNetworkState()
            .observe(getViewLifecycleOwner(), this::updateNetworkState);
        noticeViewModel.isUserAuthenticated().removeObservers(getViewLifecycleOwner());
        noticeViewModel.isUserAuthenticated()
            .observe(getViewLifecycleOwner(), this::updateLoginPromptVisibility);
        // Each auth button logs the attempt reason before handing the flow to the host activity.
        binding.noticesLogin.buttonSignIn.setOnClickListener(view -> {
            eventTracker.trackAuthenticationStart(EventTracker.AuthenticationAttemptReason.LOGIN);
            obmeNixListener.dispatchAuthButtonClicked();
        });
        binding.noticesLogin.buttonRegister.setOnClickListener(view -> {
            eventTracker.trackAuthenticationStart(EventTracker.AuthenticationAttemptReason.SIGNUP);
            obmeNixListener.startRegistration();
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Hides the current-location item of the shared menu while this screen is shown.
        menu.removeItem(R.id.menu_current_location);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lambda reads noticeViewModel only when a swipe happens, and by then onStart has set
        // it.
        binding.fragmentNoticesLoggedIn.fragmentNoticesLoadedItems
            .noticesRecyclerviewSwipeContainer
            .setOnRefreshListener(() -> noticeViewModel.refresh());
        RecyclerView noticesRecyclerview = binding.fragmentNoticesLoggedIn.fragmentNoticesLoadedItems.noticesRecyclerview;
        noticesRecyclerview.addItemDecoration(
            new DividerItemDecoration(noticesRecyclerview.getContext(),
                DividerItemDecoration.VERTICAL));
        noticesRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        noticesRecyclerview.setAdapter(noticeAdapter);
    }

    /**
     * Drives the spinner, the placeholder and the prompt from each NetworkState; the placeholder
     * is toggled first for every state, so only EMPTY shows it and any other state restores the
     * list, e.g. LOADING after EMPTY hides the placeholder and starts the spinner.
     */
    public void updateNetworkState(NetworkState networkState) {
        SwipeRefreshLayout swipeRefreshLayout = binding.fragmentNoticesLoggedIn.fragmentNoticesLoadedItems
            .noticesRecyclerviewSwipeContainer;
        updateEmptyNoticesVisibility(networkState == NetworkState.EMPTY);
        switch (networkState) {
            case SUCCESS:
                swipeRefreshLayout.setRefreshing(false);
                break;

            // The placeholder was already shown above, and the spinner is left as it was.
            case EMPTY:
                // do nothing
                break;

            case LOADING:
                swipeRefreshLayout.setRefreshing(true);
                break;
            case FAILED:
                swipeRefreshLayout.setRefreshing(false);
                // The indefinite snackbar stays until its action is pressed, and that action
                // retries through refresh.
                snackbarUtil.createSnackbar(R.string.notices_load_failed_message,
                    Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.dlg_warn_net_ok, view -> noticeViewModel.refresh())
                    .show();
                break;
            case NOT_AUTHENTICATED:
                swipeRefreshLayout.setRefreshing(false);
                // Switches to the sign-in prompt even if isUserAuthenticated has not yet reported
                // false.
                updateLoginPromptVisibility(false);
                break;
        }
    }

    /**
     * true shows the empty placeholder in place of the list and false the reverse, so exactly one
     * of the two is visible after the call.
     */
    private void updateEmptyNoticesVisibility(boolean showEmptyNoticeMessage) {
        View mainRecyclerViewHolder = binding.fragmentNoticesLoggedIn.fragmentNoticesLoadedItems.noticesLoadedItemsRoot;
        View placeholderViewHolder = binding.fragmentNoticesLoggedIn.fragmentNoticesEmpty.noticesEmptyListRoot;
        if (showEmptyNoticeMessage) {
            mainRecyclerViewHolder.setVisibility(View.GONE);
            placeholderViewHolder.setVisibility(View.VISIBLE);
        } else {
            mainRecyclerViewHolder.setVisibility(View.VISIBLE);
            placeholderViewHolder.setVisibility(View.GONE);
        }
    }

    /**
     * true shows the logged-in content and hides the sign-in prompt, and false does the opposite.
     */
    private void updateLoginPromptVisibility(boolean isLoggedIn) {
        View loggedOutView = binding.noticesLogin.noticesLoggedOutRoot;
        View loggedInView = binding.fragmentNoticesLoggedIn.noticesLoggedInRoot;
        if (isLoggedIn) {
            loggedOutView.setVisibility(View.GONE);
            loggedInView.setVisibility(View.VISIBLE);
        } else {
            loggedOutView.setVisibility(View.VISIBLE);
            loggedInView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        obmeNixListener.setDefaultStyle();
        // Reloads on every resume, so the notices are current after the user returns to the
        // screen.
        noticeViewModel.refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentNoticesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the old view hierarchy; any binding access after this
        // point throws NullPointerException.
        binding = null;
    }

    /* Listener */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnObmeNixListener, otherwise this cast throws
        // ClassCastException on attach.
        obmeNixListener = (OnObmeNixListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        obmeNixListener = null;
    }
}
