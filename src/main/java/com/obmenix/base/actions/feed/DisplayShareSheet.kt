/*
 * UI action carrying one Issue, with data-class equality and copy.
 */
package com.obmenix.base.actions.feed

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.UIAction

data class DisplayShareSheet(val issue: Issue) : UIAction()
