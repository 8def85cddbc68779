/*
 * Watches upload completions for the issue-detail screen and turns them into a one-shot message
 * held in UploadState. A failed upload yields a message with a retry action, while a successful
 * one yields a completion notice only when notifyOnUploadComplete is set. Either message clears
 * that flag, so the notice appears once per request.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.Attachments.UploadComplete
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.NopSingleEvent
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.RetryImages
import com.obmenix.ma.android.actions.UIAction

class UploadMachine(override val lens: Lens<IssueDetailState, UploadMachine.UploadState>) :
    LensMachine<IssueDetailState, UploadMachine.UploadState, PresenterAction>(lens) {

    override fun focusReduce(state: UploadState, action: PresenterAction): UploadState {
        return when (action) {
            is UploadComplete -> reduceUploadComplete(state, action)
            else -> state
        }
    }

    /**
     * singleEvent holds the latest message to show, and NopSingleEvent stands for none.
     */
    data class UploadState(
        val notifyOnUploadComplete: Boolean = false,
        val singleEvent: UIAction = NopSingleEvent()
    )

    private fun reduceUploadComplete(state: UploadState, uploadComplete: UploadComplete): UploadState {
        /**
         * Validity is checked first, so an invalid upload gets the retry message even when a
         * completion notice was requested.
         */
        return when {
            !uploadComplete.isValid -> {
                val message = Message(
                    textId = R.string.retry_image_message,
                    actionId = R.string.err_retry_btn_text,
                    action = RetryImages
                )
                state.copy(
                    singleEvent = ErrorDetails(message),
                    notifyOnUploadComplete = false
                )
            }
            // Successful uploads with the flag unset leave the state as it is.
            state.notifyOnUploadComplete -> {
                val message = Message(
                    textId = R.string.rpt_photo_uploading_complete,
                    actionId = R.string.ok
                )
                state.copy(
                    singleEvent = ErrorDetails(message),
                    notifyOnUploadComplete = false
                )
            }
            else -> state
        }
    }
}
