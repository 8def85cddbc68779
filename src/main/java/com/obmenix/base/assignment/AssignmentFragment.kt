/*
 * Shows a searchable list of assignees driven by an AssignmentViewModel taken from the host
 * activity, and opens a visibility bottom sheet when the state reports a changed assignee.
 * Injection runs in onAttach, and the view binding exists only between onCreateView and
 * onDestroyView. Each onStart rebuilds the disposables, view model, sheet, adapter and observer.
 * Typed search text goes through a debounce into Query actions on the view model. Each
 * AssignmentState it emits comes back through render to the search field, the adapter and the
 * sheet.
 */
package com.obmenix.base.assignment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding2.widget.RxSearchView
import com.obmenix.base.R
import com.obmenix.base.assignment.AssignmentMachine.Actions.Query
import com.obmenix.base.assignment.AssignmentMachine.AssignmentState
import com.obmenix.base.databinding.FragAssignmentBinding
import com.obmenix.base.objects.Issue

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class AssignmentFragment : Fragment() {
    private var _binding: FragAssignmentBinding? = null
    /**
     * Throws when read outside the onCreateView to onDestroyView window, because _binding is null
     * there.
     */
    private val binding get() = _binding!!

    private lateinit var assigneesAdapter: AssigneeAdapter
    private lateinit var disposables: CompositeDisposable


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The host activity must implement AssignmentFragmentComponentProvider or the cast throws;
     * injecting before super.onAttach fills viewModelFactory before later lifecycle callbacks.
     */
    override fun onAttach(context: Context) {
        (activity as AssignmentFragmentComponentProvider).provideAssignmentFragmentComponent(
            requireActivity()
        )
            .inject(
                this
            )
        super.onAttach(context)
    }

    private lateinit var assignmentViewModel: AssignmentViewModel
    private lateinit var assignmentVisibilitySheet: AssignmentVisibilityDialog


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragAssignmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases view references once the view is gone; the binding accessor throws after this.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        disposables = CompositeDisposable()
        assignmentViewModel =
            (requireActivity() as AssignmentViewModelProvider).provideAssignmentViewModel()
        // Reuses a sheet the child fragment manager already holds under TAG, such as one restored
        // after recreation, so a second copy is not created; otherwise it builds one bound to the
        // current view model.
        assignmentVisibilitySheet = childFragmentManager.findFragmentByTag(AssignmentVisibilityDialog.TAG) as? AssignmentVisibilityDialog
            ?: AssignmentVisibilityDialog(assignmentViewModel)

        setupRecyclerView()

        // Clearing earlier observers keeps repeated onStart calls from stacking several observers
        // on the same view lifecycle.
        assignmentViewModel.assignmentState.removeObservers(viewLifecycleOwner)
        assignmentViewModel.assignmentState.observe(viewLifecycleOwner) { state -> state?.let{ render(it) } }

        // skipInitialValue drops the text emitted on subscribe. Debounce waits for 200 ms without
        // a change, so typing "abc" quickly sends a single Query("abc"). observeOn returns to the
        // main thread because debounce emits on a background scheduler.
        disposables.add(RxSearchView.queryTextChanges(binding.searchView)
            .skipInitialValue()
            .debounce(200L, TimeUnit.MILLISECONDS)
            .map { charSequence -> charSequence.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { query -> assignmentViewModel.dispatch(Query(query)) })
    }

    override fun onStop() {
        super.onStop()
        // Ends only the search subscription; the LiveData observer follows viewLifecycleOwner.
        disposables.clear()
    }

    private fun setupRecyclerView() {
        assigneesAdapter = AssigneeAdapter(
            getString(R.string.assignment_unassigned),
            mutableListOf(),
            assignmentViewModel
        )
        binding.assignees.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Tells RecyclerView that adapter changes never resize the list view itself.
        binding.assignees.setHasFixedSize(true)
        binding.assignees.adapter = assigneesAdapter
    }

    private fun render(assignmentState: AssignmentState) {
        // Passing false sets the text without submitting it.
        binding.searchView.setQuery(assignmentState.query, false)
        assigneesAdapter.render(assignmentState)

        // The child fragment manager makes the sheet a child of this fragment, matching the lookup
        // in onStart.
        assignmentVisibilitySheet.renderVisibility(assignmentState, childFragmentManager)
    }

    companion object {
        fun newInstance(issue: Issue): AssignmentFragment {
            return AssignmentFragment().also {
                // The issue is stored in the arguments under "issue_bundle", so it survives
                // fragment recreation.
                it.arguments = Bundle().apply { putParcelable("issue_bundle", issue) }
            }
        }
    }
}
