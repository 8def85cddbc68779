/*
 * Callback for when an item is chosen in an issue's more menu.
 */
package com.obmenix.ma.android.issues.commentActions.interfaces;

import android.view.MenuItem;

import com.obmenix.base.objects.Issue;

public interface OnMoreMenuItemClickListener {
    void onMoreMenuItemClick(MenuItem item, Issue issue);
}
