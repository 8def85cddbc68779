/*
 * Fetches bulletin boards near a point as a JSON:API Document, wrapped in Response to expose
 * status and headers.
 */
package com.obmenix.base.api;

import io.reactivex.Single;

import moe.banana.jsonapi2.Document;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SCFServiceV3 {
    @GET("api/v3/bulletin_boards")
    Single<Response<Document>> bulletinBoards(@Query("filter[point]") String point);
}
