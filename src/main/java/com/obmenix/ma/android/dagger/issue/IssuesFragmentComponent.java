/*
 * Dagger subcomponent under the PerFragment scope that fills an IssuesFragment's injected fields
 * from IssuesFragmentModule and its parent's bindings.
 */
package com.obmenix.ma.android.dagger.issue;

import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.issues.IssuesFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = IssuesFragmentModule.class)
public interface IssuesFragmentComponent {
  void inject(IssuesFragment issuesFragment);
}
