/*
 * Interactor action carrying comment text, which defaults to the literal "test" when omitted.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

data class SubmitComment(val text: String = "test") : InteractorAction()
