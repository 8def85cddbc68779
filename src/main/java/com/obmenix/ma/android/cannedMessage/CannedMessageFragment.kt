/*
 * Shows the canned messages from the issue detail view model as tappable rows and sends the tapped
 * message's body back to that view model. Dagger injects the factory in onAttach. onStart then
 * gets the activity-scoped view model, so this fragment shares one instance with the activity.
 * Each comment form state it emits rebuilds the row list from scratch.
 */
package com.obmenix.ma.android.cannedMessage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.obmenix.base.util.makeGoneUnless
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.IssueDetail.CannedMessageClicked
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule
import com.obmenix.ma.android.databinding.FragmentCannedMessageBinding
import com.obmenix.ma.android.issues.newDetail.IssueDetailViewModel

import javax.inject.Inject

class CannedMessageFragment : Fragment() {
    private var _binding: FragmentCannedMessageBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared the backing field.
     */
    private val binding get() = _binding!!

    private lateinit var issueDetailViewModel: IssueDetailViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        // Fills viewModelFactory before onStart needs it to build the view model.
        application()
                .networkComponent
                .issueDetailActivityComponent(IssueDetailActivityModule(requireActivity()))
                .issueDetailFragComponent()
                .inject(this)
        super.onAttach(context)
    }

    fun application() = requireContext().applicationContext as MyApplication

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentCannedMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Keyed on the activity, so the fragment gets the same view model the activity and its
        // other fragments use.
        issueDetailViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
                .get(IssueDetailViewModel::class.java)
        // onStart can run many times, so old observers are removed first to stop duplicate
        // callbacks.
        issueDetailViewModel.uiEvents.removeObservers(this)
        issueDetailViewModel.uiEvents.observe(this) {
        }
        issueDetailViewModel.commentFormState.removeObservers(viewLifecycleOwner)
        issueDetailViewModel.commentFormState.observe(viewLifecycleOwner) { viewState ->
            if (viewState != null) {
                // The "no items" view shows only when the list is empty and is hidden otherwise.
                binding.cannedMessageNoItems.makeGoneUnless(viewState.cannedMessagesList.isEmpty())
                // Clears the rows from the last emission so the new state replaces them and is not
                // appended.
                binding.listContainer.removeAllViews()
                viewState.cannedMessagesList.forEach { cannedMessage ->
                    val v =
                            LayoutInflater.from(requireActivity()).inflate(R.layout.row_filter, binding.listContainer, false) as ViewGroup

                    val title = v.findViewById<TextView>(R.id.row_title)
                    title.text = cannedMessage.title
                    binding.listContainer.addView(v)

                    v.setOnClickListener {
                        // Sends the body, not the shown title, to the view model.
                        issueDetailViewModel.dispatch(CannedMessageClicked(cannedMessage.body))
                    }

                }

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }
}
