/*
 * Callback for a vote click on an issue, along with its position.
 */
package com.obmenix.ma.android.issues.commentActions.interfaces;

import com.obmenix.base.objects.Issue;

public interface VoteClickListener {
    void onVoteClick(Issue issue, int pos);
}
