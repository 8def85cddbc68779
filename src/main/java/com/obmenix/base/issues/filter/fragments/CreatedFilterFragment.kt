/*
 * Lets the user set a created-date range for issue filtering, working against the activity-scoped
 * FilterIssuesViewModel that other filter screens can share. Clicks and date-stream values go to
 * the ViewModel as dispatched events, and each FilterState emitted by its LiveData comes back
 * through render to update the start/end labels and the clear button. Listeners, observers and
 * subscriptions are set up in onStart, the subscriptions are disposed in onStop, and the binding
 * is released in onDestroyView.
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
import com.obmenix.base.issues.filter.EndCreatedChanged
import com.obmenix.base.issues.filter.FilterIssuesViewModel
import com.obmenix.base.issues.filter.FilterMachine
import com.obmenix.base.issues.filter.FilterType
import com.obmenix.base.issues.filter.SevenDayCreatedButtonClicked
import com.obmenix.base.issues.filter.StartCreatedChanged
import com.obmenix.base.issues.filter.TodayCreatedButtonClicked
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityProviderComponent
import com.obmenix.base.util.dateStream
import com.obmenix.base.util.debounceClicks
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CreatedFilterFragment: Fragment() {

    private var _binding: FragmentDateFilterBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only touch views while the
     * view exists.
     */
    private val binding get() = _binding!!
    private lateinit var filterIssuesViewModel: FilterIssuesViewModel
    private lateinit var disposable: CompositeDisposable
    private val currentFilterState = FilterMachine.FilterState()
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDateFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Requires the application object to implement FilterIssuesActivityProviderComponent,
        // otherwise the cast throws; injection runs before super.onCreate so viewModelFactory is
        // set up front.
        requireActivity().applicationContext.let { applicationContext ->
            (applicationContext as FilterIssuesActivityProviderComponent)
                .provideFilterIssuesActivityComponent(requireActivity())
                .inject(this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // A fresh container is needed on every start because onStop disposes the previous one, and
        // a disposed CompositeDisposable cannot hold new subscriptions.
        disposable = CompositeDisposable()
        // Scoping to requireActivity() rather than the fragment gives every fragment in the same
        // activity one shared FilterIssuesViewModel and state.
        filterIssuesViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(FilterIssuesViewModel::class.java)
        // onStart can run several times for the same view lifecycle, so old observers are removed
        // first to avoid duplicate render calls per emission.
        filterIssuesViewModel.filterIssuesLiveData.removeObservers(viewLifecycleOwner)
        filterIssuesViewModel.filterIssuesLiveData.observe(viewLifecycleOwner, this::render)
        binding.requestHeader.text = getString(R.string.requests_created)

        binding.sevenDayButton.setOnClickListener {
            filterIssuesViewModel.dispatch(SevenDayCreatedButtonClicked)
        }

        binding.todayButton.setOnClickListener {
            filterIssuesViewModel.dispatch(TodayCreatedButtonClicked)
        }

        binding.clear.setOnClickListener {
            filterIssuesViewModel.dispatch(ClearButtonClicked(FilterType.CreatedAt))
        }

        binding.apply.setOnClickListener {
            filterIssuesViewModel.dispatch(ApplyButtonClicked)
        }

        // Each debounced click on startDate is fed through dateStream with the activity's fragment
        // manager, and every value it emits is dispatched as StartCreatedChanged; the end-date
        // chain below mirrors this with EndCreatedChanged.
        disposable.add(
            binding
                .startDate
                .debounceClicks()
                .map { currentFilterState.issueFilter.createdStart }
                .dateStream(requireActivity().supportFragmentManager)
                .subscribe { filterIssuesViewModel.dispatch(StartCreatedChanged(it)) }
        )

        disposable.add(
            binding
                .endDate
                .debounceClicks()
                .map { currentFilterState.issueFilter.createdEnd }
                .dateStream(requireActivity().supportFragmentManager)
                .subscribe { filterIssuesViewModel.dispatch(EndCreatedChanged(it)) }
        )
    }

    private fun render(filterState: FilterMachine.FilterState) {
        renderFilterButtons(filterState)
    }

    private fun renderFilterButtons(filterState: FilterMachine.FilterState) {
        // Clear is enabled when at least one bound is set, e.g. only an end date still enables it.
        binding.clear.isEnabled = !filterState.issueFilter.createdEnd.isEmpty()
                || !filterState.issueFilter.createdStart.isEmpty()
        // An empty start shows the plain label in black; a set start shows its local date string
        // in the highlight colour. The end label follows the same rule.
        if(filterState.issueFilter.createdStart.isEmpty()) {
            binding.startText.text = getString(R.string.start)
            binding.startText.setTextColor(
                ContextCompat.getColor(requireActivity(), R.color.black)
            )
        }

        else {
            binding.startText.text = getString(R.string.start_with_date, filterState.issueFilter.createdStart.toLocalString())
            binding.startText.setTextColor(
                ContextCompat.getColor(requireActivity(), R.color.scf_blue3)
            )
        }

        if(filterState.issueFilter.createdEnd.isEmpty()) {
            binding.endText.text = getString(R.string.end)
            binding.endText.setTextColor(
                ContextCompat.getColor(requireActivity(), R.color.black)
            )
        } else {
            binding.endText.text = getString(R.string.end_with_date, filterState.issueFilter.createdEnd.toLocalString())
            binding.endText.setTextColor(
                ContextCompat.getColor(requireActivity(), R.color.scf_blue3)
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Only the date subscriptions stop here; click listeners stay attached and are replaced on
        // the next onStart.
        disposable.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold destroyed views while it
        // outlives its view.
        _binding = null
    }

}
