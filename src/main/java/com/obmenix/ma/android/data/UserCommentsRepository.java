/*
 * Contract for loading user comments page by page with a cache, reporting results to a callback
 * that has separate success paths for first and further pages.
 */
package com.obmenix.ma.android.data;

import com.obmenix.base.objects.CommentV2;
import com.obmenix.ma.android.base.domain.repositories.Repository;
import com.obmenix.ma.android.net.retrofit.RetrofitException;

import java.util.List;

public interface UserCommentsRepository extends Repository{


    public void invalidateCache();

    void loadComments(String currentPage, Callback callback);

    void loadMoreComments(String currentPage, Callback callback);

    interface Callback {
        void onLoadCommentsSuccess(List<CommentV2> commentList);

        void onLoadMoreCommentsSuccess(List<CommentV2> commentList);

        void onError(RetrofitException exception);
    }
}
