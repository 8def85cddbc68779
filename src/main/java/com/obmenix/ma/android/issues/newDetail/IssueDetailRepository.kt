/*
 * Declares the issue-detail operations. Each returns a Single of Either, holding a Message or the
 * result: an Issue, a comment list or canned messages. Most calls take no issue id; only loadIssue
 * and setIssue name an issue. The interface extends the assignment service contract.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.assignment.AssignmentMachine
import com.obmenix.base.data.DateTriple
import com.obmenix.base.objects.Attachment
import com.obmenix.base.objects.CannedMessage
import com.obmenix.base.objects.CommentV2
import com.obmenix.base.objects.Issue
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message

import io.reactivex.Single

/**
 * Gateway to the issue detailed information such as comments and company specifics
 */

interface IssueDetailRepository : AssignmentMachine.AssignmentService {
    /**
     * Flagging a comment yields the comment list, not the issue.
     */
    fun flagComment(message: String, commentV2: CommentV2): Single<Either<Message, List<CommentV2>>>
    fun flagIssue(message: String): Single<Either<Message, Issue>>
    fun vote(): Single<Either<Message, Issue>>
    /**
     * Acknowledge, close, open and both submit calls all take attachments together with the
     * comment text.
     */
    fun acknowledgeIssue(attachments: List<Attachment>, commentText: String): Single<Either<Message, Issue>>
    fun revoke(): Single<Either<Message, Issue>>
    fun dueAt(date: DateTriple): Single<Either<Message, Issue>>
    fun getIssue(): Single<Either<Message, Issue>>
    /**
     * refresh defaults to false when omitted.
     */
    fun loadIssue(issueId: Int, refresh: Boolean = false): Single<Either<Message, Issue>>
    fun setIssue(issue: Issue): Single<Either<Message, Issue>>

    /**
     * The canned messages source is given by the caller as a URL.
     */
    fun refreshCannedMessages(url: String): Single<Either<Message, List<CannedMessage>>>

    fun refreshComments(): Single<Either<Message, List<CommentV2>>>

    fun refreshAllComments(): Single<Either<Message, List<CommentV2>>>

    fun closeIssue(attachments: List<Attachment>, commentText: String): Single<Either<Message, Issue>>

    fun openIssue(attachments: List<Attachment>, commentText: String): Single<Either<Message, Issue>>

    fun submitComment(attachments: List<Attachment>, commentText: String): Single<Either<Message, List<CommentV2>>>

    /**
     * Same parameters and result as submitComment, but a separate operation for internal comments.
     */
    fun submitInternalComment(attachments: List<Attachment>, commentText: String): Single<Either<Message, List<CommentV2>>>

}
