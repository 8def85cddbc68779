package com.obmenix.ma.android.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.StatusColor
import com.obmenix.base.util.date
import com.obmenix.base.util.throttle
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.actions.Report.MoveForward
import com.obmenix.ma.android.actions.Report.UnVoteIssue
import com.obmenix.ma.android.actions.Report.VoteIssue
import com.obmenix.ma.android.dagger.report.ReportActivityModule
import com.obmenix.ma.android.databinding.FragmentStepDuplicatesBinding
import com.obmenix.ma.android.databinding.StepperDuplicateIssueRowBinding
import io.reactivex.disposables.Disposable
import org.threeten.bp.format.FormatStyle
import javax.inject.Inject

/**
 * The report step that lists the issues already reported nearby in the chosen category, and lets
 * the user follow one of them instead of, or as well as, reporting a new one.
 */
class DuplicateIssueStep : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var statusColor: StatusColor

    private lateinit var reportViewModel: ReportViewModel
    private var _binding: FragmentStepDuplicatesBinding? = null
    private val binding get() = _binding!!
    private var buttonDisposable: Disposable? = null
    private var renderedIssues: List<Issue>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        application().networkComponent
                .reportActivityComponent(ReportActivityModule(requireActivity()))
                .reportStepperComponent()
                .inject(this)
    }

    fun application() = requireContext().applicationContext as MyApplication

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentStepDuplicatesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        renderedIssues = null
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        buttonDisposable = binding.duplicateNextButton.nextButton.throttle {
            reportViewModel.dispatch(MoveForward())
        }
        reportViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ReportViewModel::class.java]
        reportViewModel.duplicateIssueStateLiveData.removeObservers(viewLifecycleOwner)
        reportViewModel.duplicateIssueStateLiveData.observe(viewLifecycleOwner) { state ->
            if (state != null) {
                render(state)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        buttonDisposable?.dispose()
    }

    private fun render(state: DuplicateIssueState) {
        if (state.duplicateIssueList == renderedIssues) return
        renderedIssues = state.duplicateIssueList

        binding.duplicateIssueListContainer.removeAllViews()
        state.duplicateIssueList.forEach { issue ->
            binding.duplicateIssueListContainer.addView(issueRow(issue))
        }
        if (state.duplicateIssueList.isNotEmpty()) {
            (activity as? ReportActivity)?.trackDuplicateIssues(state.duplicateIssueList.size)
        }
    }

    private fun issueRow(issue: Issue): View {
        val row = StepperDuplicateIssueRowBinding.inflate(layoutInflater, binding.duplicateIssueListContainer, false)
        row.duplicateIssueSummary.text = issue.summary
        row.duplicateIssueDesc.text = issue.description
        row.duplicateIssueAddress.text = issue.address
        row.duplicateIssueDate.text = issue.localCreatedAt().date(FormatStyle.SHORT)
        row.duplicateIssueStatus.text = issue.status
        row.statusDot.setColorFilter(statusColor.getStatusColor(issue.status))
        row.rowIssVotesBtn.isChecked = issue.isVotedBefore
        row.rowIssVotesBtn.setOnClickListener {
            reportViewModel.dispatch(if (row.rowIssVotesBtn.isChecked) VoteIssue(issue) else UnVoteIssue(issue))
        }
        return row.root
    }
}
