/*
 * Interactor action that carries one answer to submit.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.base.objects.Answer
import com.obmenix.ma.android.actions.InteractorAction

data class SubmitAnswer(val answer: Answer) : InteractorAction()
