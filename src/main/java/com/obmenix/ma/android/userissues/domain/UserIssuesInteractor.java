package com.obmenix.ma.android.userissues.domain;

import com.obmenix.base.objects.Issue;
import com.obmenix.ma.android.base.domain.interactors.Interactor;

import java.util.List;

/**
 * loadIssues reports through onIssuesRetrieved and loadMore through onMoreIssuesRetrieved. A
 * failure from either goes to onIssuesRetrievedFailed.
 */
public interface UserIssuesInteractor extends Interactor<UserIssuesInteractor.Callback> {

  interface Callback {

    void onIssuesRetrieved(List<Issue> issues);

    void onIssuesRetrievedFailed(String error);

    void onMoreIssuesRetrieved(List<Issue> model);
  }

  /**
   * Load issues for the user that is currently logged in.
   *
   * @param forceRefetch true to invalidate the repository cache before loading.
   */
  void loadIssues(boolean forceRefetch);

  void loadMore(int page);
}
