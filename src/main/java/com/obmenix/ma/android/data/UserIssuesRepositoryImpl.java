/*
 * Loads user issues through SCFServiceV2 into an in-memory list that first-page loads replace and
 * load-more calls extend. loadIssues answers from the cache while it is clean, wrapping the list
 * in a new IssuesResponse, and otherwise goes to the network; loadMoreIssues always goes to the
 * network. invalidateCache marks the list stale, and destroy cancels the last started call.
 */
package com.obmenix.ma.android.data;

import androidx.collection.ArrayMap;

import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.api.objects.IssuesResponse;
import com.obmenix.base.objects.Issue;
import com.obmenix.ma.android.net.retrofit.RetrofitCallback;
import com.obmenix.ma.android.net.retrofit.RetrofitResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class UserIssuesRepositoryImpl implements UserIssuesRepository {

    private final SCFServiceV2 scfServiceV2;
    private final Retrofit retrofit;
    private final List<Issue> cachedIssues = new ArrayList<>();
    /**
     * True until the first successful response, so the first loadIssues always fetches.
     */
    private boolean cacheDirty = true;
    /**
     * Only the most recent request is kept for cancellation.
     */
    private Call<IssuesResponse> issuesByUserCall;

    public UserIssuesRepositoryImpl(SCFServiceV2 scfServiceV2, Retrofit retrofit) {
        this.scfServiceV2 = scfServiceV2;
        this.retrofit = retrofit;
    }


    @Override
    public void loadIssues(String currentPage, Callback callback) {
        if (!cacheDirty) {
            loadIssuesFromCache(callback);
        } else {
            loadIssuesFromNetwork(currentPage, callback, false);
        }
    }

    @Override
    public void loadMoreIssues(String currentPage, Callback callback) {
        loadIssuesFromNetwork(currentPage, callback, true);
    }

    private void loadIssuesFromCache(Callback callback) {
        // The cached response carries only the issue list, because no other fields are set here,
        // and currentPage is ignored on this path.
        IssuesResponse issuesResponse = new IssuesResponse();
        issuesResponse.setIssues(cachedIssues);
        callback.onLoadIssuesSuccess(issuesResponse);
    }

    private void loadIssuesFromNetwork(String currentPage, final Callback callback, final boolean isLoadingMore) {
        Map<String, String> parameters = createParamsFor(currentPage);
        issuesByUserCall = scfServiceV2.issuesByUser(parameters);
        issuesByUserCall.enqueue(new RetrofitCallback<IssuesResponse>(retrofit) {
            @Override
            public void onResponse(RetrofitResult<IssuesResponse> result) {
                if (result.isSuccessful()) {
                    // Page one clears earlier results; for example, two load-more pages of 10
                    // after a first page of 10 leave 30 cached issues.
                    if(!isLoadingMore) {
                        cachedIssues.clear();
                    }
                    cachedIssues.addAll(result.getResponseBody().getIssues());
                    cacheDirty = false;

                    if(isLoadingMore) {
                        // Callbacks get the whole response body, not only the issues appended to
                        // the cache.
                        callback.onLoadMoreIssuesSuccess(result.getResponseBody());
                    } else {
                        callback.onLoadIssuesSuccess(result.getResponseBody());
                    }
                } else {
                    // On an unsuccessful response the cache and the flag keep their previous
                    // state.
                    callback.onError(result.getException());
                }
            }

            @Override
            public void onFailure(RetrofitResult<IssuesResponse> result) {
                callback.onError(result.getException());
            }
        });
    }

    private Map<String, String> createParamsFor(String currentPage) {
        Map<String, String> parameters = new ArrayMap<>();
        // String.valueOf keeps a String unchanged and turns null into "null".
        parameters.put("page", String.valueOf(currentPage));
        return parameters;
    }


    @Override
    public void invalidateCache() {
        cacheDirty = true;
    }

    @Override
    public void destroy() {
        if(issuesByUserCall != null) {
            issuesByUserCall.cancel();
        }
    }
}
