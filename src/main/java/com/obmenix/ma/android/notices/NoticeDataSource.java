/*
 * Loads notices page by page from the server for the Paging library, keyed by page number starting
 * at 1. Each load first checks authentication, then makes a blocking Retrofit call and reports its
 * outcome through networkState, which observers read via getNetworkState. The page size chosen at
 * the initial load is reused for every later page.
 */
package com.obmenix.ma.android.notices;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.api.objects.NoticesResponse;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.objects.Notice;
import com.obmenix.ma.android.objects.apiv2.NetworkState;

import java.io.IOException;
import java.util.List;

import java9.util.function.BiConsumer;

public class NoticeDataSource extends PageKeyedDataSource<Integer, Notice> {
    private final SCFServiceV2 scfServiceV2;
    private final AuthManagerHelper authManagerHelper;
    /**
     * postValue is used because the Paging library calls the load methods off the main thread.
     */
    MutableLiveData<NetworkState> networkState = new MutableLiveData<>();
    /**
     * Set in loadInitial and reused by loadAfter; it stays 0 until the initial load.
     */
    private int initialLoadSize;

    public NoticeDataSource(SCFServiceV2 scfServiceV2, AuthManagerHelper authManagerHelper) {

        this.scfServiceV2 = scfServiceV2;
        this.authManagerHelper = authManagerHelper;
    }

    public MutableLiveData<NetworkState> getNetworkState() {
        return networkState;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Notice> callback) {
        initialLoadSize = params.requestedLoadSize;
        // A null previous key tells the Paging library there is nothing before page 1, so
        // loadBefore is not asked for data.
        getPage(1, initialLoadSize, (notices, nextPage) -> callback.onResult(notices, null, nextPage));
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Notice> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Notice> callback) {
        int availableLoadSize = initialLoadSize;
        // Uses the initial size rather than params.requestedLoadSize, so with a 50-item hint every
        // page asks for 50.
        getPage(params.key, availableLoadSize, (notices, nextPage) -> callback.onResult(notices, nextPage));
    }

    private void getPage(int page, int requestedLoadSize, BiConsumer<List<Notice>, Integer> listConsumer) {
        // When the user is signed out, no request is made and the callback is not invoked, so the
        // list receives no items and observers see NOT_AUTHENTICATED.
        if (!authManagerHelper.isAuthenticated()) {
            networkState.postValue(NetworkState.NOT_AUTHENTICATED);
            return;
        }
        networkState.postValue(NetworkState.LOADING);
        try {
            // execute() blocks the calling thread. body() is null for an unsuccessful response,
            // and that case ends in the NullPointerException branch below.
            NoticesResponse noticesResponse = scfServiceV2.myNotices(page, requestedLoadSize).execute().body();
            // the server's next page becomes the key for the following load
            listConsumer.accept(noticesResponse.getNotices(), noticesResponse.getMetadata().getPagination().getNextPage());
            // The state is posted after the items are delivered. Any page with no items gives
            // EMPTY, including a later page.
            if (noticesResponse.getNotices().isEmpty()) {
                networkState.postValue(NetworkState.EMPTY);
            } else {
                networkState.postValue(NetworkState.SUCCESS);
            }
        } catch (NullPointerException | IOException e) {
            Log.e("SCF", "Failed to get notices", e);
            networkState.postValue(NetworkState.FAILED);
        }
    }
}
