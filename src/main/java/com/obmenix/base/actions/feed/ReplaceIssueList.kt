/*
 * Holds issues, a LatLng and optional bounds as an InteractorAction that implements TransactionEnd
 * through transactionId. Only list and bounds have defaults, so the nullable lastpage must still
 * be passed.
 */
package com.obmenix.base.actions.feed

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.TransactionEnd

data class ReplaceIssueList(
        val list: List<Issue> = listOf(),
        val lastpage: Int?,
        val latlng: LatLng,
        val bounds: LatLngBounds? = null,
        override val transactionId: Int
) : InteractorAction(), TransactionEnd
