/*
 * Retrofit declaration of the v2 issue API: reading issues, comments, notices, members and request
 * types, voting, flagging, state changes with multipart uploads, commenting and assigning.
 * Relative paths resolve against the Retrofit base URL, while methods taking @Url follow absolute
 * links supplied by the caller. Most calls wrap Response so callers can read the HTTP status; a
 * few return Call, and some return the bare body.
 */
package com.obmenix.base.api

import com.obmenix.base.api.objects.CommentsResponse
import com.obmenix.base.api.objects.IssueActionResponse
import com.obmenix.base.api.objects.IssuesResponse
import com.obmenix.base.api.objects.MembershipResponse
import com.obmenix.base.api.objects.NoticesResponse
import com.obmenix.base.api.objects.TransientFileResponse
import com.obmenix.base.objects.CannedMessage
import com.obmenix.base.objects.DetailedServiceRequestType
import com.obmenix.base.objects.Geography
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.PaginatedList
import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.base.objects.User

import io.reactivex.Single

import java.util.ArrayList

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface SCFServiceV2 {

    /**
     * details=true is part of the relative URL, so every call gets the detailed issue.
     */
    @GET("api/v2/issues/{id}?details=true")
    fun issueWithDetails(@Path("id") id: Int): Single<Response<Issue>>


    @FormUrlEncoded
    @POST("api/v2/issues/{issue_id}/flag")
    fun issueFlag(@Path("issue_id") id: Int, @Field("message") message: String): Single<Response<IssueActionResponse>>

    @POST("api/v2/issues/{issue_id}/vote")
    fun vote(@Path("issue_id") id: Int): Single<Response<IssueActionResponse>>

    /**
     * Voting is POST and revoking is DELETE on the same path.
     */
    @DELETE("api/v2/issues/{issue_id}/vote")
    fun revoke(@Path("issue_id") id: Int): Single<Response<IssueActionResponse>>


    @GET
    fun requestType(@Url url: String): Single<DetailedServiceRequestType>

    /**
     * details is sent as a query parameter, appended to any query already in the given URL.
     */
    @GET
    fun potentialDuplicates(@Url url: String, @Query("details") details: Boolean): Single<IssuesResponse>

    @GET
    fun assignees(@Url url: String): Single<Response<MembershipResponse>>

    @GET("api/v2/issues/{issue_id}/comments")
    fun commentsOfIssue(@Path("issue_id") issueId: Int): Single<Response<CommentsResponse>>


    /**
     * Each secondaryImages entry becomes one multipart part and each params entry a text part; the
     * open and close calls below have the same shape.
     */
    @Multipart
    @POST("api/v2/issues/{issue_id}/acknowledge")
    fun issueAcknowledge(@Path("issue_id") id: Int, @Part secondaryImages: ArrayList<MultipartBody.Part>, @PartMap params: Map<String, String>): Single<Response<IssueActionResponse>>

    @Multipart
    @POST("api/v2/issues/{issue_id}/open")
    fun issueOpen(@Path("issue_id") id: Int, @Part secondaryImages: ArrayList<MultipartBody.Part>, @PartMap params: Map<String, String>): Single<Response<IssueActionResponse>>

    @Multipart
    @POST("api/v2/issues/{issue_id}/close")
    fun issueClose(@Path("issue_id") id: Int, @Part secondaryImages: ArrayList<MultipartBody.Part>, @PartMap params: Map<String, String>): Single<Response<IssueActionResponse>>


    @Multipart
    @POST("api/v2/issues")
    fun createIssueFromMap(@PartMap params: Map<String, String>): Single<Response<Issue>>

    /**
     * The leading slash resolves this path from the host root, dropping any path the base URL
     * carries, unlike the relative api/v2 paths.
     */
    @GET("/api/v2/profile/notices")
    fun myNotices(@Query("page") page: Int, @Query("per_page") perPage: Int): Call<NoticesResponse>

    @GET
    fun geographies(@Url url: String): Single<Response<PaginatedList<Geography>>>

    /**
     * The fixed details=true is merged with the caller's pre-encoded params and the bounding box
     * values, which are strings so callers control their formatting.
     */
    @GET("api/v2/issues?details=true")
    fun issuesListBounds(
            @QueryMap(encoded = true) params: Map<String, String>,
            @Query("min_lat") min_lat: String,
            @Query("min_lng") min_lng: String,
            @Query("max_lat") max_lat: String,
            @Query("max_lng") max_lng: String,
            @Query("per_page") per_page: Int
    ): Single<Response<IssuesResponse>>

    /**
     * zoom=12 and details=true are fixed; encoded=true sends params values as given, so callers
     * must percent-encode them first.
     */
    @GET(value = "api/v2/issues?zoom=12&details=true")
    fun issueList(
            @QueryMap(encoded = true) params: Map<String, String>,
            @Query("lat") lat: String,
            @Query("lng") lng: String,
            @Query("per_page") per_page: Int
    ): Single<Response<IssuesResponse>>

    /**
     * Overload of requestTypes by location; per_page is a String here and ids carries the zone
     * list as one value.
     */
    @GET("api/v2/issues/new.json")
    fun requestTypes(
            @Query("lat") latitude: Double,
            @Query("lng") longitude: Double,
            @Query("per_page") per_page: String,
            @Query("ids") zones: String
    ): Single<Response<PaginatedList<ServiceRequestType>>>


    /**
     * PATCH to a caller-supplied URL; the due_at field takes an ISO 8601 timestamp string, and the
     * Void body means only the status matters.
     */
    @FormUrlEncoded
    @PATCH
    fun dueAt(
            @Url dueAtUrl: String,
            @Field("due_at") iso8601: String
    ): Single<Response<Void>>

    @GET
    fun members(@Url url: String): Single<Response<PaginatedList<Membership>>>

    @GET
    fun currentUser(@Url url: String): Single<Response<User>>

    /**
     * Unlike issueList, Retrofit encodes these params itself, since encoded is not set.
     */
    @GET("api/v2/profile/issues?details=true")
    fun issuesByUser(@QueryMap params: Map<String, String>): Call<IssuesResponse>

    @GET("/api/v2/profile/comments")
    fun commentsByUser(@QueryMap params: Map<String, String>): Call<CommentsResponse>


    @GET
    fun requestTypes(@Url url: String): Single<Response<PaginatedList<ServiceRequestType>>>

    /**
     * Returns the bare body, so a non-2xx reply reaches the subscriber as an error.
     */
    @Multipart
    @POST("api/v2/transient_files")
    fun uploadFile(@Part partBody: MultipartBody.Part): Single<TransientFileResponse>

    @GET
    fun getOrgIssue(@Url url: String): Single<Response<Issue>>


    @Multipart
    @POST("api/v2/issues/{issue_id}/comments")
    fun comment(@Path("issue_id") id: Int, @PartMap params: Map<String, String>): Single<Response<IssueActionResponse>>

    @FormUrlEncoded
    @POST
    fun commentFlag(@Url url: String, @Field("message") message: String): Single<Response<IssueActionResponse>>

    @GET
    fun cannedMessages(@Url url: String): Single<Response<PaginatedList<CannedMessage>>>

    @Multipart
    @POST
    fun commentInternal(@Url url: String, @PartMap params: Map<String, String>): Single<Response<IssueActionResponse>>

    @FormUrlEncoded
    @PUT
    fun assign(@Url url: String, @Field("assignee_id") assigneeId: String, @Field("internal") internal: Boolean): Single<Response<Void>>

    companion object {
        const val PER_PAGE: Int = 20
    }
}
