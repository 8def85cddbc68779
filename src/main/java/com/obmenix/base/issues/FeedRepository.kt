/*
 * Declares the issue data operations the feed relies on: load one issue, load a page of issues
 * around a point or inside map bounds, and vote or revoke, each giving a Single of either an error
 * Message or the result.
 */
package com.obmenix.base.issues

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.obmenix.base.api.objects.IssuesResponse
import com.obmenix.base.objects.Issue
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message
import io.reactivex.Single

interface FeedRepository {
  fun getIssue(issueId: Int): Single<Either<Message, Issue>>
  fun getIssues(page: Int, latLng: LatLng): Single<Either<Message, IssuesResponse>>
  fun getIssues(page: Int, latLngBounds: LatLngBounds): Single<Either<Message, IssuesResponse>>
  fun vote(issue: Issue): Single<Either<Message, Issue>>
  fun revoke(issue: Issue): Single<Either<Message, Issue>>
}
