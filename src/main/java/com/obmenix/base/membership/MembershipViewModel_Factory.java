/*
 * Builds MembershipViewModel instances for Dagger, pulling the Redux store for membership state
 * from its provider on each get call and handing it to the view model's constructor.
 */
package com.obmenix.base.membership;

import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MembershipViewModel_Factory implements Factory<MembershipViewModel> {
  private final Provider<ReduxStore<MembershipState, PresenterAction>> storeProvider;

  public MembershipViewModel_Factory(
      Provider<ReduxStore<MembershipState, PresenterAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public MembershipViewModel get() {
    // Whether each call receives a new store depends on the scope of the binding behind
    // storeProvider.
    return newInstance(storeProvider.get());
  }

  public static MembershipViewModel_Factory create(
      Provider<ReduxStore<MembershipState, PresenterAction>> storeProvider) {
    return new MembershipViewModel_Factory(storeProvider);
  }

  public static MembershipViewModel newInstance(
      ReduxStore<MembershipState, PresenterAction> store) {
    return new MembershipViewModel(store);
  }
}
