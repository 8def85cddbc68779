/*
 * Contract for loading a user's comments page by page; results, or a failure message, come back
 * through the nested Callback.
 */
package com.obmenix.ma.android.usercomments.domain;

import com.obmenix.base.objects.CommentV2;
import com.obmenix.ma.android.base.domain.interactors.Interactor;

import java.util.List;

public interface UserCommentsInteractor extends Interactor<UserCommentsInteractor.Callback> {

    void loadComments(boolean reload);

    /**
     * page is a page number.
     */
    void loadMoreComments(int page);

    interface Callback {
        void onCommentsRetrievedFailed(String message);

        void onCommentsRetrieved(List<CommentV2> comments);

        void onMoreCommentsRetrieved(List<CommentV2> comments);
    }
}
