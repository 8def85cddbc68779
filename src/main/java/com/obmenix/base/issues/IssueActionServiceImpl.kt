/*
 * Implements the issue actions over SCFServiceV2 and ApiV2. Vote, revoke, flag, close, open and
 * acknowledge each call scf and pass the result through normalize. mapResponse then turns success
 * into the issue id that was passed in, and any other response into a Message built with gson.
 * dueAt is delegated whole to apiV2.
 */
package com.obmenix.base.issues

import com.google.gson.Gson
import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.api.objects.IssueActionResponse
import com.obmenix.base.data.DateTriple
import com.obmenix.base.net.HttpResponse
import com.obmenix.base.net.normalize
import com.obmenix.base.objects.Attachment
import com.obmenix.base.repository.ApiV2
import com.obmenix.base.util.Either
import com.obmenix.base.util.eitherError
import com.obmenix.base.util.eitherValue
import com.obmenix.ma.android.actions.Message

import io.reactivex.Single

import java.util.ArrayList

import javax.inject.Inject

import okhttp3.MultipartBody

class IssueActionServiceImpl @Inject constructor(
    val scf: SCFServiceV2,
    val apiV2: ApiV2,
    val gson: Gson
) : IssueActionService {
    override fun vote(issueId: Int): Single<Either<Message, Int>> {
        return scf.vote(issueId)
            .normalize()
            .map { it.mapResponse(issueId) }
    }

    override fun revoke(issueId: Int): Single<Either<Message, Int>> {
        return scf.revoke(issueId)
            .normalize()
            .map { it.mapResponse(issueId) }
    }

    override fun flag(issueId: Int, message: String): Single<Either<Message, Int>> {
        return scf.issueFlag(issueId, message)
            .normalize()
            .map { it.mapResponse(issueId) }
    }

    override fun dueAt(dueAtUrl: String, dueAt: DateTriple): Single<Either<Message, Unit>> {
        return apiV2.dueAt(dueAtUrl, dueAt.toIso8601)
    }

    /**
     * The comment text and attachments travel in the params built by apiV2, and the multipart
     * parts argument is always the empty NoParts list. openIssue and acknowledgeIssue follow the
     * same steps.
     */
    override fun closeIssue(issueId: Int, commentText: String, attachments: List<Attachment>): Single<Either<Message, Int>> {
        val params = apiV2.buildCommentParamHash(attachments, commentText)
        return scf.issueClose(issueId, NoParts, params)
            .normalize()
            .map { it.mapResponse(issueId) }
    }

    override fun openIssue(issueId: Int, commentText: String, attachments: List<Attachment>): Single<Either<Message, Int>> {
        val params = apiV2.buildCommentParamHash(attachments, commentText)
        return scf.issueOpen(issueId, NoParts, params)
            .normalize()
            .map { it.mapResponse(issueId) }
    }

    override fun acknowledgeIssue(issueId: Int, commentText: String, attachments: List<Attachment>): Single<Either<Message, Int>> {
        val params = apiV2.buildCommentParamHash(attachments, commentText)
        return scf.issueAcknowledge(issueId, NoParts, params)
            .normalize()
            .map { it.mapResponse(issueId) }
    }


    /**
     * Does not read the response body on success: for example, vote(42) yields eitherValue(42)
     * once the call succeeds, whatever IssueActionResponse holds.
     */
    private fun <T> HttpResponse<IssueActionResponse>.mapResponse(value: T): Either<Message, T> = when (this) {
        is HttpResponse.Success -> eitherValue(value)
        else -> eitherError(this@mapResponse.toMessage(gson))
    }

    companion object {
        /**
         * One empty list, shared by every close, open and acknowledge call.
         */
        val NoParts = ArrayList<MultipartBody.Part>()
    }
}
