package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

/**
 * @param cacheKey which field to clear, defaults to 'report'
 */
data class ClearAllMediaButFirst(
    val cacheKey: String = "report"
) : InteractorAction()
