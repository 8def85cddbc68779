/*
 * Exposes the paged notice list, its load state and the signed-in state to the UI.
 * LivePagedListBuilder builds a PagedList from the factory's data source, and networkState follows
 * whichever NoticeDataSource backs the current list. refresh invalidates that source, so the
 * factory creates a new one and the list reloads from page 1.
 */
package com.obmenix.ma.android.notices;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.objects.Notice;
import com.obmenix.ma.android.objects.apiv2.NetworkState;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;

public class NoticeViewModel extends ViewModel {
    /**
     * Used as both the initial load hint and the page size, so every request asks for 50 notices.
     */
    private static final int PAGE_SIZE = 50;
    private final AuthManagerHelper authManagerHelper;
    private final LiveData<PagedList<Notice>> notices;
    private final LiveData<NetworkState> networkState;

    @Inject
    public NoticeViewModel(AuthManagerHelper authManagerHelper, SCFServiceV2 scfServiceV2) {
        this.authManagerHelper = authManagerHelper;
        NoticeDataSourceFactory noticeDataSourceFactory = new NoticeDataSourceFactory(scfServiceV2, authManagerHelper);
        PagedList.Config myConfig = new PagedList.Config.Builder()
                .setInitialLoadSizeHint(PAGE_SIZE)
                .setPageSize(PAGE_SIZE)
                .build();
        this.notices = new LivePagedListBuilder<>(noticeDataSourceFactory, myConfig).build();
        // switchMap moves to the new source's networkState each time a new PagedList arrives. The
        // cast holds because the factory only creates NoticeDataSource.
        this.networkState = Transformations.switchMap(this.notices,
                (Function1<PagedList<Notice>, LiveData<NetworkState>>) input -> ((NoticeDataSource) input.getDataSource()).getNetworkState());
    }

    public LiveData<PagedList<Notice>> getNotices() {
        return notices;
    }

    public LiveData<NetworkState> getNetworkState() {
        return networkState;
    }

    public LiveData<Boolean> isUserAuthenticated() {
        return this.authManagerHelper.getisAuthenticatedState();

    }

    public void refresh() {
        // Before the first list is emitted there is nothing to invalidate, so the call does
        // nothing.
        if (notices.getValue() != null) {
            notices.getValue().getDataSource().invalidate();
        }
    }
}
