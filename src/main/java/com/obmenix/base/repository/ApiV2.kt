/*
 * Declares the network calls for issues, categories, canned messages, users, memberships,
 * assignment, boards and due dates. Each call returns an RxJava Single that emits one Either,
 * holding either a Message or the requested data, so a caller handles both outcomes in one
 * subscriber. The one default method turns comment text and attachments into a flat parameter map.
 */
package com.obmenix.base.repository

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.obmenix.base.api.objects.IssueActionResponse
import com.obmenix.base.api.objects.IssuesResponse
import com.obmenix.base.assignment.AssignmentMachine
import com.obmenix.base.board.BulletinBoard
import com.obmenix.base.objects.Attachment
import com.obmenix.base.objects.CannedMessage
import com.obmenix.base.objects.CommentV2
import com.obmenix.base.objects.Geography
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.base.objects.SimpleMultiMap
import com.obmenix.base.objects.User
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message
import io.reactivex.Single

interface ApiV2 {
    /**
     * The two getIssues overloads differ only in how the area is given: as map bounds or as a
     * single point.
     */
    fun getIssues(page:Int,
                  latLngBounds: LatLngBounds,
                  filterParams: Map<String, String>):Single<Either<Message,IssuesResponse>>
    fun getIssues(page:Int,
                  latLng: LatLng,
                  filterParams: Map<String, String>):Single<Either<Message,IssuesResponse>>
    fun upgradeToOrgIssue(issue: Issue):Single<Either<Message, Issue>>
    fun categories(lat: Double,
                   lng: Double):Single<Either<Message, List<ServiceRequestType>>>
    fun cannedMessages(url: String):Single<Either<Message, List<CannedMessage>>>
    fun flagComment(commentV2: CommentV2, message: String):Single<Either<Message, IssueActionResponse>>
    fun currentUser():Single<Either<Message,User>>
    fun geographies(url: String):Single<Either<Message,List<Geography>>>
    fun assignees(url: String):Single<Either<Message,List<Membership>>>
    fun members(url: String):Single<Either<Message,List<Membership>>>
    fun unassign(url: String, visibility: AssignmentMachine.Visibility) : Single<Either<Message,Unit>>
    fun assign(url: String, assigneeId: Int, visibility: AssignmentMachine.Visibility) : Single<Either<Message,Unit>>
    fun boards(latLng: LatLng): Single<Either<Message, List<BulletinBoard>>>
    fun dueAt(dueAtUrl: String, iso8601: String): Single<Either<Message, Unit>>

    /**
     * Attachment URLs become image, image1, image2 and so on by list position. An attachment
     * without a URL is skipped but still uses up its index, so URLs at positions 0 and 2 give
     * image and image2.
     */
    fun buildCommentParamHash(attachments: List<Attachment>, commentText: String? = null, internalCommentText: String? = null): Map<String, String> {
        val multimap = SimpleMultiMap<String, String>()
        attachments.forEachIndexed { idx, attachment ->
            attachment.url?.let { attachmentUrl ->
                multimap.put("image${ if (idx == 0) "" else idx.toString() }", attachmentUrl)
            }
        }
        commentText?.let {
            multimap.put("comment", it)
        }
        // Internal comment text goes under body and public text under comment; a null text adds no
        // key.
        internalCommentText?.let {
            multimap.put("body", it)
        }
        return multimap
    }

}
