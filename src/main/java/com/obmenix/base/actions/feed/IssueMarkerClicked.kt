package com.obmenix.base.actions.feed

import com.obmenix.ma.android.actions.UIAction

/**
 * When the user clicks an issue marker on the map view.
 */
data class IssueMarkerClicked(val issueId: Int?) : UIAction()
