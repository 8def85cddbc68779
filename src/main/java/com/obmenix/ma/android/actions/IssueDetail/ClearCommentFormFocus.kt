/*
 * A singleton UIAction asking the comment form to drop focus; it has no payload.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

object ClearCommentFormFocus : UIAction()
