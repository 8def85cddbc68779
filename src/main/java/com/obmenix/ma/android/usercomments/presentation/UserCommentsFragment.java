/*
 * Shows a paged, pull-to-refresh list of comments and acts as the view that an injected presenter
 * drives. onAttach injects the dependencies, and onViewCreated builds the list and asks the
 * presenter for the first batch. The presenter answers through showComments, showMoreComments or
 * showError. Paging state (page, loadedAllComments) is kept in fields that survive recreation
 * through the saved bundle. The comment list is shared with the adapter, so every change to it is
 * followed by an adapter notify call.
 */
package com.obmenix.ma.android.usercomments.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.obmenix.base.adapters.EndlessScrollListener;
import com.obmenix.base.analytics.HasAnalyticsName;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.objects.CommentV2;
import com.obmenix.base.views.DividerItemDecoration;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.adapters.MyCommentsAdapter;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.constants.RequestCodes;
import com.obmenix.ma.android.dagger.usercomments.UserCommentsFragmentModule;
import com.obmenix.ma.android.databinding.FragmentListBinding;
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity;
import com.obmenix.ma.android.util.IssueUri;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class UserCommentsFragment extends BaseFrag
        implements MyCommentsAdapter.OnCommentItemClickListener,
                   SwipeRefreshLayout.OnRefreshListener,
                   EndlessScrollListener.OnLoadMoreListener,
                   UserCommentsView,
                   HasAnalyticsName {

    /**
     * Bundle keys for the paging state written in onSaveInstanceState and read back in
     * restoreState.
     */
    private static final String STATE_PAGE = ":State:Page:Integer";
    private static final String STATE_LOADED_ALL_COMMENTS = ":State:LoadedAllComments:Boolean";

    /**
     * The adapter is built over this same list instance, so rows change only through edits here
     * plus the matching notify call.
     */
    private final ArrayList<CommentV2> commentList = new ArrayList<>();
    private FragmentListBinding binding;
    private MyCommentsAdapter adapter;
    /**
     * Page 1 means the first batch; showProgressBar shows the full-screen spinner only for that
     * page.
     */
    private int page = 1;
    /**
     * Set once a "more" request returns an empty list; while true, onLoadMore does nothing.
     */
    private boolean loadedAllComments = false;

    @Inject Retrofit retrofit;
    @Inject SCFServiceV2 scfServiceV2;
    @Inject UserCommentsPresenter userCommentsPresenter;

    public static UserCommentsFragment newInstance() {
        return new UserCommentsFragment();
    }

    @Override public void onAttach(@NonNull final Context context) {
        // Dependencies, including the presenter, are injected before super.onAttach, so they are
        // set before any later lifecycle step uses them.
        application().getNetworkComponent()
                .plus(new UserCommentsFragmentModule(this))
                .inject(this);

        super.onAttach(context);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh start has no bundle and keeps the defaults of page 1 with paging enabled.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
    }

    @NonNull @Override public View onCreateView(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {

        binding = FragmentListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // The binding is only valid between onCreateView and onDestroyView; every method that
        // touches views relies on being called inside that window.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        setupRefreshLayout();

        // Passes true on a fresh start and false after recreation; the flag is handed unchanged to
        // the interactor.
        userCommentsPresenter.loadComments(savedInstanceState == null);
    }

    private void restoreState(Bundle savedState) {
        page = savedState.getInt(STATE_PAGE);
        loadedAllComments = savedState.getBoolean(STATE_LOADED_ALL_COMMENTS);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_PAGE, page);
        outState.putBoolean(STATE_LOADED_ALL_COMMENTS, loadedAllComments);
    }

    @Override
    public void onStop() {
        super.onStop();
        userCommentsPresenter.stop();
    }

    private void setupRefreshLayout() {
        binding.myListSwipeRefresh.setColorSchemeResources(
                R.color.scf_blue3,
                R.color.scf_logo_blue_lighten_20
        );
        binding.myListSwipeRefresh.setOnRefreshListener(this);
    }

    private void setupRecyclerView() {
        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.list.setLayoutManager(layoutManager);
        binding.list.addItemDecoration(new DividerItemDecoration(
                getContext(), R.drawable.gray_list_divider, true, false));
        // Item changes are not expected to resize the list itself, which lets RecyclerView skip
        // re-measuring it on inserts.
        binding.list.setHasFixedSize(true);
        adapter = new MyCommentsAdapter(commentList, this, this);
        binding.list.setAdapter(adapter);
    }

    /**
     * Converts the comment's issue URL to an id and opens the issue detail for a result under
     * REQUEST_ISSUE_DETAIL.
     */
    @Override public void onMyCommentItemClick(final CommentV2 response) {
        IssueDetailActivity.startActivityForResult(this,
                                                   new IssueUri().getId(response.getIssueUrl()),
                                                   RequestCodes.REQUEST_ISSUE_DETAIL
        );
    }

    /**
     * Also run by the retry snackbar, so a retry always restarts from page 1 with paging
     * re-enabled.
     */
    @Override public void onRefresh() {
        binding.noContentView.setVisibility(View.GONE);
        binding.list.setVisibility(View.VISIBLE);
        page = 1;
        loadedAllComments = false;

        userCommentsPresenter.loadComments(true);
    }

    @Override public void onLoadMore() {
        // For example, with page 2 this makes page 3, appends a null placeholder row and requests
        // page 3; showMoreComments later removes that placeholder.
        if (!loadedAllComments) {
            page++;
            adapter.addItem(null);
            userCommentsPresenter.loadMoreComments(page);
        }
    }

    protected void showProgressBar() {
        // Skipped during a pull-to-refresh, where the swipe indicator already shows progress, and
        // for later pages, where the placeholder row stands in.
        if (!binding.myListSwipeRefresh.isRefreshing() && page == 1) {
            binding.progressbar.progressbar.setVisibility(View.VISIBLE);
        }
    }

    protected void hideProgressBar() {
        // Clears both indicators, whichever of them was shown.
        binding.progressbar.progressbar.setVisibility(View.GONE);
        binding.myListSwipeRefresh.setRefreshing(false);
    }

    @Override public void showProgress() {
        showProgressBar();
    }

    @Override public void hideProgress() {
        hideProgressBar();
    }

    @Override public void showComments(List<CommentV2> response) {
        onGetCommentsSuccess(response, false);
    }

    @Override public void showMoreComments(List<CommentV2> response) {
        // Drops the null placeholder row that onLoadMore appended, which assumes it is still the
        // last item.
        adapter.removeItem(adapter.getItemCount() - 1);
        onGetCommentsSuccess(response, true);
    }

    @Override public void showError(String message) {
        // Hides both the list and the empty text, so only the retry snackbar remains.
        binding.list.setVisibility(View.GONE);
        binding.noContentView.setVisibility(View.GONE);
        hideProgressBar();
        retrySnackbar();
    }

    private void retrySnackbar() {
        // The snackbar stays until dismissed or until Retry is tapped, which calls onRefresh.
        snackbarUtil.createSnackbar(R.string.err_cant_load_comments, BaseTransientBottomBar.LENGTH_INDEFINITE)
                .setAction(R.string.err_retry_btn_text, view -> onRefresh())
                .show();
    }

    public void showList() {
        binding.list.setVisibility(View.VISIBLE);
        binding.noContentView.setVisibility(View.GONE);
        hideProgressBar();
    }

    /**
     * A first batch (more false) clears the list before adding. An empty "more" batch marks paging
     * as finished. Example: with 20 rows and a more batch of 10, rows are inserted at positions 20
     * to 29.
     */
    private void onGetCommentsSuccess(final List<CommentV2> comments, boolean more) {
        if (!more) {
            commentList.clear();
            adapter.notifyDataSetChanged();
        } else if (comments.isEmpty()) {
            loadedAllComments = true;
        }

        if (!comments.isEmpty()) {
            int startPosition = commentList.size();
            commentList.addAll(comments);
            adapter.notifyItemRangeInserted(startPosition, comments.size());
        }

        // The empty text shows only when nothing is loaded at all, for instance when a first batch
        // comes back empty.
        if (commentList.isEmpty()) {
            onNoContent();
        } else {
            showList();
        }
    }

    private void onNoContent() {
        binding.noContentView.setVisibility(View.VISIBLE);
        binding.noContentView.setText(R.string.my_comment_list_no_content);
        hideProgressBar();
    }

    /**
     * Fixed name that this screen reports to analytics.
     */
    @Override public String getCanonicalStringName() {
        return "UserCommentView";
    }
}
