/*
 * Hosts the issue-filter screens in a navigation host and turns the view model's UI actions into
 * navigation steps, activity results and snackbars. On creation it injects dependencies through
 * the application's component, records a screen view and binds the toolbar to the nav controller.
 * On start it fetches the view model and subscribes to its UI events and filter state. It keeps
 * the latest filter state so that finishing can report whether a non-default filter is active. The
 * view model is only assigned in onStart, so event handling and snackbar actions depend on onStart
 * having run.
 */
package com.obmenix.base.issues.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.obmenix.base.R
import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.analytics.HasAnalyticsName
import com.obmenix.base.base.BaseActivity
import com.obmenix.base.databinding.ActivityFilterIssuesBinding
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityProviderComponent
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.UIAction
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class FilterIssuesActivity : BaseActivity(), HasAnalyticsName {

    companion object {
        /**
         * Request code for launching this screen for a result; a successful result carries a
         * boolean "filterState" extra.
         */
        const val FILTER_ISSUES_REQUEST = 1000

        fun startIntent(context: Context) = Intent(context, FilterIssuesActivity::class.java)
    }

    private lateinit var binding: ActivityFilterIssuesBinding

    @Inject
    lateinit var eventTracker: EventTracker

    private lateinit var filterIssuesViewModel: FilterIssuesViewModel

    private var queryObserver: Disposable? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Last filter state emitted by the view model; until the first emission it is a freshly
     * constructed FilterState.
     */
    private var previousState = FilterMachine.FilterState()

    override fun onCreate(savedInstanceState: Bundle?) {
        ((applicationContext as FilterIssuesActivityProviderComponent)
                .provideFilterIssuesActivityComponent(this)).inject(this)

        super.onCreate(savedInstanceState)
        eventTracker.trackScreenViewed(getCanonicalStringName())
        // Suppresses the opening animation; onPause does the same for the closing transition.
        overridePendingTransition(0, 0)

        binding = ActivityFilterIssuesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast throws if filter_frame does not hold a NavHostFragment.
        val navController = (supportFragmentManager.findFragmentById(R.id.filter_frame) as NavHostFragment).navController

        // No drawer is attached, and the fallback returning false means an up press at the start
        // destination is not handled here.
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }
                .build()

        binding.toolbar.setupWithNavController(navController, appBarConfiguration)
    }

    override fun onStart() {
        super.onStart()
        filterIssuesViewModel = ViewModelProviders.of(this, viewModelFactory).get(FilterIssuesViewModel::class.java)
        // onStart runs on every return to the foreground, while lifecycle-bound observers are only
        // dropped on destroy, so old observers are removed first to avoid handling each event
        // twice.
        filterIssuesViewModel.uiEvents.removeObservers(this)
        filterIssuesViewModel.uiEvents.observe(this) {
            handle(it)
        }
        filterIssuesViewModel.filterIssuesLiveData.removeObservers(this)
        filterIssuesViewModel.filterIssuesLiveData.observe(this) {
            previousState = it
        }
    }

    override fun onStop() {
        super.onStop()
        queryObserver?.dispose()
    }

    private fun handle(event: UIAction) {
        when (event) {
            is SetActivityResultAndFinish -> {
                val data = Intent()
                // The extra is true when the current filter is not the default one, letting the
                // caller know filtering is active.
                data.putExtra("filterState", !previousState.isDefaultFilter())
                setResult(Activity.RESULT_OK, data)
                finish()
            }
            is NavigateUp -> {
                Navigation.findNavController(binding.filterFrame).navigateUp()
            }
            is NavigateToStatusFilter -> {
                Navigation.findNavController(binding.filterFrame).navigate(R.id.action_to_statusFilterFragment)
            }
            is NavigateToAssigneeFilter -> {
                Navigation.findNavController(binding.filterFrame).navigate(R.id.action_to_assigneeFilterFragment)
            }
            is NavigateToCategoryFilter -> {
                Navigation.findNavController(binding.filterFrame).navigate(R.id.action_to_categoryFilterFragment)
            }
            is NavigateToDueDateFilter -> {
                Navigation.findNavController(binding.filterFrame).navigate(R.id.action_to_dueDateFilterFragment)
            }
            is NavigateToCreatedFilter -> {
                Navigation.findNavController(binding.filterFrame).navigate(R.id.action_to_createdFilterFragment)
            }
            is NavigateToClosedFilter -> {
                Navigation.findNavController(binding.filterFrame).navigate(R.id.action_to_closedFilterFragment)
            }
            is NavigateToGeographyFilter -> {
                Navigation.findNavController(binding.filterFrame).navigate(R.id.action_to_geographyFilterFragment)
            }
            is SetResultCanceled -> {
                // Only records a cancelled result; the activity stays open until finished
                // elsewhere.
                setResult(Activity.RESULT_CANCELED)
            }
            is ErrorDetails -> {
                handleSnackBarMessage(event.message)
            }
        }
    }

    private fun handleSnackBarMessage(message: Message) {
        // Message length ordinal -> Snackbar duration (short, long, indefinite)
        val duration = arrayOf(-1, 0, -2)[message.length.ordinal]
        val msg = message.toString(resources)

        var snackbar = snackbarUtil.createSnackbar(msg, duration)
        if (message.actionId != null) {
            // When an action id is present, the duration is replaced with -2, the indefinite entry
            // in the table above, so the snackbar stays up for a tap; tapping dispatches
            // message.action to the view model when it is non-null.
            snackbar = snackbar.setDuration(-2).setAction(message.actionId!!) { message.action?.let { filterIssuesViewModel.dispatch(it) } }
        }
        snackbar.show()
    }

    override fun getCanonicalStringName(): String {
        // Passed to trackScreenViewed in onCreate.
        return "IssueFilterView"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button behaves like the system back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(0, 0)
    }
}
