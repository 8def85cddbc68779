/*
 * Implemented by the host activity so AssignmentFragment can obtain its injection component.
 */
package com.obmenix.base.assignment

import android.app.Activity

interface AssignmentFragmentComponentProvider {
    fun provideAssignmentFragmentComponent(activity: Activity): AssignmentFragmentComponent
}
