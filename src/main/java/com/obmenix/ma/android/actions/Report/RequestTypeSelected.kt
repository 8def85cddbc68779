/*
 * Interactor action that carries the service request type the user selected.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.ma.android.actions.InteractorAction

data class RequestTypeSelected(val requestType: ServiceRequestType) : InteractorAction()
