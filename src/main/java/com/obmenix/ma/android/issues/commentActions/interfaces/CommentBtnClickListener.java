/*
 * Callback for when the comment button is clicked on an issue.
 */
package com.obmenix.ma.android.issues.commentActions.interfaces;

import com.obmenix.base.objects.Issue;

public interface CommentBtnClickListener {
    void onCommentClick(Issue issue);
}
