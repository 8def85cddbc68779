/*
 * Retrofit declaration of two issue-list GET calls to a full URL the caller passes in, filtered
 * either around a point (lat/lng) or inside a bounding box (min/max lat/lng), plus pre-encoded
 * extra query params and a page size.
 */
package com.obmenix.base.api

import com.obmenix.base.api.objects.IssuesResponse

import io.reactivex.Single


import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface SCFOrgServiceV2 {

    @GET
    fun issueList(
            @Url url: String,
            @QueryMap(encoded = true) params: Map<String, String>,
            @Query("lat") lat: String,
            @Query("lng") lng: String,
            @Query("per_page") per_page: Int
    ): Single<Response<IssuesResponse>>

    @GET
    fun issuesListBounds(
            @Url url: String,
            @QueryMap(encoded = true) params: Map<String, String>,
            @Query("min_lat") min_lat: String,
            @Query("min_lng") min_lng: String,
            @Query("max_lat") max_lat: String,
            @Query("max_lng") max_lng: String,
            @Query("per_page") per_page: Int
    ): Single<Response<IssuesResponse>>
}
