/*
 * Five statuses used by IssueCreationResponse, FinishReport and FinishReportWithModeration.
 */
package com.obmenix.ma.android.actions.Report

enum class IssueStatus {
    MODERATED, CREATED, UNAUTHORIZED, UNPROCESSABLE, ERROR
}
