/*
 * Turns the profile ReduxMachine into a ReduxStore by calling the static provides method on
 * ProfileFragmentModule itself, and rejects a null result.
 */
package com.obmenix.ma.android.dagger.profile;

import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;
import com.obmenix.ma.android.profile.ProfileState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileFragmentModule_ProvidesProfileReduxStore$core_harfordcountyyouclickwefixReleaseFactory implements Factory<ReduxStore<ProfileState, PresenterAction>> {
  /**
   * Supplies the ReduxMachine that the store wraps. The reducer factory in this package has the
   * matching type.
   */
  private final Provider<ReduxMachine<ProfileState, PresenterAction>> profileReduxStoreProvider;

  public ProfileFragmentModule_ProvidesProfileReduxStore$core_harfordcountyyouclickwefixReleaseFactory(
      Provider<ReduxMachine<ProfileState, PresenterAction>> profileReduxStoreProvider) {
    this.profileReduxStoreProvider = profileReduxStoreProvider;
  }

  @Override
  public ReduxStore<ProfileState, PresenterAction> get() {
    // The machine is resolved on each call, so whether repeated get() calls share a machine
    // depends on that provider's binding.
    return providesProfileReduxStore$core_harfordcountyyouclickwefixRelease(profileReduxStoreProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same single provider.
   */
  public static ProfileFragmentModule_ProvidesProfileReduxStore$core_harfordcountyyouclickwefixReleaseFactory create(
      Provider<ReduxMachine<ProfileState, PresenterAction>> profileReduxStoreProvider) {
    return new ProfileFragmentModule_ProvidesProfileReduxStore$core_harfordcountyyouclickwefixReleaseFactory(profileReduxStoreProvider);
  }

  public static ReduxStore<ProfileState, PresenterAction> providesProfileReduxStore$core_harfordcountyyouclickwefixRelease(
      ReduxMachine<ProfileState, PresenterAction> machine) {
    // checkNotNullFromProvides throws if the module returns null, which keeps null stores out of
    // injected fields.
    return Preconditions.checkNotNullFromProvides(ProfileFragmentModule.providesProfileReduxStore$core_harfordcountyyouclickwefixRelease(machine));
  }
}
