/*
 * Shows the closed-date filter page and forwards its clicks and picked dates to a
 * `FilterIssuesViewModel` scoped to the host activity, so any other fragment using that activity
 * gets the same instance. Each button press becomes an event sent with `dispatch`. Each state the
 * model emits is drawn back onto the start and end labels and the clear button. Dagger injection
 * in `onCreate` has to finish before `onStart` builds the model from the factory. Click wiring and
 * Rx subscriptions are rebuilt on every start and released on every stop.
 */
package com.obmenix.base.issues.filter.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.obmenix.base.R
import com.obmenix.base.databinding.FragmentDateFilterBinding
import com.obmenix.base.issues.filter.ApplyButtonClicked
import com.obmenix.base.issues.filter.ClearButtonClicked
import com.obmenix.base.issues.filter.EndClosedChanged
import com.obmenix.base.issues.filter.FilterIssuesViewModel
import com.obmenix.base.issues.filter.FilterMachine
import com.obmenix.base.issues.filter.FilterType
import com.obmenix.base.issues.filter.SevenDayClosedButtonClicked
import com.obmenix.base.issues.filter.StartClosedChanged
import com.obmenix.base.issues.filter.TodayClosedButtonClicked
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityProviderComponent
import com.obmenix.base.util.dateStream
import com.obmenix.base.util.debounceClicks
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ClosedFilterFragment : Fragment() {

    private var _binding: FragmentDateFilterBinding? = null
    /**
     * Throws if read before `onCreateView` or after `onDestroyView`, since `_binding` is null
     * outside that window.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Set in `onStart` rather than at creation, using the injected factory.
     */
    private lateinit var filterIssuesViewModel: FilterIssuesViewModel

    /**
     * Replaced with a new instance on each `onStart`, because a disposed `CompositeDisposable`
     * cannot hold new subscriptions.
     */
    private lateinit var disposable: CompositeDisposable

    /**
     * Built once with default values and never reassigned here; `render` does not write to it.
     */
    private val currentFilterState: FilterMachine.FilterState = FilterMachine.FilterState()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDateFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Injection runs before `super.onCreate`, and `viewModelFactory` has to be set before
     * `onStart` reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity().applicationContext as
                FilterIssuesActivityProviderComponent).
                provideFilterIssuesActivityComponent(requireActivity())
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        disposable = CompositeDisposable()

        filterIssuesViewModel =
            ViewModelProviders
                .of(requireActivity(), viewModelFactory)
                .get(FilterIssuesViewModel::class.java)

        // `onStart` can run many times for one view, so old observers are removed first; otherwise
        // every start would add another observer and `render` would run once per observer.
        filterIssuesViewModel.filterIssuesLiveData.removeObservers(viewLifecycleOwner)
        filterIssuesViewModel.filterIssuesLiveData.observe(viewLifecycleOwner)
        {
            render(it)
        }

        binding.requestHeader.text = getString(R.string.requests_closed)

        binding.sevenDayButton.setOnClickListener {
            filterIssuesViewModel.dispatch(SevenDayClosedButtonClicked)
        }

        binding.todayButton.setOnClickListener {
            filterIssuesViewModel.dispatch(TodayClosedButtonClicked)
        }

        binding.clear.setOnClickListener {
            filterIssuesViewModel.dispatch(ClearButtonClicked(FilterType.ClosedAt))
        }

        binding.apply.setOnClickListener {
            filterIssuesViewModel.dispatch(ApplyButtonClicked)
        }

        // Each debounced tap on the start date maps to the `closedStart` of `currentFilterState`
        // and goes through `dateStream`. Each date it emits is sent as `StartClosedChanged`.
        disposable.add(binding.startDate
            .debounceClicks()
            .map { currentFilterState.issueFilter.closedStart }
            .dateStream(requireActivity().supportFragmentManager)
            .subscribe {
                filterIssuesViewModel.dispatch(
                    StartClosedChanged(
                        it
                    )
                )
            }
        )

        // Mirrors the start-date chain, but uses `closedEnd` and sends `EndClosedChanged`.
        disposable.add(binding.endDate
            .debounceClicks()
            .map {
                currentFilterState.issueFilter.closedEnd
            }
            .dateStream(requireActivity().supportFragmentManager)
            .subscribe {
                filterIssuesViewModel.dispatch(
                    EndClosedChanged(
                        it
                    )
                )
            }
        )


    }

    private fun render(state: FilterMachine.FilterState) {
        renderFilterButtons(state)
    }


    private fun renderFilterButtons(state: FilterMachine.FilterState) {
        // Uses the boolean `or`, which evaluates both sides. Clear is enabled when either bound is
        // set: a start date with an empty end still enables it, and only two empty bounds disable
        // it.
        binding.clear.isEnabled = !state.issueFilter.closedEnd.isEmpty() or
                !state.issueFilter.closedStart.isEmpty()

        // An empty start shows the plain label in black, and a set start shows the label with the
        // localized date in the accent colour.
        when (state.issueFilter.closedStart.isEmpty()) {
            true -> {
                binding.startText.text = getString(R.string.start)
                binding.startText.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.black
                    )
                )
            }
            false -> {
                binding.startText.text = getString(
                    R.string.start_with_date,
                    state.issueFilter.closedStart.toLocalString()
                )
                binding.startText.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.scf_blue3
                    )
                )
            }
        }

        // Follows the same empty-or-set rule for the end label.
        when (state.issueFilter.closedEnd.isEmpty()) {
            true -> {
                binding.endText.text = getString(R.string.end)
                binding.endText.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.black
                    )
                )
            }
            false -> {
                binding.endText.text = getString(
                    R.string.end_with_date,
                    state.issueFilter.closedEnd.toLocalString()
                )
                binding.endText.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.scf_blue3
                    )
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Ends the date subscriptions when the fragment stops. The click listeners are not removed
        // here; the next `onStart` replaces them.
        disposable.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references after the view is gone, so later use of `binding` fails at
        // once instead of touching views that are no longer shown.
        _binding = null
    }
}
