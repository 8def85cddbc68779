/*
 * Supplies a SearchFilterRepository by taking SharedPreferences from its provider and passing it
 * to the module's provider method. The instance get() and the static helper follow the same path,
 * so both apply the same non-null check to the result.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.SharedPreferences;

import com.obmenix.base.data.SearchFilterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideSearchFilterRepositoryFactory implements Factory<SearchFilterRepository> {
  private final RepositoriesModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public RepositoriesModule_ProvideSearchFilterRepositoryFactory(RepositoriesModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SearchFilterRepository get() {
    // SharedPreferences is resolved on every call and nothing is stored, so each get() asks the
    // module again.
    return provideSearchFilterRepository(module, sharedPreferencesProvider.get());
  }

  public static RepositoriesModule_ProvideSearchFilterRepositoryFactory create(
      RepositoriesModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new RepositoriesModule_ProvideSearchFilterRepositoryFactory(module, sharedPreferencesProvider);
  }

  public static SearchFilterRepository provideSearchFilterRepository(RepositoriesModule instance,
      SharedPreferences sharedPreferences) {
    // If the module method returns null, this throws NullPointerException rather than passing null
    // on to an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchFilterRepository(sharedPreferences));
  }
}
