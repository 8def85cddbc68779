/*
 * Dagger factory that builds a ProfileViewModel around a ReduxStore of ProfileState and
 * PresenterAction. create() only wraps the store provider, and each get() resolves it and builds a
 * new view model. Two view models share one store only if that binding is scoped.
 */
package com.obmenix.ma.android.profile;

import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ReduxStore<ProfileState, PresenterAction>> storeProvider;

  public ProfileViewModel_Factory(Provider<ReduxStore<ProfileState, PresenterAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ProfileViewModel get() {
    return newInstance(storeProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<ReduxStore<ProfileState, PresenterAction>> storeProvider) {
    return new ProfileViewModel_Factory(storeProvider);
  }

  public static ProfileViewModel newInstance(ReduxStore<ProfileState, PresenterAction> store) {
    return new ProfileViewModel(store);
  }
}
