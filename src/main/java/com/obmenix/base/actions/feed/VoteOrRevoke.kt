/*
 * An InteractorAction data class that wraps one Issue and carries no other data.
 */
package com.obmenix.base.actions.feed

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.InteractorAction

data class VoteOrRevoke(val issue: Issue) : InteractorAction()
