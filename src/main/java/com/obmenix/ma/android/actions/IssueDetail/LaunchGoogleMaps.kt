/*
 * A UIAction carrying lat and lng as Doubles; both are required and compared by value.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

data class LaunchGoogleMaps(
        val lat: Double,
        val lng: Double
        ): UIAction()
