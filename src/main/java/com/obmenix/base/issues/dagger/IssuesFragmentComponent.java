/*
 * Declares a fragment-scoped Dagger subcomponent, built from IssuesFragmentModule, that injects
 * members into FeedFrag and IssuesMapFrag.
 */
package com.obmenix.base.issues.dagger;

import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.base.issues.FeedFrag;
import com.obmenix.base.issues.IssuesMapFrag;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = IssuesFragmentModule.class)
public interface IssuesFragmentComponent {

	void inject(FeedFrag feedFrag);
	void inject(IssuesMapFrag issuesMapFrag);
}
