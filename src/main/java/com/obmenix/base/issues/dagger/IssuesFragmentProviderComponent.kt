/*
 * Lets a holder build an IssuesFragmentComponent for a given Activity.
 */
package com.obmenix.base.issues.dagger

import android.app.Activity

interface IssuesFragmentProviderComponent {
	fun provideFeedFragComponent(activity: Activity): IssuesFragmentComponent
}
