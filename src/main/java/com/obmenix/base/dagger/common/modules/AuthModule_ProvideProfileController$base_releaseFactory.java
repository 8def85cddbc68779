/*
 * Supplies the ProfileController by resolving a SharedPreferences instance and passing it to
 * AuthModule's provider method. The static helper does the delegation and the null check, so it
 * can also be called without a factory instance.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.SharedPreferences;

import com.obmenix.base.login.ProfileController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideProfileController$base_releaseFactory
    implements Factory<ProfileController> {
  private final AuthModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AuthModule_ProvideProfileController$base_releaseFactory(
      AuthModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ProfileController get() {
    return provideProfileController$core_harfordcountyyouclickwefixRelease(module, sharedPreferencesProvider.get());
  }

  public static AuthModule_ProvideProfileController$base_releaseFactory create(
      AuthModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AuthModule_ProvideProfileController$base_releaseFactory(
        module, sharedPreferencesProvider);
  }

  public static ProfileController provideProfileController$core_harfordcountyyouclickwefixRelease(
      AuthModule instance, SharedPreferences preferences) {
    // A null controller from the module raises a NullPointerException here instead of reaching the
    // caller. This factory keeps nothing, so each get() asks the module again.
    return Preconditions.checkNotNullFromProvides(
        instance.provideProfileController$core_harfordcountyyouclickwefixRelease(preferences));
  }
}
