/*
 * Shows a searchable assignee list for issue filtering and turns taps and typing into actions on
 * the activity-shared FilterIssuesViewModel. onCreate injects the factory, and onStart gets the
 * view model, observes its state and wires search, clear and apply. Each state emission rebuilds
 * the whole list. Selection exists only in the state: rows are highlighted from userIdFilters, and
 * clicks dispatch ids instead of changing the view. The search subscription lasts from onStart to
 * onStop, and onDestroy resets the shared query.
 */
package com.obmenix.base.issues.filter.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.obmenix.base.R
import com.obmenix.base.databinding.FragmentListFilterBinding
import com.obmenix.base.issues.filter.ApplyButtonClicked
import com.obmenix.base.issues.filter.AssigneeRowClicked
import com.obmenix.base.issues.filter.ClearButtonClicked
import com.obmenix.base.issues.filter.FilterIssuesViewModel
import com.obmenix.base.issues.filter.FilterMachine
import com.obmenix.base.issues.filter.FilterType
import com.obmenix.base.issues.filter.QueryTextUpdate
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityProviderComponent
import com.obmenix.base.util.debounceString
import com.obmenix.base.util.makeGoneUnless

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class AssigneeFilterFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var filterIssuesViewModel: FilterIssuesViewModel

    private var _binding: FragmentListFilterBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; any read outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private var queryObserver: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentListFilterBinding.inflate(
            inflater, container, false
        )

        return binding.root
    }

    /**
     * Injects before super.onCreate so viewModelFactory is set before later lifecycle steps read
     * it. The cast throws if the application does not implement
     * FilterIssuesActivityProviderComponent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        (requireActivity().applicationContext as FilterIssuesActivityProviderComponent)
            .provideFilterIssuesActivityComponent(requireActivity())
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onStart() {

        super.onStart()

        // The view model is scoped to the activity, so sibling filter fragments share this
        // instance and its state.
        filterIssuesViewModel = ViewModelProviders
            .of(requireActivity(), viewModelFactory)
            .get(FilterIssuesViewModel::class.java)

        // onStart runs again after every stop, so old observers are removed first to avoid render
        // running twice per emission.
        filterIssuesViewModel.filterIssuesLiveData.removeObservers(viewLifecycleOwner)
        filterIssuesViewModel.filterIssuesLiveData.observe(
            viewLifecycleOwner
        ) { state ->
            render(state)
        }

        // Each debounced search value becomes a QueryTextUpdate. The subscription is disposed in
        // onStop and made again on the next onStart.
        queryObserver = binding.filterListSearch.debounceString().subscribe { query ->
            filterIssuesViewModel.dispatch(QueryTextUpdate(query))
        }

        binding.clear.setOnClickListener {
            filterIssuesViewModel.dispatch(ClearButtonClicked(FilterType.Assignee))
        }

        binding.apply.setOnClickListener {
            filterIssuesViewModel.dispatch(ApplyButtonClicked)
        }
    }

    private fun render(state: FilterMachine.FilterState) {

        renderFilterButtons(state)
    }

    private fun renderFilterButtons(
        filterState: FilterMachine.FilterState
    ) {

        // Clear is enabled only while at least one assignee id is selected.
        binding.clear.isEnabled = filterState.issueFilter.userIdFilters.isNotEmpty()

        // Rows are rebuilt from scratch on each render, so they are never duplicated or left
        // stale.
        binding.filterListContainer.removeAllViews()

        // The no-items view stays visible only when the filtered assignee list is empty.
        binding.filterListNoItems.makeGoneUnless(
            filterState.getAssignmentQueryList().isEmpty()
        )

        filterState.getAssignmentQueryList().forEach { member ->

            val view = LayoutInflater
                .from(requireActivity()).inflate(
                    R.layout.row_filter,
                    binding.filterListContainer,
                    false
                )

            (view as ViewGroup).findViewById<TextView>(
                R.id.row_title
            ).text = member.user.name

            // Ids are compared as strings, so a user id of 42 matches the entry "42". Unselected
            // rows keep the layout's default background.
            if (filterState.issueFilter.userIdFilters.contains(member.user.id.toString())) {
                view.findViewById<FrameLayout>(
                    R.id.row_background
                ).background = ContextCompat.getDrawable(requireActivity(), R.color.scf_bg_grey)
            }

            binding.filterListContainer.addView(view)

            view.setOnClickListener {
                // Only the id is dispatched; the new highlight appears when the next state is
                // rendered.
                filterIssuesViewModel.dispatch(AssigneeRowClicked(member.user.id.toString()))
            }
        }
    }

    override fun onStop() {

        super.onStop()

        queryObserver?.dispose()
    }

    override fun onDestroy() {

        super.onDestroy()

        // Clears the search text in the shared state so it does not outlive this fragment.
        filterIssuesViewModel.dispatch(QueryTextUpdate(""))
    }

    override fun onDestroyView() {

        super.onDestroyView()

        // Drops the binding because the fragment can outlive its view.
        _binding = null
    }
}
