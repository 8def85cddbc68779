/*
 * Shows the four issue-status choices as checkable rows with Clear and Apply buttons, and keeps
 * them in sync with a FilterIssuesViewModel scoped to the activity. Taps never change the rows
 * directly: each tap is dispatched as an event to the view model. Each state it emits comes back
 * through render, which sets the check marks and the Clear button. Dependencies are injected in
 * onCreate, the view binding exists only between onCreateView and onDestroyView, and the observer
 * and click listeners are attached in onStart.
 */
package com.obmenix.base.issues.filter.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.obmenix.base.databinding.FragmentStatusFilterBinding
import com.obmenix.base.issues.filter.ApplyButtonClicked
import com.obmenix.base.issues.filter.ClearButtonClicked
import com.obmenix.base.issues.filter.FilterIssuesViewModel
import com.obmenix.base.issues.filter.FilterMachine
import com.obmenix.base.issues.filter.FilterType
import com.obmenix.base.issues.filter.StatusFilterRowClicked
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityProviderComponent
import javax.inject.Inject

/**
 * Filter status fragment that provides the filter status list
 */
class StatusFilterFragment : Fragment() {

    private var _binding: FragmentStatusFilterBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding: FragmentStatusFilterBinding get() = _binding!!
    private lateinit var filterIssuesViewModel: FilterIssuesViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentStatusFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast requires the application object to implement
        // FilterIssuesActivityProviderComponent, or a ClassCastException is thrown. Injection runs
        // before super.onCreate, so viewModelFactory is already set by the time onStart uses it.
        val component =
            (requireActivity().applicationContext as FilterIssuesActivityProviderComponent)
                .provideFilterIssuesActivityComponent(requireActivity())
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Scoping to requireActivity() means every caller asking this activity for
        // FilterIssuesViewModel gets the same instance and the same filter state.
        filterIssuesViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)[FilterIssuesViewModel::class.java]
        // onStart can run many times for one view, so observers are removed first to keep a single
        // observer and avoid repeated render calls per emission.
        filterIssuesViewModel.filterIssuesLiveData.removeObservers(viewLifecycleOwner)
        filterIssuesViewModel.filterIssuesLiveData.observe(
            viewLifecycleOwner,
            Observer { this.render(it) }
        )
        // These status strings must match the ones checked in renderFilterButtons, or a row would
        // never show as checked.
        binding.filterOpened.setOnClickListener {filterIssuesViewModel.dispatch(StatusFilterRowClicked("open"))}
        binding.filterAcknowledged.setOnClickListener {filterIssuesViewModel.dispatch(StatusFilterRowClicked("acknowledged"))}
        binding.filterClosed.setOnClickListener {filterIssuesViewModel.dispatch(StatusFilterRowClicked("closed"))}
        binding.filterArchived.setOnClickListener {filterIssuesViewModel.dispatch(StatusFilterRowClicked("archived"))}
        binding.clear.setOnClickListener { filterIssuesViewModel.dispatch(ClearButtonClicked(FilterType.Status)) }
        binding.apply.setOnClickListener { filterIssuesViewModel.dispatch(ApplyButtonClicked) }
    }

    private fun render(state: FilterMachine.FilterState) {
        renderFilterButtons(state)
    }

    private fun renderFilterButtons(state: FilterMachine.FilterState) {
        // Check marks are rebuilt from the state on every emission. For example, statusFilters
        // {"open", "closed"} checks only the first and third rows.
        binding.filterOpened.isChecked = state.issueFilter.statusFilters.contains("open")
        binding.filterAcknowledged.isChecked = state.issueFilter.statusFilters.contains("acknowledged")
        binding.filterClosed.isChecked = state.issueFilter.statusFilters.contains("closed")
        binding.filterArchived.isChecked = state.issueFilter.statusFilters.contains("archived")

        // An empty statusFilters set disables Clear.
        binding.clear.isEnabled = state.issueFilter.statusFilters.isNotEmpty()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy.
        _binding = null
    }
}
