/*
 * Adapts CommentFormMachine.commentAction into a plain function value, so each error message or
 * comment-list result can be turned into the machine's presenter action stream.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.objects.CommentV2
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction

import io.reactivex.Observable

internal class CommentFormMachineFormResultsClosure5(private val machine: CommentFormMachine) : (Either<Message, List<CommentV2>>) -> Observable<PresenterAction> {

  override fun invoke(p1: Either<Message, List<CommentV2>>): Observable<PresenterAction> = machine.commentAction(p1)
}
