/*
 * Presenter action carrying service request types as categories, empty by default.
 */
package com.obmenix.base.issues.filter

import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.ma.android.actions.PresenterAction

data class HydrateCategories(val categories: List<ServiceRequestType> = emptyList()) : PresenterAction()
