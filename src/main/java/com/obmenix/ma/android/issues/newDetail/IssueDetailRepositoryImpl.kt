/*
 * Serves one issue at a time to the detail screen and runs each issue and comment action against
 * it. The issue sits in issueCache as an id paired with an ApiCache. withIssue reads it through
 * getIssue, so a cached error short-circuits any action. Comment actions end by reloading
 * comments. Vote, close, assign and similar actions end by reloading the issue through fetchIssue,
 * which replaces the cache. Each issue fetchIssue caches first passes through upgradeToOrgIssue.
 */
package com.obmenix.ma.android.issues.newDetail

import com.google.gson.Gson
import com.obmenix.base.api.ApiCache
import com.obmenix.base.api.ApiCacheImpl
import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.assignment.AssignmentMachine
import com.obmenix.base.data.DateTriple
import com.obmenix.base.issues.IssueActionService
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.net.normalize
import com.obmenix.base.objects.Attachment
import com.obmenix.base.objects.CannedMessage
import com.obmenix.base.objects.CommentV2
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.User
import com.obmenix.base.repository.ApiV2
import com.obmenix.base.util.Either
import com.obmenix.base.util.eitherError
import com.obmenix.base.util.eitherValue
import com.obmenix.base.util.flatMapFold
import com.obmenix.base.util.flatMapRight
import com.obmenix.base.util.mapRight
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.Message
import io.reactivex.Single
import javax.inject.Inject

class IssueDetailRepositoryImpl @Inject constructor(
    val scf: SCFServiceV2,
    private val apiV2: ApiV2,
    val gson: Gson,
    private val authManagerHelper: AuthManagerHelper,
    private val issueActionService: IssueActionService,
    initial: Issue? = null
) : IssueDetailRepository {

    /**
     * Id 0 paired with a Single that yields the unknown-error message; without an initial issue,
     * actions called before any load get this error through withIssue.
     */
    private val emptyCache =
        0 to apiCache(Single.just(eitherError(Message(textId = R.string.err_unknown))))
    private var issueCache = initial?.let {
        it.id to apiCache(Single.just(eitherValue(it)))
    } ?: emptyCache


    private fun apiCache(source: Single<Either<Message, Issue>>): ApiCache<Either<Message, Issue>> =
        ApiCacheImpl(source, eitherError(Message(textId = R.string.err_unknown)))

    /**
     * Goes through fetchIssue, so without refresh a request for the already cached id returns the
     * cached result without calling scf again.
     */
    override fun loadIssue(issueId: Int, refresh: Boolean) = fetchIssue(issueId, refresh) {
        scf.issueWithDetails(it).normalize().map { it.toEither(gson) }
    }

    override fun submitComment(attachments: List<Attachment>, commentText: String) =
        withIssue {
            scf.comment(it.id, apiV2.buildCommentParamHash(attachments, commentText))
                .normalize()
                .flatMap {
                    // The posted comment's response is not used further; on success the result
                    // becomes the reloaded list from refreshComments.
                    when (val iar = it.toEither(gson)) {
                        is Either.Error -> Single.just(eitherError(iar.error))
                        is Either.Value -> refreshComments()
                    }
                }
        }

    override fun submitInternalComment(attachments: List<Attachment>, commentText: String) =
        withIssue {
            // Posts to the issue's internalCommentsUrl and sends the text as internalCommentText;
            // the response handling matches submitComment.
            scf.commentInternal(it.internalCommentsUrl, apiV2.buildCommentParamHash(attachments, internalCommentText = commentText))
                .normalize()
                .flatMap {
                    when (val iar = it.toEither(gson)) {
                        is Either.Error -> Single.just(eitherError(iar.error))
                        is Either.Value -> refreshComments()
                    }
                }
        }

    override fun assign(assignee: Membership, visibility: AssignmentMachine.Visibility) =
        withIssue { issue ->
            apiV2.assign(issue.assignmentUrl, assignee.user.id, visibility)
                .flatMapFold({ Single.just(eitherError(it)) }) {
                    // Reloads with refresh so the cache holds the new assignee; an error from the
                    // assignment call is passed through unchanged.
                    loadIssue(issue.id, true)
                }
        }

    override fun unassign(visibility: AssignmentMachine.Visibility) =
        withIssue { issue ->
            apiV2.unassign(issue.assignmentUrl, visibility)
                .flatMapFold({ Single.just(eitherError(it)) }) {
                    loadIssue(issue.id, true)
                }
        }

    /**
     * Without an assigneesUrl this yields a null current id and an empty list, not an error.
     */
    override fun assignees() = withIssue { issue ->
        val assignees: Single<Either<Message, Pair<Int?, List<Membership>>>> =
            issue.serviceRequest.assigneesUrl?.let { url ->
                apiV2.assignees(url).mapRight { currentAssigneePair(issue.assignee, it) }
            } ?: Single.just(eitherValue(Pair<Int?, List<Membership>>(null, emptyList())))
        assignees
    }

    // Pairs the membership id of the current assignee (if any) with the full assignee list.
    private fun currentAssigneePair(assignee: User?, assignees: List<Membership>): Pair<Int?, List<Membership>> =
        assignees.find { userAssigned ->
            assignee?.let {
                // A null assignee matches no member, so the first element is null. The pair holds
                // the Membership id, not the user id: user 7 found in membership 42 gives 42
                // paired with the list.
                userAssigned.user.id == it.id
            } ?: false
        }?.id to assignees

    override fun refreshComments() = withIssue {
        // ORG_FULL issues take comments from the org issue, internal ones included; other types
        // fetch only the issue's comments by id.
        if (it.issueType == Issue.IssueType.ORG_FULL) {
            refreshAllComments()
        } else {
            scf.commentsOfIssue(it.id)
                .normalize()
                .map {
                    when (val cr = it.toEither(gson)) {
                        is Either.Error -> cr
                        is Either.Value -> Either.Value(cr.value.comments)
                    }
                }
        }
    }

    override fun refreshAllComments() = withIssue {
        scf.getOrgIssue(it.orgIssueUrl).normalize().map {
            when (val cr = it.toEither(gson)) {
                is Either.Error -> cr
                is Either.Value -> {
                    cr.value.let {
                        Either.Value(it.comments + it.internalComments)
                    }
                }
            }
        }
    }


    override fun refreshCannedMessages(url: String): Single<Either<Message, List<CannedMessage>>> =
        apiV2.cannedMessages(url)


    /**
     * Runs only when the cached issue loaded; after a successful flag the comments are reloaded,
     * otherwise the error is returned.
     */
    override fun flagComment(message: String, commentV2: CommentV2) =
        withIssue { issue ->
            apiV2.flagComment(commentV2, message)
                .flatMap {
                    when (it) {
                        is Either.Error -> Single.just(eitherError(it.error))
                        is Either.Value -> refreshComments()
                    }
                }
        }

    /**
     * Forces the given issue into the cache under its id; it still passes through
     * upgradeToOrgIssue.
     */
    override fun setIssue(issue: Issue) = fetchIssue(issue.id, true) { Single.just(eitherValue(issue)) }

    // Replaces the cached issue when a refresh is requested or a different issue is asked for.
    @Synchronized
    private fun fetchIssue(
        issueId: Int,
        refresh: Boolean = false,
        source: (Int) -> Single<Either<Message, Issue>>
    ): Single<Either<Message, Issue>> {
        // Example: with issue 5 cached, fetchIssue(5, false) reuses the cache, while fetchIssue(8,
        // false) or any call with refresh true builds a new one. getIssue is synchronized too, so
        // the swap and the read see one cache pair.
        if (refresh || issueCache.first != issueId) {
            issueCache = issueId to apiCache(
                source(issueId)
                    .flatMapRight(apiV2::upgradeToOrgIssue)
            )
        }
        return getIssue()
    }

    @Synchronized
    override fun getIssue() = issueCache.second.value

    /**
     * The service returns an id result; errorOrRefreshIssue turns a success into a forced reload
     * of that id.
     */
    override fun vote() = withIssue {
        issueActionService.vote(it.id).flatMap { errorOrRefreshIssue(it) }
    }

    override fun revoke() = withIssue {
        issueActionService.revoke(it.id).flatMap { errorOrRefreshIssue(it) }
    }

    override fun closeIssue(attachments: List<Attachment>, commentText: String) =
        withIssue { issue ->
            issueActionService.closeIssue(issue.id, commentText, attachments)
                .flatMap { errorOrRefreshIssue(it) }
        }

    override fun openIssue(attachments: List<Attachment>, commentText: String) =
        withIssue { issue ->
            issueActionService.openIssue(issue.id, commentText, attachments)
                .flatMap { errorOrRefreshIssue(it) }
        }

    override fun acknowledgeIssue(attachments: List<Attachment>, commentText: String) =
        withIssue { issue ->
            issueActionService.acknowledgeIssue(issue.id, commentText, attachments)
                .flatMap { errorOrRefreshIssue(it) }
        }

    override fun dueAt(date: DateTriple) = withIssue { issue ->
        issueActionService.dueAt(issue.serviceRequest.due_at_url ?: "", date)
            .flatMap {
                // A missing due_at_url is sent as an empty string; the success value is replaced
                // by this issue's id so that errorOrRefreshIssue reloads this issue.
                when (it) {
                    is Either.Error -> it
                    is Either.Value -> Either.Value(issue.id)
                }.let { errorOrRefreshIssue(it) }
            }
    }

    override fun flagIssue(message: String) = withIssue { issue ->
        issueActionService.flag(issue.id, message).flatMap { errorOrRefreshIssue(it) }
    }

    // Runs the block against the cached issue, or passes the cached error through.
    private fun <T> withIssue(block: (Issue) -> Single<Either<Message, T>>): Single<Either<Message, T>> =
        getIssue().flatMap {
            when (it) {
                is Either.Error -> Single.just(it)
                is Either.Value -> block(it.value)
            }
        }

    /**
     * An error keeps its message; a success id calls loadIssue with refresh, which replaces the
     * cache and returns the freshly loaded issue.
     */
    private fun errorOrRefreshIssue(iar: Either<Message, Int>): Single<Either<Message, Issue>> =
        when (iar) {
            is Either.Error -> Single.just(eitherError(iar.error))
            is Either.Value -> loadIssue(iar.value, true)
        }

}
