/*
 * Shows the logged-in user's issues in a paged list with pull-to-refresh, drives the presenter and
 * takes its results through UserIssuesView. onAttach injects the fields and binds the presenter.
 * onViewCreated sets up the list and the refresh layout, then loads the first page. page and
 * loadedAllIssues track paging, are saved in the bundle and are reset by a refresh. The adapter
 * shares issueList, so changing that list and notifying the adapter updates the screen. A
 * load-more appends a null footer item, which showMoreIssues removes.
 */
package com.obmenix.ma.android.userissues.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.obmenix.base.adapters.EndlessScrollListener;
import com.obmenix.base.analytics.HasAnalyticsName;
import com.obmenix.base.objects.Issue;
import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.objects.StatusMap;
import com.obmenix.base.views.DividerItemDecoration;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.adapters.UserIssuesAdapter;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.dagger.myreports.UserIssuesFragmentModule;
import com.obmenix.ma.android.databinding.FragmentListBinding;
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserIssuesFrag extends BaseFrag implements UserIssuesAdapter.OnIssueItemClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    EndlessScrollListener.OnLoadMoreListener,
    UserIssuesView, HasAnalyticsName {

  /**
   * Bundle keys under which page and loadedAllIssues survive recreation of the fragment.
   */
  private static final String STATE_PAGE = ":State:Page:Integer";
  private static final String STATE_LOADED_ALL_ISSUES =
      ":State:LoadedAllIssues:Boolean";
  private static final int FIRST_PAGE = 1;
  /**
   * Handed to the adapter once, so its contents are replaced in place and the list is never
   * reassigned.
   */
  private final List<Issue> issueList = new ArrayList<>();
  @Inject
  StatusMap statusMap;
  @Inject
  StatusColor statusColor;
  @Inject
  UserIssuesPresenter presenter;
  private FragmentListBinding binding;
  private UserIssuesAdapter adapter;
  /**
   * Last page requested, counting from 1; onLoadMore increments it before each request.
   */
  private int page = FIRST_PAGE;
  /**
   * Set once a load-more returns an empty page; after that, onLoadMore sends no more requests.
   */
  private boolean loadedAllIssues = false;

  public static UserIssuesFrag newInstance() {
    return new UserIssuesFrag();
  }

  @Override
  public void onAttach(final Context context) {
    // The presenter field is null until this injection runs, so it must come before
    // presenter.setView.
    application().getNetworkComponent()
        .plus(new UserIssuesFragmentModule())
        .inject(this);
    super.onAttach(context);
    presenter.setView(this);
  }

  @Override public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      // Restoring the counters lets later load-more requests continue from the saved page instead
      // of starting again at 2.
      restoreState(savedInstanceState);
    }
  }

  @Override
  public void onViewCreated(final View view, final @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupRecyclerView();
    setupRefreshLayout();
    // A fresh screen (no saved state) forces a refetch that clears the cache; a recreated screen
    // passes false, so cached results can be reused.
    presenter.loadIssues(savedInstanceState == null);
  }

  private void restoreState(final Bundle savedInstanceState) {
    page = savedInstanceState.getInt(STATE_PAGE);
    loadedAllIssues = savedInstanceState.getBoolean(STATE_LOADED_ALL_ISSUES);
  }

  private void setupRefreshLayout() {
    binding.myListSwipeRefresh.setColorSchemeResources(R.color.scf_blue3, R.color.scf_logo_blue_lighten_20);
    binding.myListSwipeRefresh.setOnRefreshListener(this);
  }

  @Nullable
  @Override public View onCreateView(final LayoutInflater inflater, final @Nullable ViewGroup container,
                                     final @Nullable Bundle savedInstanceState) {
    binding = FragmentListBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }

  @Override
  public void onStop() {
    super.onStop();
    presenter.stop();
  }

  @Override
  public void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt(STATE_PAGE, page);
    outState.putBoolean(STATE_LOADED_ALL_ISSUES, loadedAllIssues);
  }

  private void setupRecyclerView() {
    final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    binding.list.setLayoutManager(layoutManager);
    binding.list.addItemDecoration(
        new DividerItemDecoration(getContext(), R.drawable.gray_list_divider, true, false));
    binding.list.setHasFixedSize(true);

    // The fragment serves both as the item-click listener and as the load-more listener.
    adapter = new UserIssuesAdapter(issueList, statusMap, statusColor, this, this);
    binding.list.setAdapter(adapter);
  }

  private void showIssueListEmptyState() {
    binding.list.setVisibility(View.GONE);
    binding.noContentView.setVisibility(View.VISIBLE);
    binding.noContentView.setText(R.string.my_report_list_no_content);
  }

  @Override
  public void onIssueItemClicked(final Issue issue) {
    IssueDetailActivity.startActivity(requireContext(), issue);
  }

  @Override
  public void onRefresh() {
    binding.noContentView.setVisibility(View.GONE);
    binding.list.setVisibility(View.VISIBLE);
    // Paging starts over. For example, after scrolling to page 3, a refresh asks for page 1 again
    // and allows load-more once more.
    page = 1;
    loadedAllIssues = false;
    presenter.loadIssues(true);
  }

  @Override
  public void onLoadMore() {
    if (!loadedAllIssues) {
      // Incrementing first means the first load-more after the initial page asks for page 2.
      page++;
      // null item acts as the loading footer until the next page arrives
      adapter.addItem(null);
      presenter.loadMoreIssues(page);
    }
  }

  protected void showProgressBar() {
    // The full progress bar appears only for the first page and only when the swipe spinner is not
    // already running; on later pages the null footer row is the loading indicator.
    if (!binding.myListSwipeRefresh.isRefreshing() && page == FIRST_PAGE) {
      binding.progressbar.progressbar.setVisibility(View.VISIBLE);
    }
  }

  protected void hideProgressBar() {
    binding.progressbar.progressbar.setVisibility(View.GONE);
    // Clears both indicators, whichever of them was showing.
    binding.myListSwipeRefresh.setRefreshing(false);
  }

  @Override
  public void showIssues(final List<Issue> issues) {
    adapter.setLoaded();
    // Replaces the whole list; this is used for first-page and refresh results.
    issueList.clear();
    issueList.addAll(issues);
    adapter.notifyDataSetChanged();

    if (issueList.isEmpty()) {
      showIssueListEmptyState();
    } else {
      showList();
    }
  }

  @Override
  public void showMoreIssues(final List<Issue> issues) {
    adapter.setLoaded();
    // Removes the last position, where onLoadMore placed the null footer, before any new issues
    // are appended.
    adapter.removeItem(issueList.size() - 1);
    if (!issues.isEmpty()) {
      issueList.addAll(issues);
      adapter.notifyDataSetChanged();
    } else {
      // An empty page marks the end of the data.
      loadedAllIssues = true;
    }
    if (issueList.isEmpty()) {
      showIssueListEmptyState();
    } else {
      showList();
    }
  }

  @Override
  public void showProgress() {
    showProgressBar();
  }

  @Override
  public void hideProgress() {
    hideProgressBar();
  }

  @Override
  public void showError(final String message) {
    // Both the list and the empty text are hidden, so the retry snackbar is the only feedback.
    binding.list.setVisibility(View.GONE);
    binding.noContentView.setVisibility(View.GONE);
    hideProgressBar();
    retrySnackbar();
  }

  public void showList() {
    binding.list.setVisibility(View.VISIBLE);
    binding.noContentView.setVisibility(View.GONE);
    hideProgressBar();
  }

  private void retrySnackbar() {
    // The snackbar stays until the user acts on it; retry goes through onRefresh, so paging is
    // reset and a refetch is forced.
    snackbarUtil.createSnackbar(getString(R.string.err_cant_load_list), Snackbar.LENGTH_INDEFINITE)
        .setAction(R.string.err_retry_btn_text, view -> onRefresh())
        .show();
  }

  @Override
  public String getCanonicalStringName() {
    // A fixed name for analytics that does not depend on the class name.
    return "UserIssuesView";
  }
}
