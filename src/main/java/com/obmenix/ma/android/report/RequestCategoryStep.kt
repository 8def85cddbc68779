/*
 * Shows the report step where the user picks a service request category, driven by an
 * activity-scoped ReportViewModel. onCreate injects dependencies, and onStart builds the list
 * adapter, observes RequestCategoryState and forwards debounced query text as CategoryQuery
 * actions. Each state goes through render, which shows one of three panels: community-only partner
 * cards, an empty-result panel, or the category list. Panel text comes from a remote strings
 * resolver. onStop undoes the subscriptions, observers and listeners that onStart set up, so the
 * two must stay paired.
 */
package com.obmenix.ma.android.report

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.base.repository.RemoteStringsRepo
import com.obmenix.base.util.debounceString
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Report.CancelReport
import com.obmenix.ma.android.actions.Report.CategoryQuery
import com.obmenix.ma.android.actions.Report.HideKeyboard
import com.obmenix.ma.android.actions.Report.PromptLoginForCategories
import com.obmenix.ma.android.actions.Report.RequestTypeSelected
import com.obmenix.ma.android.adapters.ServiceRequestTypeAdapter
import com.obmenix.ma.android.dagger.report.ReportActivityModule
import com.obmenix.ma.android.databinding.FragmentRequestCategoryStepBinding
import com.obmenix.ma.android.util.launchBrowser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import androidx.fragment.app.Fragment

/**
 * Report step where the user picks the service request category.
 */
class RequestCategoryStep : Fragment(), ServiceRequestTypeAdapter.OnItemClickListener {

    companion object {
        /**
         * Passed to launchBrowser alongside every remote-configured URL opened from the partner
         * and empty-result panels.
         */
        const val QUERY_UTM_SOURCE = "utm_source=android"
    }

    /**
     * Recreated in each onStart and cleared in onStop; holds the query subscription plus one
     * resolver subscription per withRemoteStrings call.
     */
    private lateinit var disposables: CompositeDisposable
    /**
     * Kept apart from the composite so onStop can dispose the query stream explicitly before
     * clearing the rest.
     */
    private lateinit var queryObserver: Disposable

    @Inject
    lateinit var remoteStringsService: RemoteStringsRepo
    /**
     * Fetched with ViewModelProvider(requireActivity()), so the instance is shared with anything
     * else using the same activity scope.
     */
    private lateinit var reportViewModel: ReportViewModel
    private lateinit var serviceRequestTypeAdapter: ServiceRequestTypeAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentRequestCategoryStepBinding? = null
    private val binding: FragmentRequestCategoryStepBinding get() = _binding!!

    //region>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> LIFECYCLE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onStart, which relies on the injected viewModelFactory and
        // remoteStringsService.
        application()
                .networkComponent
                .reportActivityComponent(ReportActivityModule(requireActivity()))
                .reportStepperComponent()
                .inject(this)
    }

    /**
     * Throws via requireContext if the fragment is not attached.
     */
    fun application(): MyApplication = requireContext().applicationContext as MyApplication

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRequestCategoryStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        disposables = CompositeDisposable()
        // Runs before the LiveData observer is registered, because render uses
        // serviceRequestTypeAdapter.
        setupRecyclerView()

        reportViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ReportViewModel::class.java]
        // Tied to the view lifecycle; null states are skipped rather than rendered.
        reportViewModel.requestCategoryStateLiveData.observe(viewLifecycleOwner, Observer { it?.let { render(it) } })

        queryObserver = binding.categoryQuery.debounceString().subscribe { reportViewModel.dispatch(CategoryQuery(it)) }
                .also { disposables.add(it) }
        binding.categorySignin.setOnClickListener { reportViewModel.dispatch(PromptLoginForCategories) }
    }

    override fun onStop() {
        super.onStop()
        queryObserver.dispose()
        disposables.clear()
        // Removed here so the observe call in the next onStart does not add a second observer.
        reportViewModel.requestCategoryStateLiveData.removeObservers(viewLifecycleOwner)

        // A new adapter is created by setupRecyclerView on the next onStart.
        serviceRequestTypeAdapter.dispose()

        binding.categorySignin.setOnClickListener(null)
    }
    //endregion

    //region=======================CATEGORY LIST
    private fun setupRecyclerView() {
        // Starts empty; the fragment is the click listener, so item taps arrive in
        // onServiceRequestTypeItemClicked.
        serviceRequestTypeAdapter = ServiceRequestTypeAdapter(ArrayList(), this)

        binding.serviceRequestTypesList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.serviceRequestTypesList.setHasFixedSize(true)
        binding.serviceRequestTypesList.adapter = serviceRequestTypeAdapter
    }
    //endregion

    //region=======================RENDERING UI
    private fun render(state: RequestCategoryState) {
        // Text is replaced only when it differs from state.query, so a state that echoes what the
        // user typed leaves the field untouched.
        if (binding.categoryQuery.text.toString() != state.query) binding.categoryQuery.setText(state.query)
        binding.privateRequestExplanation.visibility = if (state.hasPrivateRequest()) View.VISIBLE else View.GONE
        
        // Branch order matters: onlyCommunity wins even when categories is non-empty. For example,
        // onlyCommunity=true with three categories still shows the partner cards, not the list.
        when {
            state.onlyCommunity -> {
                binding.otherRequestView.visibility = View.VISIBLE
                binding.requestCategoryList.visibility = View.GONE
                binding.noRequestView.visibility = View.GONE
                // Empties the list so stale categories are not kept behind the hidden list view.
                serviceRequestTypeAdapter.setServiceRequestTypes(emptyMap(), null, false)
                // The block runs asynchronously once the resolver arrives, so these views fill in
                // after render returns.
                withRemoteStrings {
                    // Only the exact setting value "visible" shows a card; any other value hides
                    // it.
                    binding.otherRequestCardTwo.visibility = if (it.getSetting("ptn_2_visibility") == "visible") View.VISIBLE else View.GONE
                    binding.otherRequestCardThree.visibility = if (it.getSetting("ptn_3_visibility") == "visible") View.VISIBLE else View.GONE
                    binding.otherRequestTitle.text = it.getValueOrResource("no_verified_service_providers")
                    binding.otherRequestBody.text = it.getValueOrResource("no_verified_service_providers_body")
                    // PTN cards
                    binding.ptn1Title.text = it.getValueOrResource("ptn_1_title")
                    binding.ptn1Body.text = it.getValueOrResource("ptn_1_body")
                    binding.ptn1Label1.text = it.getValueOrResource("ptn_1_label1")
                    // Requires state.categories to hold at least one entry whose first element is
                    // a ServiceRequestType. The state is captured at render time, so a tap uses
                    // that render's categories and detailsPresent.
                    binding.ptn1Label1.setOnClickListener { onServiceRequestTypeItemClicked(state.categories[0] as ServiceRequestType, state.detailsPresent) }
                    binding.ptn1Label2.text = it.getValueOrResource("ptn_1_label2")
                    binding.ptn1Label2.setOnClickListener { reportViewModel.dispatch(CancelReport()) }
                    binding.ptn2Title.text = it.getValueOrResource("ptn_2_title")
                    binding.ptn2Body.text = it.getValueOrResource("ptn_2_body")
                    binding.ptn2Label1.text = it.getValueOrResource("ptn_2_label1")
                    binding.ptn2Label1.setOnClickListener { _ ->
                        if (URLUtil.isValidUrl(it.getSetting("ptn_2_url1")))
                            launchBrowser(Intent(), it.getSetting("ptn_2_url1"), QUERY_UTM_SOURCE, this)
                                    ?.let { reportViewModel.dispatch(ErrorDetails(getString(R.string.dlg_noactivity_msg))) }
                    }
                    binding.ptn2Label2.text = it.getValueOrResource("ptn_2_label2")
                    binding.ptn2Label2.setOnClickListener { _ ->
                        if (URLUtil.isValidUrl(it.getSetting("ptn_2_url2")))
                            launchBrowser(Intent(), it.getSetting("ptn_2_url2"), QUERY_UTM_SOURCE, this)
                                    ?.let { reportViewModel.dispatch(ErrorDetails(getString(R.string.dlg_noactivity_msg))) }
                    }

                    binding.ptn3Title.text = it.getValueOrResource("ptn_3_title")
                    binding.ptn3Body.text = it.getValueOrResource("ptn_3_body")
                    binding.ptn3Label1.text = it.getValueOrResource("ptn_3_label1")
                    binding.ptn3Label1.setOnClickListener { _ ->
                        if (URLUtil.isValidUrl(it.getSetting("ptn_3_url1")))
                            launchBrowser(Intent(), it.getSetting("ptn_3_url1"), QUERY_UTM_SOURCE, this)
                                    ?.let { reportViewModel.dispatch(ErrorDetails(getString(R.string.dlg_noactivity_msg))) }
                    }
                    binding.ptn3Label2.text = it.getValueOrResource("ptn_3_label2")
                    binding.ptn3Label2.setOnClickListener { _ ->
                        if (URLUtil.isValidUrl(it.getSetting("ptn_3_url2")))
                            launchBrowser(Intent(), it.getSetting("ptn_3_url2"), QUERY_UTM_SOURCE, this)
                                    ?.let { reportViewModel.dispatch(ErrorDetails(getString(R.string.dlg_noactivity_msg))) }
                    }
                }
            }
            // Reached only when onlyCommunity is false and there are no categories to list.
            state.categories.isEmpty() -> {
                binding.noRequestView.visibility = View.VISIBLE
                binding.otherRequestView.visibility = View.GONE
                binding.requestCategoryList.visibility = View.GONE
                // The sign-in prompt appears only for signed-out users. Its click handler, set in
                // onStart, dispatches PromptLoginForCategories.
                if (!state.userSignedIn) binding.noRequestSignin.visibility = View.VISIBLE
                else binding.noRequestSignin.visibility = View.GONE
                withRemoteStrings {
                    // The introduce-us block follows the same exact-"visible" rule as the partner
                    // cards.
                    binding.introduceUs.visibility = if (it.getSetting("no_request_visibility") == "visible") View.VISIBLE else View.GONE
                    binding.noRequestTitle.text = it.getValueOrResource("no_request_title")
                    binding.noRequestBody.text = it.getValueOrResource("no_request_body")
                    binding.noRequestLabel1.text = it.getValueOrResource("no_request_label1")
                    // Opens no_request_url1 directly; a non-null launchBrowser result becomes an
                    // ErrorDetails action.
                    binding.noRequestLabel1.setOnClickListener { _ ->
                        launchBrowser(Intent(), it.getSetting("no_request_url1"), QUERY_UTM_SOURCE, this)
                                ?.let { reportViewModel.dispatch(ErrorDetails(getString(R.string.dlg_noactivity_msg))) }
                    }
                    binding.noRequestLabel2.text = it.getValueOrResource("no_request_label2")
                    binding.noRequestLabel2.setOnClickListener { _ ->
                        launchBrowser(Intent(), it.getSetting("no_request_url2"), QUERY_UTM_SOURCE, this)
                                ?.let { reportViewModel.dispatch(ErrorDetails(getString(R.string.dlg_noactivity_msg))) }
                    }
                }
            }
            else -> {
                binding.requestCategoryList.visibility = View.VISIBLE
                binding.otherRequestView.visibility = View.GONE
                binding.noRequestView.visibility = View.GONE
                // The map comes from the state; the adapter receives it with the current category
                // id, which may be null, and the detailsPresent flag.
                val serviceRequestTypeMap = state.getServiceRequestTypeMap()
                val requestCategory = state.requestCategory
                serviceRequestTypeAdapter.setServiceRequestTypes(serviceRequestTypeMap, requestCategory?.id, state.detailsPresent)
                // A full refresh, since the map and the selected id may both change between
                // states.
                serviceRequestTypeAdapter.notifyDataSetChanged()
                // Scrolls so the currently chosen category, as located by the adapter, is in view.
                binding.serviceRequestTypesList.layoutManager?.scrollToPosition(serviceRequestTypeAdapter.getPosition(state.requestCategory))
            }
        }
    }
    //endregion

    //region >>>>>>>>>>>>>>>>>> HELPERS
    private fun withRemoteStrings(block: (RemoteStringsRepo.Resolver) -> Unit) {
        // Added to disposables so results that arrive after onStop are dropped. Each render that
        // reaches this call adds another subscription until the next clear.
        disposables.add(remoteStringsService.toResolver(context)
                .observeOn(AndroidSchedulers.mainThread()) //Must switch to main thread to update the UI
                .subscribe { resolver -> block(resolver) })
    }
    //endregion

    //region >>>>>>>>>>>>>>>>>>>>>>>>>> CLICK LISTENERS
    override fun onServiceRequestTypeItemClicked(requestType: ServiceRequestType, confirmationRequired: Boolean) {
        // The keyboard is hidden before either the dialog or the selection, so it does not cover
        // them.
        reportViewModel.dispatch(HideKeyboard())
        // confirmationRequired comes from state.detailsPresent. When true, the selection is
        // dispatched only from the dialog's positive button.
        if (confirmationRequired) requestConfirmDialog(requestType).show()
        else reportViewModel.dispatch(RequestTypeSelected(requestType))
    }

    private fun requestConfirmDialog(requestType: ServiceRequestType): AlertDialog {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setMessage(getString(R.string.rpt_confirm_category_change))
        builder.setTitle(getString(R.string.changing_categories_titles))
        // Empty handler: the dialog closes and no action is dispatched.
        builder.setNegativeButton(getString(R.string.rpt_cancel_btn)) { _, _ -> }
        // Dispatches the same action as the unconfirmed path in onServiceRequestTypeItemClicked.
        builder.setPositiveButton(getString(R.string.rpt_change)) { _, _ -> reportViewModel.dispatch(RequestTypeSelected(requestType)) }
        return builder.create()
    }
    //endregion
}
