/*
 * Supplies ReportViewModel instances for Dagger. get() takes a store from the held provider on
 * each call and passes it to newInstance, which builds the view model. The static create and
 * newInstance let callers build the factory, or a view model, directly.
 */
package com.obmenix.ma.android.report;

import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportViewModel_Factory implements Factory<ReportViewModel> {
  private final Provider<ReduxStore<ReportState, PresenterAction>> storeProvider;

  public ReportViewModel_Factory(Provider<ReduxStore<ReportState, PresenterAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ReportViewModel get() {
    // A store is fetched on every get(), so whether two view models share one store depends on the
    // scope of the provider.
    return newInstance(storeProvider.get());
  }

  public static ReportViewModel_Factory create(
      Provider<ReduxStore<ReportState, PresenterAction>> storeProvider) {
    return new ReportViewModel_Factory(storeProvider);
  }

  public static ReportViewModel newInstance(ReduxStore<ReportState, PresenterAction> store) {
    return new ReportViewModel(store);
  }
}
