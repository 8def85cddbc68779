/*
 * Supplies the feed's ReduxStore for Dagger by pairing a ReduxMachine with AuthManagerHelper and
 * PlaceProvider. get() resolves the reducer, the auth manager and the place provider, in that
 * order. It passes them with the module to the static helper, which calls the module's store
 * provides method and rejects a null result. Each get() resolves the three dependencies afresh;
 * nothing is kept between calls.
 */
package com.obmenix.base.issues.dagger;

import com.obmenix.base.issues.FeedState;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssuesFragmentModule_ProvidesFeedStore$base_releaseFactory implements Factory<ReduxStore<FeedState, PresenterAction>> {
  private final IssuesFragmentModule module;

  /**
   * Typed exactly like the product of the feed reducer factory, Factory of ReduxMachine over
   * FeedState and PresenterAction, so that factory can serve as this provider.
   */
  private final Provider<ReduxMachine<FeedState, PresenterAction>> reducerProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<PlaceProvider> placeProvider;

  public IssuesFragmentModule_ProvidesFeedStore$base_releaseFactory(IssuesFragmentModule module,
      Provider<ReduxMachine<FeedState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<PlaceProvider> placeProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.authManagerProvider = authManagerProvider;
    this.placeProvider = placeProvider;
  }

  @Override
  public ReduxStore<FeedState, PresenterAction> get() {
    // The reducer is resolved before the auth manager and place provider, so building the machine
    // happens first on each call.
    return providesFeedStore$core_harfordcountyyouclickwefixRelease(module, reducerProvider.get(), authManagerProvider.get(), placeProvider.get());
  }

  public static IssuesFragmentModule_ProvidesFeedStore$base_releaseFactory create(
      IssuesFragmentModule module,
      Provider<ReduxMachine<FeedState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<PlaceProvider> placeProvider) {
    return new IssuesFragmentModule_ProvidesFeedStore$base_releaseFactory(module, reducerProvider, authManagerProvider, placeProvider);
  }

  public static ReduxStore<FeedState, PresenterAction> providesFeedStore$core_harfordcountyyouclickwefixRelease(
      IssuesFragmentModule instance,
      ReduxMachine<FeedState, PresenterAction> reducer,
      AuthManagerHelper authManager, PlaceProvider placeProvider) {
    // Throws NullPointerException if the module's store method returns null, so an unbuilt store
    // is reported at this point.
    return Preconditions.checkNotNullFromProvides(instance.providesFeedStore$core_harfordcountyyouclickwefixRelease(reducer, authManager, placeProvider));
  }
}
