/*
 * Interactor action that carries the token used for a guest form submission.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

data class SubmitFormAsGuest(val token: String) : InteractorAction()
