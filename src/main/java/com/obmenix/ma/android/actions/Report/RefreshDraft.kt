/*
 * Presenter action carrying a refreshed draft and the action that produced it.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.Action
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.data.report.Draft

data class RefreshDraft(val draft: Draft, val source: Action) : PresenterAction() {
    fun isValidForTransaction(transactionId: Int): Boolean {
        // Only a SubmitLocation source is checked against the transaction id; any other source
        // passes.
        return source !is SubmitLocation || source.isValidForTransaction(transactionId)
    }
}
