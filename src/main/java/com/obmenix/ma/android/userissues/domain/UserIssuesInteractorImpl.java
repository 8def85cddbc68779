/*
 * Loads the logged-in user's issues page by page and passes the results on to one callback. Each
 * load first checks authentication. If the user is not logged in, the call does nothing and no
 * callback fires. Otherwise it asks the repository for page 1 or a later page, giving the page
 * number as a decimal string and itself as the repository callback. The repository answers through
 * the three on* methods, which forward to the callback stored by setCallback, so setCallback must
 * run before any answer arrives.
 */
package com.obmenix.ma.android.userissues.domain;

import com.obmenix.base.api.objects.IssuesResponse;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.ma.android.data.UserIssuesRepository;
import com.obmenix.ma.android.net.retrofit.RetrofitException;

import javax.inject.Inject;

public class UserIssuesInteractorImpl implements UserIssuesInteractor, UserIssuesRepository.Callback {

  private final UserIssuesRepository repository;
  private final AuthManagerHelper authManager;
  private UserIssuesInteractor.Callback callback;

  @Inject
  public UserIssuesInteractorImpl(final UserIssuesRepository usersRepository, final AuthManagerHelper authManager) {
    this.repository = usersRepository;
    this.authManager = authManager;
  }

  @Override
  public void loadIssues(final boolean forceRefetch) {
    if (authManager.isAuthenticated()) {
      if (forceRefetch) {
        // Clearing the cache before the request means page 1 comes fresh from the source rather
        // than from earlier results.
        repository.invalidateCache();
      }
      final int FIRST_PAGE = 1;
      // The first page is always requested as "1", whatever page the caller reached before.
      repository.loadIssues(String.valueOf(FIRST_PAGE), this);
    }
  }

  @Override
  public void loadMore(final int page) {
    // With no logged-in user, the request is dropped without any callback, so the caller's loading
    // indicator is not cleared here.
    if (authManager.isAuthenticated())
      repository.loadMoreIssues(String.valueOf(page), this);
  }

  @Override
  public void setCallback(final Callback callback) {
    this.callback = callback;
  }

  @Override
  public void destroy() {
    // Only the repository is released; the stored callback reference stays set.
    repository.destroy();
  }

  @Override
  public void onLoadIssuesSuccess(final IssuesResponse response) {
    callback.onIssuesRetrieved(response.getIssues());
  }

  @Override
  public void onLoadMoreIssuesSuccess(final IssuesResponse response) {
    callback.onMoreIssuesRetrieved(response.getIssues());
  }

  @Override
  public void onError(final RetrofitException error) {
    // This is the single failure path for both first-page and later-page loads, so the callback
    // cannot tell which kind of request failed.
    callback.onIssuesRetrievedFailed(error.getErrorMessages());
  }
}
