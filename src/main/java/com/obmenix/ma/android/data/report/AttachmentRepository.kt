/*
 * Defines how attachment lists are stored under a string key, changed by a mapper function,
 * observed as refresh actions, and how interactor actions are turned into a stream of presenter
 * actions.
 */
package com.obmenix.ma.android.data.report

import com.obmenix.base.objects.Attachment
import com.obmenix.ma.android.actions.Attachments.RefreshAttachments
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.PresenterAction
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.Pair

interface AttachmentRepository {
    /**
     * Passes the list held for key through mapper and emits a pair of attachment lists in one
     * Single.
     */
    fun updateAttachments(key: String,
                          mapper: Function1<List<Attachment>, List<Attachment>>): Single<Pair<List<Attachment>, List<Attachment>>>

    fun dispatch(action: InteractorAction): Observable<PresenterAction>

    fun fetch(key: String): Observable<RefreshAttachments>

    companion object {
        const val REPORT_REPOSITORY_KEY = "report"
        const val ISSUE_DETAIL_REPOSITORY_KEY = "issue_detail"
        const val MAX_PHOTO_COUNT = 5
    }
}
