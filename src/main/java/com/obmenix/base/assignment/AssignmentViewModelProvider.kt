/*
 * Implemented by the host activity to hand out the AssignmentViewModel that the fragment and the
 * visibility sheet use.
 */
package com.obmenix.base.assignment

interface AssignmentViewModelProvider {
    fun provideAssignmentViewModel(): AssignmentViewModel
}
