/*
 * A bottom sheet that offers internal or public visibility. Each tap dispatches SelectVisibility
 * to the shared AssignmentViewModel, and any dismissal dispatches ResetAssignee. renderVisibility
 * runs for every parent state: it shows the sheet when the assignee has changed and dismisses it
 * otherwise. The view model comes through the secondary constructor and is fetched again from the
 * activity in onStart, which covers instances recreated through the no-argument constructor. Click
 * subscriptions are made in the dialog's show listener.
 */
package com.obmenix.base.assignment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obmenix.base.assignment.AssignmentMachine.Actions.ResetAssignee
import com.obmenix.base.assignment.AssignmentMachine.Actions.SelectVisibility
import com.obmenix.base.assignment.AssignmentMachine.AssignmentState
import com.obmenix.base.assignment.AssignmentMachine.Visibility
import com.obmenix.base.databinding.AssignmentBottomSheetBinding
import com.obmenix.base.util.debounceClicks
import com.obmenix.base.util.ripple

import io.reactivex.disposables.CompositeDisposable

/**
 * The framework recreates the fragment through this no-argument constructor; such instances get
 * their view model only in onStart.
 */
class AssignmentVisibilityDialog() : BottomSheetDialogFragment() {
    private lateinit var assignmentViewModel: AssignmentViewModel

    constructor(assignmentViewModel: AssignmentViewModel) : this() {
        this.assignmentViewModel = assignmentViewModel
    }

    private var _binding: AssignmentBottomSheetBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned in the show listener, so reading it before the first show throws.
     */
    lateinit var behavior: BottomSheetBehavior<ConstraintLayout>

    /**
     * Cleared only at the start of each show.
     */
    var disposables: CompositeDisposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AssignmentBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        assignmentViewModel =
            (requireActivity() as AssignmentViewModelProvider).provideAssignmentViewModel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet's views exist only once the dialog is shown, so the behavior lookup and the
        // click wiring wait for this listener.
        dialog.setOnShowListener {
            behavior = BottomSheetBehavior.from(
                dialog.findViewById(
                    R.id.design_bottom_sheet
                )
            )
            // Opens the sheet fully instead of at its peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Drops the previous show's subscriptions so that a re-shown sheet dispatches once per
            // tap, not twice.
            disposables.clear()

            binding.assignmentVisibilityInternal.ripple()
            binding.assignmentVisibilityPublic.ripple()

            disposables.add(binding.assignmentVisibilityInternal.debounceClicks()
                .subscribe {
                    assignmentViewModel.dispatch(
                        SelectVisibility(visibility = Visibility.INTERNAL)
                    )
                })
            disposables.add(binding.assignmentVisibilityPublic.debounceClicks()
                .subscribe {
                    assignmentViewModel.dispatch(
                        SelectVisibility(visibility = Visibility.PUBLIC)
                    )
                })

        }
        return dialog
    }

    /**
     * Runs on every kind of dismissal, including back press, an outside tap and dismiss() from
     * renderVisibility.
     */
    override fun onDismiss(dialog: DialogInterface) {
        assignmentViewModel.dispatch(ResetAssignee)
        super.onDismiss(dialog)
    }

    fun renderVisibility(assignmentState: AssignmentState, fragmentManager: FragmentManager) {
        if (assignmentState.hasAssigneeChanged) {
            // showNow commits at once, so isAdded is already true for the next state and the sheet
            // is not added twice. When the state has no change, only a visible sheet is dismissed.
            if (!isAdded) showNow(fragmentManager, TAG)
        } else if (isVisible) dismiss()
    }

    companion object {
        const val TAG = "assignment_visibility"
    }

}
