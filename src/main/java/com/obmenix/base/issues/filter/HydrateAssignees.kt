/*
 * Presenter action carrying memberships as assignees, empty when none are given.
 */
package com.obmenix.base.issues.filter

import com.obmenix.base.objects.Membership
import com.obmenix.ma.android.actions.PresenterAction

data class HydrateAssignees(val assignees: List<Membership> = emptyList()) : PresenterAction()
