/*
 * Immutable report-details state built from a Draft and refreshed from later drafts. copyAndMerge
 * replaces field values, the blocked flag and organization, but keeps the summary and step state.
 */
package com.obmenix.ma.android.report

import com.obmenix.ma.android.data.report.Draft
import com.obmenix.ma.android.data.report.hasInvalidValues

data class DetailsState(
    val summary: String = "",
    // key = question ID, value = object for field
    val fieldValues: Map<String, FieldValue> = emptyMap(),
    val stepState: StepState = StepState(),
    val blockedCategory: Boolean = false,
    val organizationName: String = ""
) {

  /**
   * A missing category gives an empty summary and organization, and a missing sparse category
   * counts as not blocked.
   */
  constructor(draft: Draft): this(
      draft.requestCategory?.title.orEmpty(),
      draft.fieldValues,
      StepState(),
      draft.sparseRequestCategory?.isBlockSubmission ?: false,
      draft.requestCategory?.organization.orEmpty()
      )

  fun copyAndMerge(draft: Draft): DetailsState = this.copy(
      fieldValues = draft.fieldValues,
      blockedCategory = draft.sparseRequestCategory?.isBlockSubmission ?: false,
      organizationName = draft.requestCategory?.organization.orEmpty()
  )

  /**
   * Checks the field map, skipping the question IDs listed in exclude.
   */
  fun hasInvalidValues(exclude: List<String> = emptyList()): Boolean = fieldValues.hasInvalidValues(exclude)
}
