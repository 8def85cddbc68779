/*
 * Fetches user comments through SCFServiceV2 and keeps them in an in-memory list that grows as
 * pages load. loadComments serves the cached list while it is clean, and otherwise starts a
 * network load that replaces the cache; loadMoreComments always hits the network and appends.
 * invalidateCache forces the next loadComments to go to the network, and destroy cancels the most
 * recently started call.
 */
package com.obmenix.ma.android.data;

import androidx.collection.ArrayMap;

import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.api.objects.CommentsResponse;
import com.obmenix.base.objects.CommentV2;
import com.obmenix.ma.android.net.retrofit.RetrofitCallback;
import com.obmenix.ma.android.net.retrofit.RetrofitResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class UserCommentsRepositoryImpl implements UserCommentsRepository {

    private final SCFServiceV2 scfServiceV2;
    private final Retrofit retrofit;
    /**
     * Starts true so the first loadComments always goes to the network.
     */
    private boolean isCacheDirty = true;
    private final List<CommentV2> cachedComments = new ArrayList<>();
    /**
     * Holds only the latest request; destroy cancels this one.
     */
    private Call<CommentsResponse> getUserCommentsCall;

    public UserCommentsRepositoryImpl(SCFServiceV2 scfServiceV2, Retrofit retrofit) {
        this.scfServiceV2 = scfServiceV2;
        this.retrofit = retrofit;
    }


    @Override
    public void invalidateCache() {
        isCacheDirty = true;
    }

    @Override
    public void loadComments(String currentPage, final Callback callback) {
        // A clean cache answers synchronously with the whole accumulated list, ignoring
        // currentPage.
        if (!isCacheDirty) {
            callback.onLoadCommentsSuccess(cachedComments);
        } else {
            getCommentsFromNetwork(currentPage, callback, false);
        }
    }

    private void getCommentsFromNetwork(String currentPage, final Callback callback, final boolean isLoadingMore) {
        Map<String, String> parameters = new ArrayMap<>();
        // A null page becomes the text "null" through String.valueOf.
        parameters.put("page", String.valueOf(currentPage));

        getUserCommentsCall = scfServiceV2.commentsByUser(parameters);
        getUserCommentsCall.enqueue(new RetrofitCallback<CommentsResponse>(retrofit) {
            @Override
            public void onResponse(RetrofitResult<CommentsResponse> result) {
                if (result.isSuccessful()) {
                    List<CommentV2> commentsToCache = result.getResponseBody().getComments();
                    // First-page loads replace the cache while load-more keeps earlier pages; for
                    // example, pages 1 and 2 of 20 comments each leave 40 cached.
                    if(!isLoadingMore) {
                        cachedComments.clear();
                    }
                    cachedComments.addAll(result.getResponseBody().getComments());
                    isCacheDirty = false;

                    if(isLoadingMore) {
                        callback.onLoadMoreCommentsSuccess(commentsToCache);
                    } else {
                        callback.onLoadCommentsSuccess(commentsToCache);
                    }
                } else {
                    // A non-successful response leaves the cache and its dirty flag untouched.
                    callback.onError(result.getException());
                }
            }

            @Override
            public void onFailure(RetrofitResult<CommentsResponse> result) {
                callback.onError(result.getException());
            }
        });
    }

    @Override
    public void loadMoreComments(String currentPage, Callback callback) {
        getCommentsFromNetwork(currentPage, callback, true);
    }

    @Override
    public void destroy() {
        if(getUserCommentsCall != null) {
            getUserCommentsCall.cancel();
        }
    }
}
