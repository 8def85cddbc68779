/*
 * Produces the issue-detail ReduxStore by combining a ReduxMachine of the same IssueDetailState
 * and PresenterAction types with an AuthManagerHelper. The reducer comes in through a Provider, so
 * get() resolves it before the helper on every call, and asking for a store also asks the graph
 * for a reducer. The pair is handed to IssueDetailActivityModule.Companion, whose result must be
 * non-null.
 */
package com.obmenix.ma.android.dagger.issues.newDetail;

import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;
import com.obmenix.ma.android.issues.newDetail.IssueDetailState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueDetailActivityModule_Companion_ProvidesIssueDetailStore$core_harfordcountyyouclickwefixReleaseFactory implements Factory<ReduxStore<IssueDetailState, PresenterAction>> {
  /**
   * Dagger matches this dependency by its full generic type, which is the same type the reducer
   * factories return.
   */
  private final Provider<ReduxMachine<IssueDetailState, PresenterAction>> reducerProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  public IssueDetailActivityModule_Companion_ProvidesIssueDetailStore$core_harfordcountyyouclickwefixReleaseFactory(
      Provider<ReduxMachine<IssueDetailState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    this.reducerProvider = reducerProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public ReduxStore<IssueDetailState, PresenterAction> get() {
    // Both providers are resolved on each call, the reducer first, and no store is kept here.
    return providesIssueDetailStore$core_harfordcountyyouclickwefixRelease(reducerProvider.get(), authManagerProvider.get());
  }

  public static IssueDetailActivityModule_Companion_ProvidesIssueDetailStore$core_harfordcountyyouclickwefixReleaseFactory create(
      Provider<ReduxMachine<IssueDetailState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    return new IssueDetailActivityModule_Companion_ProvidesIssueDetailStore$core_harfordcountyyouclickwefixReleaseFactory(reducerProvider, authManagerProvider);
  }

  public static ReduxStore<IssueDetailState, PresenterAction> providesIssueDetailStore$core_harfordcountyyouclickwefixRelease(
      ReduxMachine<IssueDetailState, PresenterAction> issueDetailReducer,
      AuthManagerHelper authManagerHelper) {
    // A null store from the Companion method raises a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(IssueDetailActivityModule.Companion.providesIssueDetailStore$core_harfordcountyyouclickwefixRelease(issueDetailReducer, authManagerHelper));
  }
}
