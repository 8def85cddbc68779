/*
 * Builds the activity's ReduxStore by resolving a ReduxMachine over the same state and action
 * types from its provider and passing it to the module's store method. The store's type parameters
 * must match the reducer's, since the module method takes a ReduxMachine<ObmenixState,
 * PresenterAction>.
 */
package com.obmenix.ma.android.dagger.home;

import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.ObmenixState;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ObmeNixActivityModule_ProvidesObmenixStore$core_harfordcountyyouclickwefixReleaseFactory implements Factory<ReduxStore<ObmenixState, PresenterAction>> {
  private final ObmeNixActivityModule module;

  /**
   * Holds the reducer as a provider, so the reducer and all of its eight dependencies are built
   * only when get() runs.
   */
  private final Provider<ReduxMachine<ObmenixState, PresenterAction>> reducerProvider;

  public ObmeNixActivityModule_ProvidesObmenixStore$core_harfordcountyyouclickwefixReleaseFactory(
      ObmeNixActivityModule module,
      Provider<ReduxMachine<ObmenixState, PresenterAction>> reducerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public ReduxStore<ObmenixState, PresenterAction> get() {
    // Each call resolves a reducer and asks the module for a store. Nothing is kept here.
    return providesObmenixStore$core_harfordcountyyouclickwefixRelease(module, reducerProvider.get());
  }

  public static ObmeNixActivityModule_ProvidesObmenixStore$core_harfordcountyyouclickwefixReleaseFactory create(
      ObmeNixActivityModule module,
      Provider<ReduxMachine<ObmenixState, PresenterAction>> reducerProvider) {
    return new ObmeNixActivityModule_ProvidesObmenixStore$core_harfordcountyyouclickwefixReleaseFactory(module, reducerProvider);
  }

  public static ReduxStore<ObmenixState, PresenterAction> providesObmenixStore$core_harfordcountyyouclickwefixRelease(
      ObmeNixActivityModule instance,
      ReduxMachine<ObmenixState, PresenterAction> reducer) {
    // A null store from the module causes NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesObmenixStore$core_harfordcountyyouclickwefixRelease(reducer));
  }
}
