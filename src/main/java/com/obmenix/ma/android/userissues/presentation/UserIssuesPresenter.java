/*
 * Sits between the view and the interactor. The injected setter makes the presenter the
 * interactor's callback. Each load shows progress and then hands the request to the interactor,
 * and the results are passed back to the view. setView must come before any load, because every
 * call uses view. stop releases the interactor's repository; destroy drops the view reference.
 */
package com.obmenix.ma.android.userissues.presentation;

import com.obmenix.base.objects.Issue;
import com.obmenix.ma.android.base.presentation.BasePresenter;
import com.obmenix.ma.android.userissues.domain.UserIssuesInteractor;

import java.util.List;

import javax.inject.Inject;

public class UserIssuesPresenter extends BasePresenter<UserIssuesView> implements UserIssuesInteractor.Callback {

  private UserIssuesInteractor userIssuesInteractor;
  private UserIssuesView view;

  @Inject
  public UserIssuesPresenter() {
  }

  @Override
  public void setView(final UserIssuesView view) {
    this.view = view;
  }

  @Override
  public void stop() {
    userIssuesInteractor.destroy();
  }

  @Override
  public void destroy() {
    this.view = null;
  }

  @Inject
  public void setUserIssuesInteractor(final UserIssuesInteractor userIssuesInteractor) {
    this.userIssuesInteractor = userIssuesInteractor;
    // From here on, the interactor reports results and errors to this presenter.
    this.userIssuesInteractor.setCallback(this);
  }

  public void loadIssues(final boolean forceRefetch) {
    view.showProgress();
    userIssuesInteractor.loadIssues(forceRefetch);
  }

  public void loadMoreIssues(final int page) {
    view.showProgress();
    userIssuesInteractor.loadMore(page);
  }

  @Override
  public void onIssuesRetrieved(final List<Issue> issues) {
    view.showIssues(issues);
    view.hideProgress();
  }

  @Override
  public void onIssuesRetrievedFailed(final String error) {
    view.showError(error);
    view.hideProgress();
  }

  @Override
  public void onMoreIssuesRetrieved(final List<Issue> issueList) {
    // For appended pages, progress is hidden before the items are shown; first-page results use
    // the opposite order.
    view.hideProgress();
    view.showMoreIssues(issueList);
  }
}
