/*
 * Result holder with no action supertype: a status, an optional issue and error, and validation
 * errors that default to a newly constructed ValidationErrors.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.ErrorDetails

data class IssueCreationResponse(
    val status: IssueStatus,
    val issue: Issue? = null,
    val validationErrors: ValidationErrors = ValidationErrors(),
    val error: ErrorDetails? = null
)
