/*
 * Dagger subcomponent under the PerActivity scope that injects IssueDetailActivity with
 * IssueDetailActivityModule bindings. It also hands out two child subcomponents,
 * IssueDetailFragComponent and AssignmentFragmentComponent, which can use this component's
 * bindings.
 */
package com.obmenix.ma.android.dagger.issues.newDetail;

import com.obmenix.base.assignment.AssignmentFragmentComponent;
import com.obmenix.base.dagger.common.scopes.PerActivity;
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = IssueDetailActivityModule.class)
public interface IssueDetailActivityComponent {
  void inject(IssueDetailActivity issueDetailActivity);

  IssueDetailFragComponent issueDetailFragComponent();

  AssignmentFragmentComponent assignmentFragmentComponent();
}
