/*
 * Keeps the issue-list part of the feed state and turns user, place, bounds, filter and camera
 * events into paged issue queries against the feed repository. focusReduce folds each incoming
 * action into IssueListState, while each effect in focusEffects listens for one action type, reads
 * the current slice through its getter and emits further actions that flow back to the reducer.
 * Location-driven reloads are bracketed by an IssueTransactionStart whose id is stored as
 * pendingTransactionId, and the later ReplaceIssueList carries the same id so that
 * replaceIssueList can decide through acceptsResolution whether to apply it. Replacements reset
 * paging to page 1, and appends advance it one page at a time.
 */
package com.obmenix.base.issues

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import com.obmenix.base.R
import com.obmenix.base.actions.feed.AppendIssueList
import com.obmenix.base.actions.feed.CameraIdle
import com.obmenix.base.actions.feed.CurrentPlaceUnknown
import com.obmenix.base.actions.feed.FilterStatusChanged
import com.obmenix.base.actions.feed.IssueCardClicked
import com.obmenix.base.actions.feed.IssueCommentClicked
import com.obmenix.base.actions.feed.IssueDetailReturned
import com.obmenix.base.actions.feed.IssueFeedTypeButtonClicked
import com.obmenix.base.actions.feed.IssueTransactionStart
import com.obmenix.base.actions.feed.LocationUpdated
import com.obmenix.base.actions.feed.ObserveBounds
import com.obmenix.base.actions.feed.ObserveFilterStatus
import com.obmenix.base.actions.feed.ObservePlace
import com.obmenix.base.actions.feed.RefreshIssue
import com.obmenix.base.actions.feed.RefreshIssues
import com.obmenix.base.actions.feed.ReplaceIssueList
import com.obmenix.base.actions.feed.ShowIssueDetail
import com.obmenix.base.actions.feed.ShowMoreIssues
import com.obmenix.base.actions.feed.UserAuthChanged
import com.obmenix.base.actions.feed.VoteOrRevoke
import com.obmenix.base.api.objects.IssuesResponse
import com.obmenix.base.constants.BaseLocationConstants
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeocoderRepository
import com.obmenix.base.location.Place
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.objects.Issue
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.rxbase.CoreMachine.Companion.busyWrap
import com.obmenix.base.rxbase.CoreMachine.Companion.sideEffectForAction
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.Either
import com.obmenix.base.util.concatSwap
import com.obmenix.base.util.eitherLeft
import com.obmenix.base.util.eitherRight
import com.obmenix.base.util.replaceAt
import com.obmenix.base.util.functional.Lens
import com.obmenix.base.util.machine.LabelMachine
import com.obmenix.ma.android.actions.BusyState
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.MapReady
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.Nop
import com.obmenix.ma.android.actions.ObserveUser
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.ReadyState
import com.obmenix.ma.android.actions.TransactionSink
import com.obmenix.ma.android.actions.TransactionStart

import io.reactivex.Observable
import io.reactivex.Observable.concatArray
import io.reactivex.Observable.empty
import io.reactivex.Observable.just
import io.reactivex.Single

/**
 * The lens picks IssueListState out of FeedState, so the reducer and effects here only see and
 * replace that slice.
 */
class IssueListMachine(override val lens: Lens<FeedState, IssueListState>,
                       private val feedRepository: FeedRepository,
                       private val placeProvider: PlaceProvider,
                       private val authManagerHelper: AuthManagerHelper,
                       private val searchIssuesRepository: SearchFilterRepository,
                       private val geocoderRepository: GeocoderRepository) :
        LensMachine<FeedState, IssueListMachine.IssueListState, PresenterAction>(lens) {

    companion object {
        /**
         * Distance in meters that getBounds pushes each corner outward, since
         * SphericalUtil.computeOffset takes meters.
         */
        const val BOUNDS_PADDING = 10.0
        /**
         * Headings are in degrees clockwise from north; 45 and 225 push the padding diagonally
         * away from the northeast and southwest corners.
         */
        const val NORTH_EAST_HEADING = 45.0
        const val SOUTH_WEST_HEADING = 225.0
    }

    /**
     * Defaults describe a fresh feed: no issues, no pages loaded, page count unknown (null
     * lastPage), loading, map not ready (mapVersion 0), no selection (-1) and no pending
     * transaction (0). focus prefers the bounds when they are set and otherwise falls back to the
     * single point.
     */
    data class IssueListState(
            val issueList: List<Issue> = emptyList(),
            val lastLoadedPage: Int = 0,
            val lastPage: Int? = null,
            val isLoading: Boolean = true,
            val mapVersion: Int = 0,
            val isLoggedIn: Boolean = false,
            val currentPlaceUnknown: Boolean = true,
            val latlng: LatLng = BaseLocationConstants.US_CENTER_LATLNG,
            val latLngBounds: LatLngBounds? = null,
            val selectedIssueId: Int = -1,
            val selectedIssueIsPrivate: Boolean = false,
            val viewPagerIndex: Int = 0,
            val isDefaultFilter: Boolean = true,
            override val pendingTransactionId: Int = 0
    ): TransactionSink {
        /*
        This is the focusable subset of state
         */
        val focus: Either<LatLng, LatLngBounds>
            get() = (latLngBounds?.let { eitherRight(latLngBounds) }) ?: eitherLeft(latlng)

        /**
         * Only the first issue with a matching id is replaced; if none matches, the list is
         * returned unchanged, so a refresh for an issue no longer shown is dropped.
         */
        fun findAndReplaceIssue(newIssue: Issue): List<Issue> {
            val index = issueList.indexOfFirst { issue -> issue.id == newIssue.id }
            return if (index == -1) issueList else issueList.replaceAt(index, newIssue)
        }

        /**
         * mapVersion grows by one on each MapReady, e.g. 0 becomes 1. mapIsReady is true from then
         * on, and refreshIssues and showMoreIssues check it before querying.
         */
        fun getRefresh() = mapVersion + 1
        val mapIsReady: Boolean
            get() = mapVersion > 0
    }

    private fun appendIssueList(action: AppendIssueList, state: IssueListState): IssueListState {
        // A page is appended only when it is exactly the next one. With lastLoadedPage 2, page 3
        // is added and lastLoadedPage becomes 3, while a repeated or out-of-order page, such as
        // another page 3, leaves the list untouched and only sets isLoading.
        return if (action.newPageNumber != state.lastLoadedPage + 1) {
            state.copy(isLoading = true)
        } else {
            state.copy(issueList = state.issueList.plus(action.list),
                    lastLoadedPage = action.newPageNumber,
                    lastPage = action.lastpage,
                    isLoading = false)
        }
    }

    private fun replaceIssueList(action: ReplaceIssueList, state: IssueListState): IssueListState {
        // acceptsResolution comes from TransactionSink and decides, from this state and the
        // action, whether the result is applied. When it is, paging restarts at page 1 and
        // pendingTransactionId goes back to 0; otherwise the state is returned unchanged.
        return if (state.acceptsResolution(action)) {
            state.copy(
                    issueList = action.list,
                    lastLoadedPage = 1,
                    lastPage = action.lastpage,
                    isLoading = false,
                    latlng = action.latlng,
                    latLngBounds = action.bounds,
                    pendingTransactionId = 0)
        } else {
            state
        }
    }

    override fun focusReduce(state: IssueListState,
                             action: PresenterAction): IssueListState =
            when (action) {

                is ErrorDetails -> {
                    // An error ends any pending transaction by clearing its id to 0; noIssueAction
                    // also sends one after an empty replacement.
                    state.copy(pendingTransactionId = 0)
                }

                is ShowMoreIssues -> {
                    // Marks loading at once; the page itself is fetched separately by the
                    // showMoreIssues effect.
                    state.copy(isLoading = true)
                }

                is ReplaceIssueList -> {
                    replaceIssueList(action, state)
                }

                is AppendIssueList -> {
                    appendIssueList(action, state)
                }

                is RefreshIssue -> {
                    // Swaps the fresh copy into the list and clears the selection, so
                    // refreshSelectedIssue fetches nothing until another issue is picked.
                    state.copy(issueList = state.findAndReplaceIssue(action.issue),
                            selectedIssueId = -1)
                }

                is UserAuthChanged -> {
                    state.copy(isLoggedIn = action.isLoggedIn)
                }

                is CurrentPlaceUnknown -> {
                    state.copy(currentPlaceUnknown = action.placeUnknown)
                }

                is LocationUpdated -> {
                    // Null fields in the action keep the previous values, so an update carrying
                    // only a point leaves the bounds in place.
                    state.copy(
                            latlng = action.latlng ?: state.latlng,
                            latLngBounds = action.latLngBounds ?: state.latLngBounds)
                }

                is IssueTransactionStart -> {
                    // Records the transaction id that a later ReplaceIssueList must carry; a
                    // missing point or bounds keeps the old value, as with LocationUpdated.
                    state.copy(
                            latlng = action.latlng ?: state.latlng,
                            latLngBounds = action.bounds ?: state.latLngBounds,
                            pendingTransactionId = action.transactionId)
                }

                is MapReady -> {
                    state.copy(mapVersion = state.getRefresh())
                }

                is VoteOrRevoke -> {
                    // Remembers which issue is being voted on; a successful vote or revoke yields
                    // a RefreshIssue, which clears it again.
                    state.copy(selectedIssueId = action.issue.id)
                }

                is IssueCardClicked -> {
                    // The private flag is kept alongside the id so that issueDetailReturned can
                    // skip refreshing a private issue while the user is logged out.
                    state.copy(
                            selectedIssueId = action.issue.id,
                            selectedIssueIsPrivate = action.issue.privateIssue)
                }

                is IssueCommentClicked -> {
                    state.copy(
                            selectedIssueId = action.issue.id,
                            selectedIssueIsPrivate = action.issue.privateIssue)
                }
                is IssueFeedTypeButtonClicked -> {
                    // The new index comes from the action's index, not the stored one: 0 gives 1,
                    // and any other value gives 0.
                    state.copy(
                            viewPagerIndex = if (action.viewPagerIndex == 0) 1 else 0)
                }
                is FilterStatusChanged -> {
                    state.copy(isDefaultFilter = action.isDefaultFilter)
                }
                else -> {
                    // Actions handled elsewhere leave this slice unchanged.
                    state
                }
            }

    /**
     * Every effect receives the action stream and a getter for the current slice, so the state
     * read inside an effect is whatever the reducer holds at the moment of the call.
     */
    override fun focusEffects(): List<(Observable<PresenterAction>, () -> IssueListState)
    -> Observable<out PresenterAction>> =
            listOf(
                    showMoreIssues,
                    refreshIssues,
                    voteOrRevoke,
                    observePlace,
                    observeUser,
                    observeFilterState,
                    issueCardClicked,
                    issueDetailReturned,
                    observeBounds,
                    cameraIdle)

    /**
     * Branches on the numeric reason of the CameraIdle action; any reason other than 1, 2 or 3
     * emits nothing.
     */
    val cameraIdle: (Observable<PresenterAction>, () -> IssueListState) -> Observable<out PresenterAction> =
            busyWrap(CameraIdle::class.java) { action, _ ->
        when (action.reason) {

            2 -> {
                // consume a transaction id and load new results
                // where transactions are events that could update the state
                val transaction = IssueTransactionStart(action.latlng, action.latLngBounds)
                // startWith puts the transaction ahead of the query results, so its id is emitted
                // as pending before the ReplaceIssueList carrying the same id. The queried bounds
                // are stored as given, not refitted.
                replaceIssues(action.latlng, action.latLngBounds, transaction).startWith(transaction)
            }

            1 -> {
                // Passes the bounds on to the place provider and emits a label request for the
                // camera center; no issues are loaded in this branch.
                placeProvider.emitBounds(action.latLngBounds)
                LabelMachine.Actions.SetLabel(Geo.point(action.latlng)).toObservable()
            }

            3 -> {
                // Sets a place with an empty name at the camera center through setPlaceQuietly,
                // then requests a label for that point.
                placeProvider.setPlaceQuietly(Place("", action.latlng))
                LabelMachine.Actions.SetLabel(Geo.point(action.latlng)).toObservable()
            }

            else -> empty()
        }
    }

    /**
     * For every user emission, a non-blank name counts as logged in. concatArray emits
     * UserAuthChanged before RefreshIssues, so the flag is sent ahead of the reload.
     */
    val observeUser: (Observable<PresenterAction>, () -> IssueListState) -> Observable<out PresenterAction> =
            sideEffectForAction(ObserveUser::class.java) { _, _ ->
        authManagerHelper.userObservable.flatMap { name ->
            concatArray(UserAuthChanged(!name.isBlank()).toObservable(), RefreshIssues.toObservable())
        }
    }

    /**
     * Each filter change is sent first as FilterStatusChanged and then triggers a full reload
     * through the refreshIssues effect.
     */
    val observeFilterState: (Observable<PresenterAction>, () -> IssueListState) -> Observable<out PresenterAction> =
            sideEffectForAction(ObserveFilterStatus::class.java) { _, _ ->
        searchIssuesRepository.filterStatusObservable.flatMap { isDefaultFilter ->
            concatArray(FilterStatusChanged(isDefaultFilter).toObservable(),
                    RefreshIssues.toObservable())
        }
    }

    /**
     * Unknown places are filtered out. Each known place is loaded by point through resetBounds, so
     * the stored bounds come from the issues actually returned, not from the map.
     */
    val observePlace: (Observable<PresenterAction>, () -> IssueListState) -> Observable<out PresenterAction> =
            sideEffectForAction(ObservePlace::class.java) { self, _ ->
        placeProvider.placeFlow.filter { place -> !place.isUnknown }
                .flatMap { place ->
                    val transaction = IssueTransactionStart(place.placeLatLng)
                    // The sequence is bracketed by BusyState and ReadyState for this effect, and
                    // concatArray keeps its order: the transaction and CurrentPlaceUnknown(false)
                    // go out before the query result. With flatMap, a new place does not cancel a
                    // query still running for an earlier one.
                    concatArray(BusyState(self).toObservable(),
                            transaction.toObservable(),
                            CurrentPlaceUnknown(false).toObservable(),
                            resetBounds(transaction, place.placeLatLng),
                            ReadyState(self).toObservable())
                }
    }

    val observeBounds: (Observable<PresenterAction>, () -> IssueListState) -> Observable<out PresenterAction> =
            sideEffectForAction(ObserveBounds::class.java) { self, _ ->
        placeProvider.boundsFlow
                .flatMap { bounds ->
                    val transaction = IssueTransactionStart(bounds.center, bounds)
                    // Queries by the emitted bounds, using their center as the point. resetBounds
                    // then stores bounds fitted to the returned issues, which are null when
                    // nothing comes back, so focus falls back to the center.
                    concatArray(
                            BusyState(self).toObservable(),
                            transaction.toObservable(),
                            resetBounds(
                                    transaction,
                                    bounds.center,
                                    bounds),
                            ReadyState(self).toObservable())
                }
    }

    val voteOrRevoke: (Observable<PresenterAction>, () -> IssueListState) -> Observable<out PresenterAction> =
            busyWrap(VoteOrRevoke::class.java) { action, state ->
        val issue = action.issue
        // An issue already voted on is revoked, otherwise it is voted on; either result becomes
        // RefreshIssue or ErrorDetails through issueAction.
        val next = if (issue.isVotedBefore) issueAction(feedRepository.revoke(issue))
        else issueAction(feedRepository.vote(issue))

        // When the state says the user is logged out, the request goes through concatSwap before
        // forceSignin receives it; when logged in, it is handed over as is.
        authManagerHelper.forceSignin(if (!state().isLoggedIn)
            lazy { next.concatSwap<PresenterAction, PresenterAction> { Observable.just(it) } }.value
        else next)

    }

    val refreshIssues: (Observable<PresenterAction>, () -> IssueListState) -> Observable<out PresenterAction> =
            busyWrap(RefreshIssues::class.java) { _, state ->
        val currentState = state()
        if (currentState.mapIsReady) {
            val latlng = currentState.latlng
            val transaction = IssueTransactionStart(latlng, currentState.latLngBounds)
            replaceIssues(latlng, currentState.latLngBounds, transaction).startWith(transaction)
        } else empty()
    }

    /**
     * Fetches the next page only once the map is ready; the reducer separately sets isLoading for
     * the same ShowMoreIssues action.
     */
    val showMoreIssues: (Observable<PresenterAction>, () -> IssueListState) -> Observable<out PresenterAction> =
            busyWrap(ShowMoreIssues::class.java) { _, state ->
        if (state().mapIsReady) moreIssues(state()) else empty()
    }

    val issueDetailReturned: (Observable<PresenterAction>, () -> IssueListState) -> Observable<out PresenterAction> =
            busyWrap(IssueDetailReturned::class.java) { _, getState ->
        val state = getState()
        // A private issue is not refetched while logged out; otherwise the selected issue, if any,
        // is reloaded.
        if (!state.isLoggedIn && state.selectedIssueIsPrivate) empty() else refreshSelectedIssue(state)
    }

    val issueCardClicked: (Observable<PresenterAction>, () -> IssueListState) -> Observable<out PresenterAction> =
            busyWrap(IssueCardClicked::class.java) { action, _ ->
        ShowIssueDetail(action.issue).toObservable()
    }

    private fun refreshSelectedIssue(currentState: IssueListState): Observable<PresenterAction> {
        // -1 means no selection, so nothing is fetched; a successful fetch yields RefreshIssue,
        // which resets the selection to -1.
        return if (currentState.selectedIssueId != -1) {
            issueAction(feedRepository.getIssue(currentState.selectedIssueId))
        } else empty()
    }

    private fun moreIssues(state: IssueListState): Observable<PresenterAction> {
        val index = state.lastLoadedPage
        val last = state.lastPage
        // A null lastPage means the page count is not known yet, so the next page is requested.
        // When lastPage equals lastLoadedPage, e.g. both 4, the result is empty. Otherwise page
        // lastLoadedPage + 1 is requested, e.g. page 3 after 2 of 5.
        return when (last) {
            null -> {
                // The page number in AppendIssueList comes from the state read here, so
                // appendIssueList rejects it if another page landed in between.
                return getPage(state.lastLoadedPage + 1, state.focus, { result ->
                    AppendIssueList(result.issues, index + 1, result.pagination?.pages)
                            .toObservable()
                })
            }
            index -> empty()
            else -> getPage(state.lastLoadedPage + 1, state.focus, { result ->
                AppendIssueList(result.issues, index + 1, result.pagination?.pages).toObservable()
            })
        }
    }

    private fun replaceIssues(latLng: LatLng, bounds: LatLngBounds?,
                              transaction: TransactionStart): Observable<PresenterAction> {
        // Queries by bounds when given and by point otherwise, then sends ReplaceIssueList
        // followed by an ErrorDetails for an empty result or a Nop.
        return getPage(1, bounds?.let { eitherRight(it) } ?: eitherLeft(latLng), { result ->
            just(ReplaceIssueList(result.issues, result.pagination?.pages, latLng, bounds, transaction.transactionId),
                    noIssueAction(result.issues.isEmpty())
            )
        })
    }

    private fun noIssueAction(noIssues: Boolean): PresenterAction = if (noIssues) {
        ErrorDetails(R.string.no_issues_nearby)
    } else Nop()

    private fun resetBounds(transaction: TransactionStart,
                            latLng: LatLng,
                            bounds: LatLngBounds? = null): Observable<PresenterAction> {
        // Unlike replaceIssues, this stores bounds recomputed by getBounds from the loaded issues,
        // so a point-only query still ends with bounds when issues are found.
        return getPage(1, bounds?.let { eitherRight(it) } ?: eitherLeft(latLng), { result ->
            val actuallyLoadedBounds = getBounds(result.issues)
            just(ReplaceIssueList(result.issues,
                    result.pagination?.pages,
                    latLng, actuallyLoadedBounds,
                    transaction.transactionId),
                    noIssueAction(result.issues.isEmpty())
            )
        })
    }


    private fun getPage(pageNumber: Int,
                        focus: Either<LatLng, LatLngBounds>,
                        toActions: (issuesResponse: IssuesResponse) -> Observable<PresenterAction>)
            : Observable<PresenterAction> {
        // A repository failure becomes a single ErrorDetails, so toActions only ever sees a
        // successful response.
        return issuesQuery(pageNumber, focus)
                .flatMapObservable { response: Either<Message, IssuesResponse> ->
                    when (response) {
                        is Either.Error -> {
                            ErrorDetails(response.error).toObservable()
                        }
                        is Either.Value -> {
                            toActions(response.value)
                        }
                    }
                }
    }

    /**
     * The left side of the focus is a point and the right side is bounds; each is passed to
     * getIssues with that point or those bounds.
     */
    private fun issuesQuery(pageNumber: Int, focus: Either<LatLng, LatLngBounds>)
            : Single<Either<Message, IssuesResponse>> = when (focus) {
        is Either.Error -> feedRepository.getIssues(pageNumber, focus.left)
        is Either.Value -> feedRepository.getIssues(pageNumber, focus.right)
    }

    /**
     * Builds the smallest box around all issue positions, then adds both corners moved
     * BOUNDS_PADDING meters outward on the diagonals. A single issue thus yields a box about 20
     * meters across instead of a zero-size one, and an empty list gives null.
     */
    fun getBounds(list: List<Issue>): com.google.android.gms.maps.model.LatLngBounds? {
        val builder = LatLngBounds.Builder()
        if (!list.isEmpty()) {
            for (issue in list) {
                builder.include(issue.latLng())
            }
            val bounds = builder.build()
            val northEast = SphericalUtil.computeOffset(bounds.northeast, BOUNDS_PADDING, NORTH_EAST_HEADING)
            val southWest = SphericalUtil.computeOffset(bounds.southwest, BOUNDS_PADDING, SOUTH_WEST_HEADING)
            // The builder still holds every issue position, so including the two offset corners
            // widens the earlier box on both sides.
            builder.include(northEast)
            builder.include(southWest)
            return builder.build()
        }
        return null
    }

    /**
     * Maps a single-issue result to one action: ErrorDetails on failure, or RefreshIssue on
     * success, which the reducer swaps into the list.
     */
    private fun issueAction(single: Single<Either<Message, Issue>>): Observable<PresenterAction> =
            single.map<PresenterAction> { result ->
                when (result) {
                    is Either.Error -> ErrorDetails(result.error)
                    is Either.Value -> {
                        RefreshIssue(result.value)
                    }
                }
            }.toObservable()
}
