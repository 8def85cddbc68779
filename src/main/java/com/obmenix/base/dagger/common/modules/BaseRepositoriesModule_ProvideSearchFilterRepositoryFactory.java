/*
 * Creates a SearchFilterRepository backed by SharedPreferences. get() fetches the preferences from
 * sharedPreferencesProvider at call time, not at construction. It then passes them through the
 * static provideSearchFilterRepository to the module, which must return a non-null repository or a
 * NullPointerException is raised.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.SharedPreferences;

import com.obmenix.base.data.SearchFilterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseRepositoriesModule_ProvideSearchFilterRepositoryFactory implements Factory<SearchFilterRepository> {
  private final BaseRepositoriesModule module;

  /**
   * Resolved on every get() call; the constructor only stores the provider.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public BaseRepositoriesModule_ProvideSearchFilterRepositoryFactory(
      BaseRepositoriesModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SearchFilterRepository get() {
    return provideSearchFilterRepository(module, sharedPreferencesProvider.get());
  }

  public static BaseRepositoriesModule_ProvideSearchFilterRepositoryFactory create(
      BaseRepositoriesModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new BaseRepositoriesModule_ProvideSearchFilterRepositoryFactory(module, sharedPreferencesProvider);
  }

  public static SearchFilterRepository provideSearchFilterRepository(
      BaseRepositoriesModule instance, SharedPreferences sharedPreferences) {
    // Static entry point for callers that already hold a SharedPreferences instance; it applies
    // the same null check as get().
    return Preconditions.checkNotNullFromProvides(instance.provideSearchFilterRepository(sharedPreferences));
  }
}
