/*
 * Declares a fragment-scoped subcomponent built from IssuesFragModule, whose two inject methods
 * fill the injectable members of an IssuesMapFrag or an IssuesFragment.
 */
package com.obmenix.ma.android.dagger.issues.newfeed;

import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.base.issues.IssuesMapFrag;
import com.obmenix.ma.android.issues.IssuesFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {IssuesFragModule.class})

public interface IssuesFragComponent {

  void inject(IssuesMapFrag it);
  void inject(IssuesFragment it);
}
