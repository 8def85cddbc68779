/*
 * Drives an issue filter screen as a reducer plus side-effect streams over a FilterState that the
 * lens focuses inside a larger FilterIssuesState. Each effect reacts to one PresenterAction type
 * and emits further actions, which focusReduce folds into new copies of FilterState; most effects
 * only emit navigation or result actions. On each user session it resets the filter and, for org
 * users, emits the refresh actions whose effects load assignees, categories and geographies from
 * FilterIssuesRepository. The chosen IssueFilter passes through SearchFilterRepository:
 * loadFilterState reads it in and searchButtonClicked writes it back.
 */
package com.obmenix.base.issues.filter

import com.obmenix.base.data.DateTriple
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.membership.MembershipMachine
import com.obmenix.base.objects.Geography
import com.obmenix.base.objects.IssueFilter
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.fold
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.TransactionSink
import io.reactivex.Observable
import org.threeten.bp.LocalDate

/**
 * The date shortcut effects call todayProvider on every click instead of caching a date, so each
 * range is computed from the day the caller supplies at that moment.
 */
class FilterMachine(override val lens: Lens<FilterIssuesState, FilterState>,
                    private val searchFilterRepository: SearchFilterRepository,
                    private val filterIssuesRepository: FilterIssuesRepository,
                    private val authManagerHelper: AuthManagerHelper,
                    private val todayProvider: () -> LocalDate
) :
        LensMachine<FilterIssuesState, FilterMachine.FilterState, PresenterAction>(lens) {


    /**
     * Holds both the editable IssueFilter and the option lists the filter rows pick from, while
     * filterQuery narrows those lists for searching. Reducer branches replace it through copy, so
     * lists and flags survive unless a branch sets them.
     */
    data class FilterState(
            override val pendingTransactionId: Int = 0,
            val isOrgUser: Boolean = false,
            var assigneeList: List<Membership> = emptyList(),
            var categoryList: List<ServiceRequestType> = emptyList(),
            var geographiesList:List<Geography> = emptyList(),
            var issueFilter: IssueFilter = IssueFilter(),
            val filterQuery: String = ""
    ) : TransactionSink{

        fun isDefaultFilter(): Boolean {
            return issueFilter.checkIfDefault()
        }

        /**
         * Keeps assignees whose user name contains filterQuery, ignoring case, in their original
         * order; members whose name is null are never included.
         */
        fun getAssignmentQueryList(): List<Membership> {
            val list: ArrayList<Membership> = arrayListOf()
            assigneeList.forEach { assignee ->
                with(assignee.user.name) {
                    this?.let {
                        if (it.contains(filterQuery, true)) list.add(assignee)
                    }
                }
            }
            return list
        }

        /**
         * Same case-insensitive substring match as getAssignmentQueryList, applied to category
         * titles.
         */
        fun getCategoryQueryList(): List<ServiceRequestType> {
            val list: ArrayList<ServiceRequestType> = arrayListOf()
            categoryList.forEach { category ->
                with(category.title) {
                    if (this.contains(filterQuery, true)) list.add(category)
                }
            }
            return list
        }

        /**
         * Geographies are matched on title the same way as categories.
         */
        fun getGeographyQueryList(): List<Geography> {
            val list: ArrayList<Geography> = arrayListOf()
            geographiesList.forEach {
                if (it.title.contains(filterQuery, true)) list.add(it)
            }
            return list
        }

        /**
         * Turns selected user ids into display names by scanning assigneeList and comparing each
         * user id through toString with the stored string ids. Names come out in assigneeList
         * order, selected ids with no loaded member are dropped, and a null name becomes an empty
         * string. Example: userIdFilters ["7"] with loaded users 3 and 7 yields only the name of
         * user 7.
         */
        fun userFilterNames(): List<String> {
            return assigneeList
                    .filter { issueFilter.userIdFilters.contains(it.user.id.toString()) }
                    .map { it.user.name ?: "" }
        }

        /**
         * Same lookup as userFilterNames for geographies, so selected ids produce no names until
         * geographiesList has been hydrated.
         */
        fun geographyFilterNames(): List<String> {
            return geographiesList
                    .filter { issueFilter.geographyIdFilter.contains(it.id.toString()) }
                    .map { it.title }
        }

        /**
         * Category counterpart of userFilterNames; the output order follows categoryList, not the
         * order ids were selected.
         */
        fun categoryFilterNames(): List<String> {
            return categoryList
                    .filter { issueFilter.categoryIdFilters.contains(it.id.toString()) }
                    .map { it.title }
        }
    }


    /**
     * On every session emission the flatMap builds a new batch of actions, and isOrgUser is true
     * only when that session has a current membership.
     */
    val observeSession = busyWrap(MembershipMachine.Actions.ObserveSession::class.java) { action, state ->
        authManagerHelper.userSessionObservable
                .flatMap { userSession ->
                    val isOrgUser = userSession.currentMembership != null
                    // These three actions are the triggers of the refresh effects below, so only
                    // org users ever load assignee, category and geography lists.
                    val onlyOrgCalls =
                            if (isOrgUser) Observable.just(RefreshAssignees, RefreshCategory, RefreshGeographies)
                            else Observable.empty()
                    // concatWith keeps the order: the org flag and the reset to a fresh
                    // IssueFilter are emitted before any refresh action.
                    Observable.just(
                            HydrateIsOrgUser(isOrgUser),
                            HydrateFilterState(IssueFilter())
                    ).concatWith(onlyOrgCalls)
                }
    }


    /**
     * Stores the filter read from state() at click time in SearchFilterRepository before emitting
     * SetActivityResultAndFinish, so anything reading the repository after the screen finishes
     * sees the submitted filter.
     */
    val searchButtonClicked = busyWrap(SubmitFilterClicked::class.java) { action, state ->
        searchFilterRepository.searchFilter = state().issueFilter
        SetActivityResultAndFinish.toObservable()
    }

    val applyButtonClicked = busyWrap(ApplyButtonClicked::class.java) { action, state ->
        NavigateUp.toObservable()
    }


    /**
     * Reverse of searchButtonClicked: whatever filter the repository holds is pulled into state
     * through HydrateFilterState, which keeps the already loaded lists.
     */
    val loadFilterState = busyWrap(LoadFilterState::class.java) { action, state ->
        val issueFilter = searchFilterRepository.searchFilter
        HydrateFilterState(issueFilter).toObservable()
    }

    /**
     * This and the other filter button effects each emit one navigation action and never change
     * state.
     */
    val statusFilterButtonClicked = busyWrap(StatusFilterButtonClicked::class.java) { action, state ->
        NavigateToStatusFilter.toObservable()
    }

    val assigneeFilterButtonClicked = busyWrap(AssigneeFilterButtonClicked::class.java) { action, state ->
        NavigateToAssigneeFilter.toObservable()
    }

    val categoryFilterButtonClicked = busyWrap(CategoryFilterButtonClicked::class.java) { action, state ->
        NavigateToCategoryFilter.toObservable()
    }


    val dueDateFilterButtonClicked = busyWrap(DueDateFilterButtonClicked::class.java) { action, state ->
        NavigateToDueDateFilter.toObservable()
    }

    val createdFilterButtonClicked = busyWrap(CreatedFilterButtonClicked::class.java) { action, state ->
        NavigateToCreatedFilter.toObservable()
    }

    val closedFilterButtonClicked = busyWrap(ClosedFilterButtonClicked::class.java) { action, state ->
        NavigateToClosedFilter.toObservable()
    }

    val geographyFilterButtonClicked = busyWrap(GeographyFilterButtonClicked::class.java) { action, state ->
        NavigateToGeographyFilter.toObservable()
    }

    /**
     * Only emits SetResultCanceled; the reducer's ClearFilterButtonClicked branch resets the
     * filter separately, and neither step writes SearchFilterRepository.
     */
    val clearFilterButtonClicked = busyWrap(ClearFilterButtonClicked::class.java) { action, state ->
        SetResultCanceled.toObservable()
    }

    /**
     * fold turns the repository result into a single action: the first lambda wraps a failure in
     * ErrorDetails, the second wraps the loaded assignees in HydrateAssignees.
     */
    val refreshAssignees = busyWrap(RefreshAssignees::class.java) { action, state ->
        filterIssuesRepository.assignees().fold({ErrorDetails(it)},
                {HydrateAssignees(it)}).toObservable()
    }

    /**
     * Same fold pattern, producing HydrateCategories on success.
     */
    val refreshCategory = busyWrap(RefreshCategory::class.java) { action, state ->
         filterIssuesRepository.categories().fold({ErrorDetails(it)},
                 {HydrateCategories(it)}).toObservable()
    }

    /**
     * Same fold pattern, producing HydrateGeographies on success.
     */
    val refreshGeographies = busyWrap(RefreshGeographies::class.java) { action, state ->
        filterIssuesRepository.geographies().fold({ErrorDetails(it)},
                {HydrateGeographies(it)}).toObservable()
    }


    /**
     * createDateTriple(-6) with today gives an inclusive seven-day window: if today is day 10 the
     * start is day 4 and the end day 10, covering days 4 through 10. Start and end are separate
     * actions, each reduced into its own IssueFilter field.
     */
    val sevenDayDueAtButtonClicked = busyWrap(SevenDayDueAtButtonClicked::class.java) { action, state ->
        Observable.just(
                StartDueAtChanged(createDateTriple(-6)),
                EndDueAtChanged(createDateTriple())
        )

    }

    /**
     * Start and end are both today, giving a one-day range.
     */
    val todayDueAtButtonClicked = busyWrap(TodayDueAtButtonClicked::class.java) { action, state ->
        Observable.just(
                StartDueAtChanged(createDateTriple()),
                EndDueAtChanged(createDateTriple())
        )

    }

    /**
     * Same seven-day window as the due date shortcut, written to createdStart and createdEnd.
     */
    val sevenDayCreatedButtonClicked = busyWrap(SevenDayCreatedButtonClicked::class.java) { action, state ->
        Observable.just(
                StartCreatedChanged(createDateTriple(-6)),
                EndCreatedChanged(createDateTriple())
        )

    }

    val todayCreatedButtonClicked = busyWrap(TodayCreatedButtonClicked::class.java) { action, state ->
        Observable.just(
                StartCreatedChanged(createDateTriple()),
                EndCreatedChanged(createDateTriple())
        )

    }

    /**
     * Same seven-day window, written to closedStart and closedEnd.
     */
    val sevenDayClosedButtonClicked = busyWrap(SevenDayClosedButtonClicked::class.java) { action, state ->
        Observable.just(
                StartClosedChanged(createDateTriple(-6)),
                EndClosedChanged(createDateTriple())
        )

    }

    val todayClosedButtonClicked = busyWrap(TodayClosedButtonClicked::class.java) { action, state ->
        Observable.just(
                StartClosedChanged(createDateTriple()),
                EndClosedChanged(createDateTriple())
        )
    }


    /**
     * Each session emission yields another AssignedToSingleId, and the reducer replaces the whole
     * userIdFilters list with that one id instead of adding to earlier choices.
     */
    val assignedToMeButton = busyWrap(AssignedToMeButton::class.java) { action, state ->
        authManagerHelper.userSessionObservable.flatMap {
            AssignedToSingleId(
                    it.currentUserId
            ).toObservable()
        }
    }

    /**
     * Every branch returns a new FilterState built by copy or fresh construction, and unmatched
     * actions return the state unchanged; nested IssueFilter copies change one field at a time so
     * the other criteria survive.
     */
    override fun focusReduce(state: FilterState, action: PresenterAction): FilterState {
        return when (action) {
            // Starts from a fresh state but keeps the loaded lists and org flag
            is HydrateFilterState ->
                FilterState(issueFilter = action.issueFilter)
                    .copy(assigneeList = state.assigneeList,
                            categoryList = state.categoryList,
                            isOrgUser = state.isOrgUser,
                            geographiesList = state.geographiesList
                            )
            is StatusFilterRowClicked -> state.copy(issueFilter = state.issueFilter.copy(
                    statusFilters = reduceFilterRowClicked(action, state.issueFilter.statusFilters)))
            is AssigneeRowClicked -> state.copy(issueFilter = state.issueFilter.copy(
                    userIdFilters = reduceFilterRowClicked(action, state.issueFilter.userIdFilters)))
            is GeographyRowClicked -> state.copy(issueFilter = state.issueFilter.copy(
                    geographyIdFilter = reduceFilterRowClicked(action, state.issueFilter.geographyIdFilter)))
            is CategoryRowClicked -> state.copy(issueFilter = state.issueFilter.copy(
                    categoryIdFilters = reduceFilterRowClicked(action, state.issueFilter.categoryIdFilters)))
            is HydrateAssignees -> state.copy(assigneeList = action.assignees)
            is HydrateCategories -> state.copy(categoryList = action.categories)
            is HydrateGeographies -> state.copy(geographiesList = action.geographies)
            is StartDueAtChanged -> state.copy(issueFilter = state.issueFilter.copy(dueAtStart = action.dateTriple))
            is EndDueAtChanged -> state.copy(issueFilter = state.issueFilter.copy(dueAtEnd = action.dateTriple))
            is StartCreatedChanged -> state.copy(issueFilter = state.issueFilter.copy(createdStart = action.dateTriple))
            is EndCreatedChanged -> state.copy(issueFilter = state.issueFilter.copy(createdEnd = action.dateTriple))
            is StartClosedChanged -> state.copy(issueFilter = state.issueFilter.copy(closedStart = action.dateTriple))
            is EndClosedChanged -> state.copy(issueFilter = state.issueFilter.copy(closedEnd = action.dateTriple))
            is AssignedToSingleId -> state.copy(issueFilter = state.issueFilter.copy(userIdFilters = listOf(action.id)))
            is HydrateIsOrgUser -> state.copy(isOrgUser = action.isOrgUser)
            is QueryTextUpdate -> state.copy(filterQuery = action.query)
            is ClearButtonClicked -> reduceClearButton(action.filterType, state)
            is KeywordTextUpdate -> state.copy(issueFilter = state.issueFilter.copy(keywords = action.keywords))
            is SortFilterButtonClicked -> state.copy(issueFilter = state.issueFilter.copy(sortFilter = action.sortType))
            // Resets to a default IssueFilter like HydrateFilterState does; fields not carried
            // over in the copy, such as filterQuery and pendingTransactionId, return to their
            // defaults.
            ClearFilterButtonClicked -> FilterState().copy(assigneeList = state.assigneeList,
                    categoryList = state.categoryList,
                    isOrgUser = state.isOrgUser,
                    geographiesList = state.geographiesList
                    )
            else -> state
        }
    }

    /**
     * Because this when is used as an expression without an else, it has to cover every
     * FilterType, so adding a type requires a branch here.
     */
    private fun reduceClearButton(filterType: FilterType, state: FilterState): FilterState {
        return when (filterType) {
            FilterType.Status -> {
                state.copy(
                        issueFilter = state.issueFilter.copy(statusFilters = emptyList())
                )
            }
            FilterType.Category -> {
                state.copy(
                        issueFilter = state.issueFilter.copy(categoryIdFilters = emptyList())
                )
            }
            FilterType.Assignee -> {
                state.copy(
                        issueFilter = state.issueFilter.copy(userIdFilters = emptyList())
                )
            }
            // Date ranges reset both ends to a default DateTriple together, so clearing never
            // leaves half a range behind.
            FilterType.DueAt -> {
                state.copy(
                        issueFilter = state.issueFilter.copy(dueAtStart = DateTriple(), dueAtEnd = DateTriple())
                )
            }
            FilterType.CreatedAt -> {
                state.copy(
                        issueFilter = state.issueFilter.copy(createdStart = DateTriple(), createdEnd = DateTriple())
                )
            }
            FilterType.ClosedAt -> {
                state.copy(
                        issueFilter = state.issueFilter.copy(closedStart = DateTriple(), closedEnd = DateTriple())
                )
            }
            FilterType.Geography ->  {
                state.copy(
                        issueFilter = state.issueFilter.copy(geographyIdFilter = emptyList())
                )
            }
        }
    }

    // Toggles the clicked row's id in the given list
    private fun reduceFilterRowClicked(action: FilterRowClicked, cachedList: List<String>): List<String> {
        // Builds a new list so the list held by the previous IssueFilter is not mutated. Example:
        // ["a","b"] with id "a" gives ["b"], and with id "c" gives ["a","b","c"], the new id
        // appended at the end.
        val newStatusList: ArrayList<String> = arrayListOf()
        newStatusList.addAll(cachedList)

        // remove drops only the first match; since ids are added only when absent, this path does
        // not create duplicates.
        if (cachedList.contains(action.id)) {
            newStatusList.remove(action.id)
        } else {
            newStatusList.add(action.id)
        }
        return newStatusList
    }

    /**
     * Every effect property declared in this class appears once in this list.
     */
    override fun focusEffects() = listOf(
            searchButtonClicked,
            loadFilterState,
            clearFilterButtonClicked,
            statusFilterButtonClicked,
            refreshAssignees,
            assigneeFilterButtonClicked,
            refreshCategory,
            categoryFilterButtonClicked,
            dueDateFilterButtonClicked,
            createdFilterButtonClicked,
            closedFilterButtonClicked,
            todayDueAtButtonClicked,
            sevenDayDueAtButtonClicked,
            todayCreatedButtonClicked,
            sevenDayCreatedButtonClicked,
            geographyFilterButtonClicked,
            refreshGeographies,
            assignedToMeButton,
            observeSession,
            todayClosedButtonClicked,
            sevenDayClosedButtonClicked,
            applyButtonClicked
    )

    /**
     * daysFromToday is added to the supplied day, so negative values reach back in time and the
     * default 0 yields today.
     */
    private fun createDateTriple(daysFromToday: Long = 0): DateTriple {
        return with(todayProvider().plusDays(daysFromToday)) {
            DateTriple(this)
        }
    }


}
