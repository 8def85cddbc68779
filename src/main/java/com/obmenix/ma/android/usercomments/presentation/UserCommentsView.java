/*
 * Callbacks that a presenter uses to drive a comment list screen: progress, errors, a first batch
 * and appended batches.
 */
package com.obmenix.ma.android.usercomments.presentation;

import com.obmenix.base.objects.CommentV2;

import java.util.List;

public interface UserCommentsView {
    void showProgress();
    void hideProgress();
    void showError(String errorMessage);

    void showComments(List<CommentV2> response);
    void showMoreComments(List<CommentV2> response);
}
