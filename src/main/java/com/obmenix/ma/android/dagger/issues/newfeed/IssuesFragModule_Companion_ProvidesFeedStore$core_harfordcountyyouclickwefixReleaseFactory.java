/*
 * Assembles the feed's ReduxStore over FeedState and PresenterAction from a ReduxMachine reducer,
 * an AuthManagerHelper and a PlaceProvider. All three arrive through providers. Each get()
 * resolves them and passes them to the static providesFeedStore method on IssuesFragModule's
 * Companion. The static helper makes the same call with objects already in hand.
 */
package com.obmenix.ma.android.dagger.issues.newfeed;

import com.obmenix.base.issues.FeedState;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creator is used to invoke
 * [IssuesFragModule.providesFeedStore].
 */
public final class IssuesFragModule_Companion_ProvidesFeedStore$core_harfordcountyyouclickwefixReleaseFactory implements Factory<ReduxStore<FeedState, PresenterAction>> {
  /**
   * Supplies the reducer the store is built around. Its type is the one the feed reducer factories
   * in this package produce.
   */
  private final Provider<ReduxMachine<FeedState, PresenterAction>> reducerProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<PlaceProvider> placeProvider;

  public IssuesFragModule_Companion_ProvidesFeedStore$core_harfordcountyyouclickwefixReleaseFactory(
      Provider<ReduxMachine<FeedState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<PlaceProvider> placeProvider) {
    this.reducerProvider = reducerProvider;
    this.authManagerProvider = authManagerProvider;
    this.placeProvider = placeProvider;
  }

  @Override
  public ReduxStore<FeedState, PresenterAction> get() {
    // Resolves the reducer first, then the auth manager, then the place provider, following Java's
    // left-to-right argument evaluation. Each call resolves all three again.
    return providesFeedStore$core_harfordcountyyouclickwefixRelease(reducerProvider.get(), authManagerProvider.get(), placeProvider.get());
  }

  public static IssuesFragModule_Companion_ProvidesFeedStore$core_harfordcountyyouclickwefixReleaseFactory create(
      Provider<ReduxMachine<FeedState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<PlaceProvider> placeProvider) {
    return new IssuesFragModule_Companion_ProvidesFeedStore$core_harfordcountyyouclickwefixReleaseFactory(reducerProvider, authManagerProvider, placeProvider);
  }

  public static ReduxStore<FeedState, PresenterAction> providesFeedStore$core_harfordcountyyouclickwefixRelease(
      ReduxMachine<FeedState, PresenterAction> reducer, AuthManagerHelper authManager,
      PlaceProvider placeProvider) {
    // Turns a null store from the Companion method into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(IssuesFragModule.Companion.providesFeedStore$core_harfordcountyyouclickwefixRelease(reducer, authManager, placeProvider));
  }
}
