/*
 * Fragment for the details step of a report; it is injected in onCreate and, on each start,
 * observes the activity-scoped ReportViewModel's detailsStepLiveData. For each pair it receives,
 * it first rebuilds the form's field views if the request category has changed, then renders field
 * values, base errors, the blocked-category note and the next button. Edits from all field views
 * are merged into one stream and sent back as UpdateField actions, so values reach the screen only
 * after passing through the view model. Stopping clears these subscriptions and forgets the
 * category, so the form is rebuilt after a restart.
 */
package com.obmenix.ma.android.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.obmenix.base.objects.DetailedServiceRequestType
import com.obmenix.base.util.makeGoneUnless
import com.obmenix.base.util.throttle
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.Report.ConfirmStep
import com.obmenix.ma.android.actions.Report.HideKeyboard
import com.obmenix.ma.android.actions.Report.UpdateField
import com.obmenix.ma.android.dagger.report.ReportActivityModule
import com.obmenix.ma.android.databinding.FragmentStepDetailsBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class DetailsStep : Fragment() {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: ReportViewModel
    private var _binding: FragmentStepDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Keyed by question primaryKey; insertion order follows the order of the questions.
     */
    private val fieldViews = LinkedHashMap<String, FieldView>()
    private val disposables = CompositeDisposable()
    /**
     * Kept apart from disposables so each render can replace the click handler without dropping
     * the field subscriptions.
     */
    private var buttonDisposable: Disposable? = null

    /**
     * Cleared in onStop, so after a restart a non-null category no longer matches and is rebuilt.
     */
    private var previousRequestCategory: DetailedServiceRequestType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must happen here, before onStart reads viewModelFactory.
        application().networkComponent.reportActivityComponent(ReportActivityModule(requireActivity())).reportStepperComponent().inject(this)
    }

    fun application() = requireContext().applicationContext as MyApplication

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        _binding = FragmentStepDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun dispatch(action: PresenterAction) {
        viewModel.dispatch(action)
    }

    override fun onStart() {
        super.onStart()
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ReportViewModel::class.java]
        // Removing existing observers first stops each restart from adding another observer, which
        // would render every pair more than once.
        viewModel.detailsStepLiveData.removeObservers(viewLifecycleOwner)
        viewModel.detailsStepLiveData.observe(viewLifecycleOwner) { pair ->
            if (pair != null) {
                renderDetails(pair.first)
                render(pair.second)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
        buttonDisposable?.dispose()
        // Needed because disposables.clear dropped the field streams; without the reset,
        // renderDetails would return early and edits would stop being dispatched.
        previousRequestCategory = null
    }

    private fun render(it: DetailsState) {

        // The base entity has to be filtered and treated differently as it represents the request type fields itself
        it.fieldValues["base"]?.let {
            // The base entry holds errors for the request as a whole; its card and messages show
            // only when it has errors.
            if (!it.hasNoErrors) {
                binding.baseCard.visibility = View.VISIBLE
                binding.baseMessages.visibility = View.VISIBLE
            } else {
                binding.baseCard.visibility = View.GONE
                binding.baseMessages.visibility = View.GONE
            }
        } ?: run {
            binding.baseCard.visibility = View.GONE
            binding.baseMessages.visibility = View.GONE
        }

        binding.blockedCategoryInstruction.makeGoneUnless(it.blockedCategory)

        if (it.blockedCategory) {
            binding.blockedCategoryInstruction.text = getString(R.string.blocked_category_disclaimer, it.organizationName)
        }

        // Fields without a built view, such as summary outside the "other" category, are skipped
        // by the null-safe call.
        it.fieldValues.forEach {
            fieldViews[it.key]?.render(it.value)
            if (it.key == "base") {
                binding.baseMessages.text = it.value.messages.joinToString("\n") { it.toString(requireContext().resources) }
            }
        }

        renderNextButton(it.stepState, binding.detailNextButton.nextButton)
    }

    @Suppress("UNCHECKED_CAST")
    private fun renderDetails(state: RequestCategoryState) {
        // When the request category hasn't changed there is no reason to regenerate the views
        if (previousRequestCategory == state.requestCategory) {
            return
        }

        previousRequestCategory = state.requestCategory

        val updates = arrayListOf<Observable<Pair<String, FieldValue>>>()

        // Drops subscriptions to the old field views before those views are removed.
        disposables.clear()

        binding.reportForm.removeAllViews()
        fieldViews.clear()


        val questions = state.requestCategory?.questions ?: listOf()

        questions.forEach {
            // For duplicate primary keys, only the first question gets a view.
            if (fieldViews.containsKey(it.primaryKey)) {
                return@forEach
            }

            // We do not want to map the summary field to a user interaction when it is not the 'other' category
            if (it.primaryKey == "summary" && state.requestCategory?.id != "other") {
                return@forEach
            }

            // When detached from an activity, no views are built and the merged stream is empty.
            activity?.let { `activity` ->
                FieldFactory.buildView(`activity`, binding.reportForm, it)?.let { view ->
                    fieldViews[it.primaryKey] = view
                    updates.add(view.getValues())
                }
            }

        }

        val observable = Observable.merge(updates).subscribeOn(AndroidSchedulers.mainThread())

        disposables.add(observable.subscribe { dispatchFieldUpdate(it) })
    }

    private fun renderNextButton(state: StepState, button: Button) {
        // render runs on every emission, so the previous throttled listener is disposed before a
        // new one is set.
        buttonDisposable?.dispose()
        buttonDisposable = button.throttle {
            dispatch(HideKeyboard())
            dispatch(ConfirmStep(ReportState.Step.Details))
        }

        // The button stays clickable either way; isReady only picks the colours.
        val color = if (state.isReady) {
            button.setTextColor(ContextCompat.getColor(requireActivity(), R.color.scf_next_step_text_ready))
            R.color.scf_next_step_ready
        } else {
            button.setTextColor(ContextCompat.getColor(requireActivity(), R.color.scf_next_step_text_pending))
            R.color.scf_next_step_pending
        }

        button.setBackgroundColor(ContextCompat.getColor(requireActivity(), color))
    }

    private fun dispatchFieldUpdate(update: Pair<String, FieldValue>) {
        viewModel.dispatch(UpdateField(update.first, update.second))
    }
}
