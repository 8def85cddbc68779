/*
 * Implements FeedRepository by combining several API services with the current search filter.
 * Single-issue reads go through loadIssue, which fetches details, turns the response into an
 * Either and then upgrades successful results through ApiV2. Vote and revoke call
 * IssueActionService and, when it yields an issue id, reload that issue so callers get its fresh
 * state. List reads send the page number together with query params built from the search filter.
 */
package com.obmenix.base.issues

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.Gson
import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.api.objects.IssuesResponse
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.net.normalize
import com.obmenix.base.net.toEither
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.IssueFilter
import com.obmenix.base.repository.ApiV2
import com.obmenix.base.util.Either
import com.obmenix.base.util.eitherError
import com.obmenix.base.util.flatMapRight
import com.obmenix.ma.android.actions.Message
import io.reactivex.Single
import javax.inject.Inject

class FeedRepositoryImpl @Inject constructor(
  val scf: SCFServiceV2,
  val apiV2: ApiV2,
  val gson: Gson,
  private val issueActionService: IssueActionService,
  private val searchFilterRepository: SearchFilterRepository
) : FeedRepository {

  override fun getIssue(issueId: Int): Single<Either<Message, Issue>> =
    loadIssue(issueId)

  override fun vote(issue: Issue): Single<Either<Message, Issue>> =
    issueActionService.vote(issue.id).flatMap { errorOrRefreshIssue(it) }

  override fun revoke(issue: Issue): Single<Either<Message, Issue>> =
    issueActionService.revoke(issue.id).flatMap { errorOrRefreshIssue(it) }

  /**
   * An Error passes through as an already completed Single; a Value is taken as an issue id and
   * reloaded.
   */
  private fun errorOrRefreshIssue(result: Either<Message, Int>): Single<Either<Message, Issue>> {
    return when (result) {
      is Either.Error -> Single.just(eitherError(result.error))
      is Either.Value -> loadIssue(result.value)
    }
  }

  /**
   * upgradeToOrgIssue runs only on a successful value; errors skip it.
   */
  private fun loadIssue(issueId: Int): Single<Either<Message, Issue>> =
    scf.issueWithDetails(issueId)
      .normalize()
      .toEither(gson)
      .flatMapRight { apiV2.upgradeToOrgIssue(it) }


  /**
   * The filter is read at call time, so each page request uses whatever filter is current then.
   */
  override fun getIssues(page: Int, latLngBounds: LatLngBounds): Single<Either<Message, IssuesResponse>> =
    searchFilterRepository.searchFilter.run {
      apiV2.getIssues(page, latLngBounds, createParams(this, page))
    }


  override fun getIssues(page: Int, latLng: LatLng): Single<Either<Message, IssuesResponse>> =
    searchFilterRepository.searchFilter.run {
      apiV2.getIssues(page, latLng, createParams(this, page))
    }

  private fun createParams(issueFilter: IssueFilter, page: Int): Map<String, String> {
    val params = hashMapOf<String, String>()
    params.putAll(issueFilter.get())
    // Set after putAll, so the page argument overrides any page entry the filter supplies; for
    // example page 3 always sends page=3.
    params[PAGE_URL_KEY] = page.toString()
    return params
  }


  companion object {
    private const val PAGE_URL_KEY = "page"
  }
}
