/*
 * Callback for opening an issue's more menu, with the clicked view.
 */
package com.obmenix.ma.android.issues.commentActions.interfaces;

import android.view.View;

import com.obmenix.base.objects.Issue;

public interface OnMoreMenuClickListener {
    void onMoreMenuClick(View view, Issue issue);
}
