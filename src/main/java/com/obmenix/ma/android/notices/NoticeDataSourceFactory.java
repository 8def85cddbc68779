/*
 * Creates a fresh NoticeDataSource, sharing the same service and authentication helper, each time
 * the Paging library needs one, for example after the current source is invalidated.
 */
package com.obmenix.ma.android.notices;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.objects.Notice;

public class NoticeDataSourceFactory extends DataSource.Factory<Integer, Notice> {
    private final SCFServiceV2 scfServiceV2;
    private final AuthManagerHelper authManagerHelper;

    public NoticeDataSourceFactory(SCFServiceV2 scfServiceV2, AuthManagerHelper authManagerHelper) {
        this.scfServiceV2 = scfServiceV2;
        this.authManagerHelper = authManagerHelper;
    }

    @NonNull
    @Override
    public DataSource<Integer, Notice> create() {
        // Each new instance has its own networkState, so observers must switch to it.
        return new NoticeDataSource(scfServiceV2, authManagerHelper);
    }
}
