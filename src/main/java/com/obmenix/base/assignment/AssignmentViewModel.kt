/*
 * Contract the assignment screens use: an observable AssignmentState and a dispatch entry point
 * for actions such as Query.
 */
package com.obmenix.base.assignment

import androidx.lifecycle.LiveData

import com.obmenix.base.assignment.AssignmentMachine.AssignmentState
import com.obmenix.ma.android.actions.PresenterAction

interface AssignmentViewModel {
    val assignmentState: LiveData<AssignmentState>

    fun dispatch(action: PresenterAction)
}
