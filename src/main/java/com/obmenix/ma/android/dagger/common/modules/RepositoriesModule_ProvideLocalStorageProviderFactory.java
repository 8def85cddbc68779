/*
 * Supplies LocalStorageProvider to Dagger by resolving a Context on each get() and passing it to
 * the stored RepositoriesModule's provideLocalStorageProvider. The boards repository factory
 * requests this same type.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.ma.android.providers.LocalStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideLocalStorageProviderFactory implements Factory<LocalStorageProvider> {
  private final RepositoriesModule module;

  private final Provider<Context> contextProvider;

  public RepositoriesModule_ProvideLocalStorageProviderFactory(RepositoriesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalStorageProvider get() {
    // Creating the factory resolves no Context; that happens here, once per call.
    return provideLocalStorageProvider(module, contextProvider.get());
  }

  public static RepositoriesModule_ProvideLocalStorageProviderFactory create(
      RepositoriesModule module, Provider<Context> contextProvider) {
    return new RepositoriesModule_ProvideLocalStorageProviderFactory(module, contextProvider);
  }

  public static LocalStorageProvider provideLocalStorageProvider(RepositoriesModule instance,
      Context contextProvider) {
    // A null return from the module method ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalStorageProvider(contextProvider));
  }
}
