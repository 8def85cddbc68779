/*
 * Shows the issue filter screen and keeps it in step with a FilterIssuesViewModel held at activity
 * scope. Each button, toggle, keyword edit and back press sends an event object to the view model
 * through dispatch, and each FilterMachine.FilterState it emits is drawn back onto the views by
 * render. The fragment stores no filter values of its own: checks, search text, row summaries and
 * which controls are visible all come from the latest state. Injection in onCreate must come
 * before the view model lookup in onStart, and the keyword subscription made in onStart is
 * disposed in onStop, so each start/stop cycle wires it again.
 */
package com.obmenix.base.issues.filter.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.obmenix.base.R
import com.obmenix.base.data.DateTriple
import com.obmenix.base.databinding.FragmentFilterBinding
import com.obmenix.base.issues.filter.AssignedToMeButton
import com.obmenix.base.issues.filter.AssigneeFilterButtonClicked
import com.obmenix.base.issues.filter.CategoryFilterButtonClicked
import com.obmenix.base.issues.filter.ClearFilterButtonClicked
import com.obmenix.base.issues.filter.ClosedFilterButtonClicked
import com.obmenix.base.issues.filter.CreatedFilterButtonClicked
import com.obmenix.base.issues.filter.DueDateFilterButtonClicked
import com.obmenix.base.issues.filter.FilterIssuesViewModel
import com.obmenix.base.issues.filter.FilterMachine
import com.obmenix.base.issues.filter.GeographyFilterButtonClicked
import com.obmenix.base.issues.filter.KeywordTextUpdate
import com.obmenix.base.issues.filter.SortFilterButtonClicked
import com.obmenix.base.issues.filter.StatusFilterButtonClicked
import com.obmenix.base.issues.filter.StatusFilterRowClicked
import com.obmenix.base.issues.filter.SubmitFilterClicked
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityProviderComponent
import com.obmenix.base.util.debounceString
import com.obmenix.base.util.makeGoneUnless
import com.obmenix.base.util.synchronize
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class FilterFragment : Fragment() {

    private var _binding: FragmentFilterBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Assigned in onStart, not onCreate, so the back-press callback registered in onCreate can
     * reach it only after the first onStart has run.
     */
    private lateinit var filterIssuesViewModel: FilterIssuesViewModel
    /**
     * Holds the keyword subscription from onStart until onStop disposes it.
     */
    private var queryObserver: Disposable? = null
    /**
     * Filled by inject() in onCreate and read in onStart to build the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentFilterBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The application object must implement FilterIssuesActivityProviderComponent, or this
        // cast throws ClassCastException.
        val component = requireActivity().applicationContext as FilterIssuesActivityProviderComponent

        // Injection runs before super.onCreate, so viewModelFactory is already set when the base
        // class's creation work runs.
        component.provideFilterIssuesActivityComponent(requireActivity()).inject(this)

        super.onCreate(savedInstanceState)

        // Because this fragment is passed as the lifecycle owner, the callback is active only
        // while the fragment is started and is removed when it is destroyed. While active, back
        // sends SubmitFilterClicked instead of the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            filterIssuesViewModel.dispatch(SubmitFilterClicked)
        }
    }

    override fun onStart() {
        super.onStart()

        // Scoping to the activity gives every caller using the same activity and factory the same
        // view model, so the filter state outlives this fragment's views.
        filterIssuesViewModel = ViewModelProviders.of(requireActivity(),viewModelFactory).get(FilterIssuesViewModel::class.java)

        // onStart can run several times for the same view. Removing earlier observers first keeps
        // a single render per emitted state. LiveData also delivers its current value on observe,
        // so the screen is drawn at once.
        filterIssuesViewModel.filterIssuesLiveData.removeObservers(viewLifecycleOwner)
        filterIssuesViewModel.filterIssuesLiveData.observe(viewLifecycleOwner) {
            render(it)
        }

        // A fresh subscription is made on every onStart, after the previous one was disposed in
        // onStop.
        queryObserver = binding.filterSearch
            .debounceString()
            .subscribe {
                filterIssuesViewModel.dispatch(KeywordTextUpdate(it))
            }

        binding.clearButton.setOnClickListener {
            filterIssuesViewModel.dispatch(ClearFilterButtonClicked)
        }

        binding.searchButton.setOnClickListener {
            filterIssuesViewModel.dispatch(SubmitFilterClicked)
        }

        // The sort keys "distance", "rating" and "created_at" must match the strings
        // renderFilterButtons checks, or the toggles will not show as checked.
        binding.filterClosest.setOnClickListener {
            filterIssuesViewModel.dispatch(SortFilterButtonClicked("distance"))
        }

        binding.filterVotes.setOnClickListener {
            filterIssuesViewModel.dispatch(SortFilterButtonClicked("rating"))
        }

        binding.filterNewest.setOnClickListener {
            filterIssuesViewModel.dispatch(SortFilterButtonClicked("created_at"))
        }

        // These row buttons open the detail filters; renderFilterButtons shows them only for org
        // users.
        binding.filterByStatus.setOnClickListener {
            filterIssuesViewModel.dispatch(StatusFilterButtonClicked)
        }

        binding.filterByAssignee.setOnClickListener {
            filterIssuesViewModel.dispatch(AssigneeFilterButtonClicked)
        }

        binding.filterByCategory.setOnClickListener {
            filterIssuesViewModel.dispatch(CategoryFilterButtonClicked)
        }

        binding.filterByDueDate.setOnClickListener {
            filterIssuesViewModel.dispatch(DueDateFilterButtonClicked)
        }

        binding.filterByCreated.setOnClickListener {
            filterIssuesViewModel.dispatch(CreatedFilterButtonClicked)
        }

        binding.filterByClosed.setOnClickListener {
            filterIssuesViewModel.dispatch(ClosedFilterButtonClicked)
        }

        binding.filterByGeography.setOnClickListener {
            filterIssuesViewModel.dispatch(GeographyFilterButtonClicked)
        }

        binding.assignedToMe.setOnClickListener {
            filterIssuesViewModel.dispatch(AssignedToMeButton)
        }

        // The status strings here must match the ones renderFilterButtons looks up in
        // statusFilters.
        binding.filterOpened.setOnClickListener {
            filterIssuesViewModel.dispatch(StatusFilterRowClicked("open"))
        }

        binding.filterAcknowledged.setOnClickListener {
            filterIssuesViewModel.dispatch(StatusFilterRowClicked("acknowledged"))
        }

        binding.filterClosed.setOnClickListener {
            filterIssuesViewModel.dispatch(StatusFilterRowClicked("closed"))
        }

        binding.filterArchived.setOnClickListener {
            filterIssuesViewModel.dispatch(StatusFilterRowClicked("archived"))
        }

    }

    /**
     * Single entry point used by the LiveData observer; every state change redraws the full set of
     * filter controls.
     */
    private fun render(state: FilterMachine.FilterState) {
        renderFilterButtons(state)
    }

    private fun renderFilterButtons(state: FilterMachine.FilterState) {

        // A sort toggle is checked when its key is in sortFilter, so the view follows the state
        // rather than the click that was just made.
        binding.filterClosest.setChecked(state.issueFilter.sortFilter.contains("distance"))
        binding.filterNewest.setChecked(state.issueFilter.sortFilter.contains("created_at"))
        binding.filterVotes.setChecked(state.issueFilter.sortFilter.contains("rating"))

        // Writes the state's keywords back into the search field that also feeds
        // KeywordTextUpdate.
        binding.filterSearch.synchronize(state.issueFilter.keywords)

        // Clear is enabled only when isDefaultFilter reports that the state differs from the
        // default filter.
        binding.clearButton.isEnabled = !state.isDefaultFilter()

        // The citizen status toggles are only updated for non-org users, matching
        // citizenFilterView being hidden for org users below.
        if (!state.isOrgUser) {
            binding.filterOpened.setChecked(state.issueFilter.statusFilters.contains("open"))
            binding.filterAcknowledged.setChecked(state.issueFilter.statusFilters.contains("acknowledged"))
            binding.filterClosed.setChecked(state.issueFilter.statusFilters.contains("closed"))
            binding.filterArchived.setChecked(state.issueFilter.statusFilters.contains("archived"))
        }


        // The org-only controls and citizenFilterView are driven by opposite isOrgUser conditions.
        binding.assignedToMe.makeGoneUnless(state.isOrgUser)

        binding.filterByStatus.makeGoneUnless(state.isOrgUser)
        binding.filterByAssignee.makeGoneUnless(state.isOrgUser)
        binding.filterByCategory.makeGoneUnless(state.isOrgUser)
        binding.filterByDueDate.makeGoneUnless(state.isOrgUser)
        binding.filterByCreated.makeGoneUnless(state.isOrgUser)
        binding.filterByClosed.makeGoneUnless(state.isOrgUser)
        binding.filterByGeography.makeGoneUnless(state.isOrgUser)

        binding.citizenFilterView.makeGoneUnless(!state.isOrgUser)

        // Summary rows are filled for every user, including users who cannot see them.
        val statuses = state.issueFilter.statusFilters
        displayFilterListValue(statuses, binding.statusRowTitle, binding.statusRowValue)

        val geographies = state.geographyFilterNames()
        displayFilterListValue(geographies, binding.geographyRowTitle, binding.geographyRowValue)

        val categories = state.categoryFilterNames()
        displayFilterListValue(categories, binding.categoryRowTitle, binding.categoryRowValue)

        val assignees = state.userFilterNames()
        displayFilterListValue(assignees, binding.assigneeRowTitle, binding.assigneeRowValue)

        val closedFrom = state.issueFilter.closedStart
        val closedTo = state.issueFilter.closedEnd
        displayFilterDateValue(closedFrom, closedTo, binding.closedRowTitle, binding.closedRowValue)

        val createdFrom = state.issueFilter.createdStart
        val createdTo = state.issueFilter.createdEnd
        displayFilterDateValue(createdFrom, createdTo, binding.createdRowTitle, binding.createdRowValue)

        val dueDateFrom = state.issueFilter.dueAtStart
        val dueDateTo = state.issueFilter.dueAtEnd
        displayFilterDateValue(dueDateFrom, dueDateTo, binding.dueDateRowTitle, binding.dueDateRowValue)

    }

    /**
     * For a non-empty list, title and value turn blue and the value shows the names joined by
     * commas, for example ["open", "closed"] becomes "open, closed". For an empty list, the title
     * turns black and the value is hidden.
     */
    fun displayFilterListValue(list: List<String>, title: TextView, value: TextView) {
        if (list.isNotEmpty()) {
            title.setTextColor(ContextCompat.getColor(requireActivity(), R.color.scf_blue3))
            value.setTextColor(ContextCompat.getColor(requireActivity(), R.color.scf_blue3))
            value.visibility = View.VISIBLE
            value.text = list.joinToString(", ")
        } else {
            title.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
            value.visibility = View.GONE
        }
    }

    /**
     * A range is shown only when both dates are non-empty. If either date is empty, the row looks
     * the same as having no filter: black title and hidden value.
     */
    fun displayFilterDateValue(dateOne: DateTriple, dateTwo: DateTriple, title: TextView, value: TextView) {
        if (!dateOne.isEmpty() && !dateTwo.isEmpty()) {
            title.setTextColor(ContextCompat.getColor(requireActivity(), R.color.scf_blue3))
            value.setTextColor(ContextCompat.getColor(requireActivity(), R.color.scf_blue3))
            value.visibility = View.VISIBLE
            // The formatted range is written first and then replaced by the "today" string when
            // both ends fall on today. For example, a created range from today to today reads as
            // today, not as a hyphenated range.
            value.text = getString(R.string.hyphon_seperate_date, dateOne.toLocalString(), dateTwo.toLocalString())
            if (dateOne.isToday() && dateTwo.isToday()) {
                value.text = getString(R.string.today)
            }
        } else {
            title.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
            value.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops keyword events while the fragment is not started. onStart subscribes again.
        queryObserver?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references after the view is destroyed, and any later access through
        // binding throws at the !! check.
        _binding = null
    }
}
