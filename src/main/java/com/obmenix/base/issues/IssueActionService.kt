/*
 * Declares the issue actions the feed can perform against the server. Each returns a Single of
 * Either, carrying a Message on failure and, except for dueAt, the affected issue's id on success.
 */
package com.obmenix.base.issues

import com.obmenix.base.data.DateTriple
import com.obmenix.base.objects.Attachment
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message

import io.reactivex.Single

interface IssueActionService {
    fun vote(issueId: Int): Single<Either<Message, Int>>

    fun revoke(issueId: Int): Single<Either<Message, Int>>

    fun flag(issueId: Int, message: String): Single<Either<Message, Int>>

    /**
     * Targets the issue by a URL instead of an id and yields Unit on success.
     */
    fun dueAt(dueAtUrl: String, dueAt: DateTriple): Single<Either<Message, Unit>>

    fun closeIssue(issueId: Int, commentText: String, attachments: List<Attachment>): Single<Either<Message, Int>>

    fun openIssue(issueId: Int, commentText: String, attachments: List<Attachment>): Single<Either<Message, Int>>

    fun acknowledgeIssue(issueId: Int, commentText: String, attachments: List<Attachment>): Single<Either<Message, Int>>
}
