/*
 * Lets the application context supply an Activity-bound filter-issues component.
 */
package com.obmenix.base.issues.filter.dagger

import android.app.Activity

interface FilterIssuesActivityProviderComponent {
    fun provideFilterIssuesActivityComponent(activity: Activity): FilterIssuesActivityComponent
}
