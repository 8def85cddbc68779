/*
 * A PresenterAction carrying the comment text, which defaults to empty; two instances are equal
 * when their text matches.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.PresenterAction

data class CommentTextChange(
    val text: String = ""
) : PresenterAction()
