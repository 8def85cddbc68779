/*
 * Adapts CommentFormMachine.transitionAction into a plain function value, so each error message or
 * issue result can be turned into the machine's presenter action stream.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.objects.Issue
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction

import io.reactivex.Observable

internal class CommentFormMachineFormResultsClosure4(private val machine: CommentFormMachine) : (Either<Message, Issue>) -> Observable<PresenterAction> {

  override fun invoke(p1: Either<Message, Issue>): Observable<PresenterAction> = machine.transitionAction(p1)
}
