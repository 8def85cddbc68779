/*
 * Shows a pull-to-refresh, endlessly scrolling list of issues driven by a FeedViewModel shared
 * through the parent fragment. Injection happens in onCreate, the view binding exists from
 * onCreateView to onDestroyView, and onStart fetches the view model, observes its issue list and
 * busy state and wires refresh. Each list state reaches renderList, while refresh and load-more
 * gestures go back as RefreshIssues and ShowMoreIssues actions.
 */
package com.obmenix.base.issues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obmenix.base.R
import com.obmenix.base.actions.feed.RefreshIssues
import com.obmenix.base.actions.feed.ShowMoreIssues
import com.obmenix.base.adapters.EndlessScrollListener
import com.obmenix.base.databinding.FragFeedBinding
import com.obmenix.base.issues.dagger.IssuesFragmentProviderComponent
import com.obmenix.base.objects.PageParams
import com.obmenix.base.objects.StatusColor
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.base.util.StringRefResolver
import com.obmenix.base.views.DividerItemDecoration
import javax.inject.Inject

class FeedFrag : Fragment(), EndlessScrollListener.OnLoadMoreListener {
  private var _binding: FragFeedBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView.
   */
  private val binding get() = _binding!!

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  @Inject
  lateinit var resolver: StringRefResolver

  @Inject
  lateinit var snackbarUtil: SnackbarUtil

  @Inject
  lateinit var statusColor: StatusColor

  private lateinit var feedViewModel: FeedViewModel

  // Created on first use; each list view gets its layout manager and divider when first rendered.
  private val feedAdapter: FeedAdapter by lazy {
    // Reads feedViewModel, so it must not be touched before onStart assigns it; renderList only
    // runs from the observer set up there.
    FeedAdapter(this@FeedFrag, statusColor, feedViewModel, resolver)
  }

  companion object {
    @JvmStatic
    fun newInstance(): FeedFrag {
      val pageParams = PageParams()
      val bundle = Bundle()
      bundle.putParcelable("page_params", pageParams)
      return FeedFrag().apply { arguments = bundle }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The injection below casts the application context, so the application must implement
    // IssuesFragmentProviderComponent; it runs here so viewModelFactory is set before onStart
    // needs it.
    super.onCreate(savedInstanceState)
    (requireActivity().applicationContext as IssuesFragmentProviderComponent)
      .provideFeedFragComponent(requireActivity()).inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragFeedBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the binding so the fragment keeps no reference to the destroyed view.
    _binding = null
  }

  override fun onStart() {
    super.onStart()
    // Scoped to the parent fragment, so fragments under the same parent share this instance;
    // requireParentFragment throws if there is none.
    feedViewModel = ViewModelProvider(requireParentFragment(), viewModelFactory)
      .get(FeedViewModel::class.java)
    // onStart can run several times for one view, so old observers are removed first to keep a
    // single subscription.
    feedViewModel.issueListLiveData.removeObservers(viewLifecycleOwner)
    feedViewModel.issueListLiveData.observe(viewLifecycleOwner,
      Observer { state ->
        state?.let { renderList(it) }
      }
    )

    feedViewModel.busyStateLiveData.removeObservers(viewLifecycleOwner)
    feedViewModel.busyStateLiveData.observe(viewLifecycleOwner,
      Observer {
        // 0 means nothing is busy any more
        if(it != null && it == 0) {
          binding.myListSwipeRefresh.isRefreshing = false
        }
      }
    )

    binding.myListSwipeRefresh.setOnRefreshListener {
      feedViewModel.dispatch(RefreshIssues)
    }
  }

  override fun onStop() {
    super.onStop()
    // Paired with onStart, which sets the listener again.
    binding.myListSwipeRefresh.setOnRefreshListener(null)
  }

  private fun renderList(list: IssueListMachine.IssueListState) {
    // States still loading are ignored, leaving the current list on screen.
    if(!list.isLoading) {
      // A recreated view starts with no adapter, so this setup runs once per view and the divider
      // is not stacked.
      if(binding.feedList.adapter !== feedAdapter) {
        binding.feedList.layoutManager =
          LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.feedList.addItemDecoration(
          DividerItemDecoration(context, R.drawable.list_space_divider, false, false)
        )
        binding.feedList.adapter = feedAdapter
      }
      feedAdapter.submitList(list.issueList)
      feedAdapter.setLoaded()
    }
  }

  override fun onLoadMore() {
    feedViewModel.dispatch(ShowMoreIssues)
  }
}
