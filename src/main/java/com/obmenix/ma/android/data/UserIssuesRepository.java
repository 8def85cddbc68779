/*
 * Contract for paged, cached loading of user issues, delivering the full IssuesResponse to a
 * callback that has separate success paths for first and further pages.
 */
package com.obmenix.ma.android.data;

import com.obmenix.base.api.objects.IssuesResponse;
import com.obmenix.ma.android.base.domain.repositories.Repository;
import com.obmenix.ma.android.net.retrofit.RetrofitException;

public interface UserIssuesRepository extends Repository{


    public void invalidateCache();

    void loadIssues(String currentPage, Callback callback);

    void loadMoreIssues(String currentPage, Callback callback);


    interface Callback {
        void onLoadIssuesSuccess(IssuesResponse issuesResponse);

        void onLoadMoreIssuesSuccess(IssuesResponse body);

        void onError(RetrofitException exception);
    }
}
