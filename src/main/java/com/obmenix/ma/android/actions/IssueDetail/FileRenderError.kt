/*
 * An InteractorAction holding the Int index of the file that failed to render; equal indexes give
 * equal actions.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

data class FileRenderError(val index: Int) : InteractorAction()
