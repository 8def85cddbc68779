/*
 * Declares the data operations behind report creation: editing the draft, loading categories and
 * request types, checking for duplicates, voting, and submitting. Every draft edit returns a pair
 * of drafts, and calls that can come back empty use Maybe.
 */
package com.obmenix.ma.android.data.report

import com.google.android.gms.maps.model.LatLng
import com.obmenix.base.api.objects.IssueActionResponse
import com.obmenix.base.objects.Attachment
import com.obmenix.base.objects.DetailedServiceRequestType
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.Report.IssueCreationResponse
import io.reactivex.Maybe
import io.reactivex.Single

interface ReportStepperRepository {

    /**
     * The mapper runs synchronously on the current draft.
     */
    fun updateDraft(mapper: (Draft) -> Draft): Single<Pair<Draft, Draft>>

    /**
     * The mapper returns a Single, so the new draft can come from asynchronous work.
     */
    fun updateDraftSingle(mapper: (Draft) -> Single<Draft>): Single<Pair<Draft, Draft>>

    fun refreshCategories(pendingDraft: Draft): Single<Draft>

    /**
     * The flag chooses whether the fresh draft takes a geocoded location.
     */
    fun freshDraft(useGeocodeLocation: Boolean): Single<Pair<Draft, Draft>>

    fun detailedRequestType(requestCategory: ServiceRequestType?): Maybe<DetailedServiceRequestType>

    fun duplicateIssue(url: String?): Single<List<Issue>>

    fun vote(issue: Issue): Maybe<IssueActionResponse>

    fun unvote(issue: Issue): Maybe<Boolean>

    fun submitReport(
        attachments: List<Attachment>,
        token: String? = null
    ): Single<IssueCreationResponse>

    /**
     * The result holds either a Message or the category list for the given coordinates.
     */
    fun categories(latLng: LatLng): Single<Either<Message, List<ServiceRequestType>>>
}
