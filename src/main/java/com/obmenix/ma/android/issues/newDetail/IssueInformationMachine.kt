package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.objects.Issue
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.IssueDetail.RefreshIssueDetail
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction
import io.reactivex.Observable
import io.reactivex.Single

fun Single<Either<Message, Issue>>.issueAction(): Observable<PresenterAction> =
    map { result: Either<Message, Issue> ->
        val action: PresenterAction = when (result) {
            is Either.Value -> RefreshIssueDetail(result.value)
            is Either.Error -> ErrorDetails(result.error)
        }
        action
    }.toObservable()
