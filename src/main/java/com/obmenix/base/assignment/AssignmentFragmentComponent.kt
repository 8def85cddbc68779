/*
 * Dagger subcomponent in the PerFragment scope that field-injects AssignmentFragment.
 */
package com.obmenix.base.assignment

import com.obmenix.base.dagger.common.scopes.PerFragment

import dagger.Subcomponent

@Subcomponent
@PerFragment
interface AssignmentFragmentComponent {
    fun inject(assignmentFragment: AssignmentFragment)
}
