/*
 * Implements ApiV2 by wrapping calls on the SCF services as RxJava Single or Observable streams of
 * Either<Message, T>. Most calls are retried with withRetry(2), then normalized and converted with
 * toEither or toEitherUnit using gson. Paginated endpoints go through nextPage, which emits a page
 * and then fetches the page at its next page URL, and collectPages, which folds those pages into
 * one list or an error. Issue lists first read the current UserSession and use the organization
 * service when the session's organization has an issue URL, otherwise the general service. A
 * partial organization issue can be upgraded by fetching the full issue, keeping the partial one
 * if that fails.
 */
package com.obmenix.base.repository

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.Gson
import com.obmenix.base.api.DiscoveryRepo
import com.obmenix.base.api.SCFOrgServiceV2
import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.api.SCFServiceV3
import com.obmenix.base.api.objects.IssueActionResponse
import com.obmenix.base.api.objects.IssuesResponse
import com.obmenix.base.assignment.AssignmentMachine
import com.obmenix.base.board.BulletinBoard
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.net.normalize
import com.obmenix.base.net.toEither
import com.obmenix.base.net.toEitherUnit
import com.obmenix.base.objects.CannedMessage
import com.obmenix.base.objects.CommentV2
import com.obmenix.base.objects.Geography
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.PaginatedList
import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.base.objects.User
import com.obmenix.base.objects.UserSession
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.util.Either
import com.obmenix.base.util.eitherError
import com.obmenix.base.util.eitherValue
import com.obmenix.base.util.flatMapRightObservable
import com.obmenix.base.util.withRetry
import com.obmenix.ma.android.actions.Message
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response

/**
 * The fields only hold the injected services and helpers, and gson is passed to every toEither or
 * toEitherUnit conversion below.
 */
class ApiV2Impl(
    private val discovery: DiscoveryRepo,
    private val authManagerHelper: AuthManagerHelper,
    val scfServiceV2: SCFServiceV2,
    val scfServiceV3: SCFServiceV3,
    private val scfOrgServiceV2: SCFOrgServiceV2,
    val gson: Gson,
    val placeProvider: PlaceProvider
) : ApiV2 {
    /***
     * Convenience method so that the network call only needs to be defined a single
     * time. Fetches a page and keeps following its next page url, emitting every page in order
     */
    fun <T> nextPage(url: String,
                            getPage: (String) -> Single<Either<Message, PaginatedList<T>>>
    ): Observable<Either<Message, PaginatedList<T>>>
    {
        // The recursive call sits inside the lambda, so the next page is requested only after the
        // current page has arrived with a next URL. A page without one ends the stream. For pages
        // A→B→C, the stream emits A, B and C in that order, because concatWith subscribes to the
        // rest only after A's Observable completes.
        return getPage(url).flatMapRightObservable { eitherPage ->
            when {
                // The cast widens the element type to Either<Message, PaginatedList<T>> so that
                // concatWith accepts the recursive stream.
                eitherPage.hasNextPageUrl() ->
                    Observable.just(eitherValue(eitherPage) as Either<Message, PaginatedList<T>>).concatWith(nextPage(eitherPage.getNextPageUrl(),
                        getPage))
                else -> Observable.just(
                    eitherValue(eitherPage))
            }
        }
    }

    /**
     * Assemble the pages into a single list, or the last error if a page failed
     */
    fun <T> collectPages(pages: Observable<Either<Message, PaginatedList<T>>>): Single<Either<Message, List<T>>> {
        // Captured by the collector so that the final map can tell whether any page arrived as an
        // Error, while entries from Value pages keep accumulating.
        var error: Message? = null
        // The supplier creates a new ArrayList for the collection. Each Value page appends its
        // list in arrival order, and each Error only updates error.
        return pages.collect({ArrayList<T>()}, { supervisors: ArrayList<T>, either: Either<Message, PaginatedList<T>> ->
            when(either) {
                is Either.Value -> Unit
                is Either.Error -> error = either.error
            }

            // the map below turns the collected list, or the error, into an either
            when (either) {
                is Either.Error -> error = either.error
                is Either.Value -> {
                    val entries = either.value.list
                    supervisors.addAll(entries)
                }
            }
        }).map {
            // A recorded error wins over pages already gathered. For example, pages [a, b]
            // followed by an error yield that error, and a and b are dropped. With no error, the
            // gathered items are copied out with toList.
            error?.let { eitherError(it) } ?: eitherValue(it.toList())
        }
    }

    /**
     * Follows every membership page by URL through membershipPage and merges them into one list.
     */
    override fun members(url: String): Single<Either<Message, List<Membership>>>
       = collectPages(nextPage(url) { page -> membershipPage(page)})

    fun membershipPage(url: String): Single<Either<Message, PaginatedList<Membership>>> {
        return scfServiceV2.members(url)
            .withRetry(2)
            .normalize().toEither(gson)
    }

    /**
     * The first page is queried by coordinates rather than by URL, so the nextPage branching is
     * repeated here for it. Later pages follow their next page URLs through categoriesNextPage.
     */
    override fun categories(lat: Double, lng: Double)
            : Single<Either<Message, List<ServiceRequestType>>>
            = collectPages(categoriesFirstPage(lat, lng)
                           .flatMapRightObservable { pl ->
            if (pl.hasNextPageUrl()) {
                Observable.just(eitherValue(pl) as Either<Message, PaginatedList<ServiceRequestType>>)
                        .concatWith(nextPage(pl.getNextPageUrl(), this::categoriesNextPage))

            } else {
                Observable.just(eitherValue(pl))
            }
        })

    fun categoriesFirstPage(lat: Double, lng: Double): Single<Either<Message, PaginatedList<ServiceRequestType>>> {
        return scfServiceV2.requestTypes(lat, lng, "100", "")
                .withRetry(2)
                .normalize()
                .toEither(gson)

    }


    fun categoriesNextPage(url: String): Single<Either<Message, PaginatedList<ServiceRequestType>>> {
        return scfServiceV2.requestTypes(url)
                .withRetry(2)
                .normalize()
                .toEither(gson)
    }


    /**
     * Resolves the profile URL from discovery under the profile_url key, then requests the user
     * from that URL. If discovery fails, the Single fails before the user request is made.
     */
    override fun currentUser(): Single<Either<Message, User>>
        = this.discovery.fetch("profile_url", "")
        .flatMap { url ->
            this.scfServiceV2.currentUser(url)
                    .withRetry(2)
                    .normalize()
                    .toEither(gson)
        }


    override fun flagComment(commentV2: CommentV2, message: String): Single<Either<Message, IssueActionResponse>> {
        // flagUrl must be set, because the !! throws for a comment without one. Unlike most calls
        // here, this request is not wrapped in withRetry.
        return scfServiceV2.commentFlag(commentV2.flagUrl!!, message)
                .normalize().toEither(gson)
    }

    override fun dueAt(dueAtUrl: String, iso8601: String): Single<Either<Message, Unit>> {
        // Only success or the error Message comes back, as Unit, so any response body is ignored.
        return scfServiceV2.dueAt(dueAtUrl, iso8601)
                .withRetry(2)
                .normalize()
                .toEitherUnit(gson)
    }

    override fun assign(url: String, assigneeId: Int, visibility: AssignmentMachine.Visibility): Single<Either<Message, Unit>> {
        // The id is sent as text, the same parameter through which unassign sends the literal
        // "unassigned". isInternal carries the chosen visibility.
        return scfServiceV2.assign(url, assigneeId.toString(), visibility.isInternal)
            .withRetry(2)
            .normalize()
            .toEitherUnit(gson)
    }
    override fun unassign(url: String, visibility: AssignmentMachine.Visibility): Single<Either<Message, Unit>> {
        return scfServiceV2.assign(url, "unassigned", visibility.isInternal)
            .withRetry(2)
            .normalize()
            .toEitherUnit(gson)
    }

    override fun assignees(url: String): Single<Either<Message, List<Membership>>> {
        // Errors pass through unchanged, and a successful response is reduced to its memberships
        // list.
        return scfServiceV2.assignees(url)
            .withRetry(2)
            .normalize()
            .toEither(gson)
            .map { answer ->
                when(answer) {
                    is Either.Error -> answer
                    is Either.Value -> eitherValue(answer.value.memberships)
                }
            }
    }

    override fun boards(latLng: LatLng): Single<Either<Message, List<BulletinBoard>>> {
        // The V3 endpoint takes the position as one string, so LatLng(40.5, -3.7) is sent as
        // "40.5, -3.7". A successful response must carry a body, since !! throws on null, and
        // asArrayDocument turns that body into the board list.
        return scfServiceV3.bulletinBoards(latLng.latitude.toString() + ", " + latLng.longitude.toString())
            .withRetry(2)
            .normalize()
            .toEither(gson)
            .map { answer ->
                when (answer) {
                    is Either.Error -> answer
                    is Either.Value -> eitherValue(answer.value!!.asArrayDocument())
                }
            }
    }


    /**
     * Geography pages are fetched by URL and merged in the same way as members.
     */
    override fun geographies(url: String): Single<Either<Message, List<Geography>>>
        = collectPages(nextPage(url) { geographiesPage(it) })

    fun geographiesPage(url: String): Single<Either<Message, PaginatedList<Geography>>> =
        scfServiceV2.geographies(url)
            .withRetry(2)
            .normalize()
            .toEither(gson)

    /**
     * Canned message pages are fetched by URL and merged in the same way as members.
     */
    override fun cannedMessages(url: String): Single<Either<Message, List<CannedMessage>>>
        = collectPages(nextPage(url) { cannedMessagePage(it) })

    fun cannedMessagePage(url: String): Single<Either<Message, PaginatedList<CannedMessage>>>
        = scfServiceV2.cannedMessages(url)
            .withRetry(2)
            .normalize()
            .toEither(gson)

    override fun upgradeToOrgIssue(it: Issue): Single<Either<Message, Issue>> {
        // Only ORG_PARTIAL issues trigger a request. Any other type is returned unchanged, already
        // wrapped as a Value.
        return when (it.issueType) {
            Issue.IssueType.ORG_PARTIAL -> fetchOrganizationIssue(it)
            else -> Single.just(eitherValue(it))
        }
    }


    /**
     * No retry is applied here. A Message error from toEither is replaced by the partial issue, so
     * only a failure of the Single itself reaches the caller as an error.
     */
    private fun fetchOrganizationIssue(issue: Issue): Single<Either<Message, Issue>> {
        val single = scfServiceV2.getOrgIssue(issue.getOrgIssueUrl())
                .normalize()
            .map<Either<Message, Issue>> { response ->
                when(val answer = response.toEither(gson)) {
                    is Either.Error -> {
                        // on failure fall back to the partial issue
                        val error = answer.error
                        eitherValue(issue)
                    }
                    is Either.Value -> eitherValue(answer.value)
                }
            }
        return single
    }

    private fun <T> withSession(block: (UserSession) -> Single<Response<T>>): Single<Either<Message, T>> {
        // Waits for the first session from userSessionObservable, or uses a new UserSession() if
        // the observable completes without one, then runs block. normalize and toEither are
        // applied here once for every caller.
        return authManagerHelper.userSessionObservable.first(UserSession()).flatMap { userSession ->
            block(userSession)
        }.normalize().toEither(gson)
    }

    private fun issueQuery(
        userSession: UserSession,
        params: Map<String, String>,
        latLng: LatLng
    ): Single<Response<IssuesResponse>> {
        val org = userSession.currentOrganization

        // When the session has an organization with an issueUrl, the query goes to the
        // organization service at that URL. With no organization or no issueUrl, the general
        // service is used. Both paths send the coordinates as strings and pass 20.
        val single = org?.issueUrl?.let { url ->
            scfOrgServiceV2.issueList(url, params,
                    latLng.latitude.toString(), latLng.longitude.toString(), 20)
        } ?: scfServiceV2.issueList(params,
                latLng.latitude.toString(), latLng.longitude.toString(), 20)
        return single
    }

    /**
     * The organization routing follows whichever session withSession obtains when the returned
     * Single runs.
     */
    override fun getIssues(
        page: Int,
        latLng: LatLng,
        params: Map<String, String>
    ): Single<Either<Message, IssuesResponse>> = withSession { userSession ->
        issueQuery(
            userSession,
            params,
            latLng
        )
    }

    private fun issueQueryBounds(
        userSession: UserSession,
        params: Map<String, String>,
        latLngBounds: LatLngBounds
    ): Single<Response<IssuesResponse>> {
        val org = userSession.currentOrganization

        // Uses the same routing as issueQuery, but the area is sent as the southwest corner and
        // then the northeast corner, latitude before longitude.
        val single = org?.issueUrl?.let { url ->
            scfOrgServiceV2.issuesListBounds(
                url,
                params,
                latLngBounds.southwest.latitude.toString(),
                latLngBounds.southwest.longitude.toString(),
                latLngBounds.northeast.latitude.toString(),
                latLngBounds.northeast.longitude.toString(),
                20
            )
        } ?: scfServiceV2.issuesListBounds(
            params,
            latLngBounds.southwest.latitude.toString(),
            latLngBounds.southwest.longitude.toString(),
            latLngBounds.northeast.latitude.toString(),
            latLngBounds.northeast.longitude.toString(), 20)
        return single
    }

    /**
     * The bounds form of getIssues goes through withSession and issueQueryBounds.
     */
    override fun getIssues(
        page: Int,
        latLngBounds: LatLngBounds,
        params: Map<String, String>
    ): Single<Either<Message, IssuesResponse>> = withSession { userSession ->
        issueQueryBounds(userSession, params, latLngBounds)
    }
}
