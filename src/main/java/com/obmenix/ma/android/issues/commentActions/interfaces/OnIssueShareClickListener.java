/*
 * Callback for when the share action is clicked on an issue.
 */
package com.obmenix.ma.android.issues.commentActions.interfaces;

import com.obmenix.base.objects.Issue;

public interface OnIssueShareClickListener {
    void onIssueShareClick(Issue issue);
}
