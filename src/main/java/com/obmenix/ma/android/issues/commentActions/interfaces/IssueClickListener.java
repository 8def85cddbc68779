/*
 * Callback for a click on an issue, along with its list position.
 */
package com.obmenix.ma.android.issues.commentActions.interfaces;

import com.obmenix.base.objects.Issue;

public interface IssueClickListener {
    void onIssueClick(Issue issue, int pos);
}
