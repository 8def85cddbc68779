/*
 * Supplies BoardSelectionProvider to Dagger. On each get() it takes a Context from its provider
 * and passes it to the stored RepositoriesModule's provideBoardSelectionProvider. The static
 * helper wraps that call, so a null result ends in a NullPointerException.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.ma.android.providers.BoardSelectionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideBoardSelectionProviderFactory implements Factory<BoardSelectionProvider> {
  private final RepositoriesModule module;

  private final Provider<Context> contextProvider;

  public RepositoriesModule_ProvideBoardSelectionProviderFactory(RepositoriesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BoardSelectionProvider get() {
    // The Context provider is asked on every call, not at construction, so creating the factory
    // resolves nothing.
    return provideBoardSelectionProvider(module, contextProvider.get());
  }

  public static RepositoriesModule_ProvideBoardSelectionProviderFactory create(
      RepositoriesModule module, Provider<Context> contextProvider) {
    return new RepositoriesModule_ProvideBoardSelectionProviderFactory(module, contextProvider);
  }

  public static BoardSelectionProvider provideBoardSelectionProvider(RepositoriesModule instance,
      Context contextProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideBoardSelectionProvider(contextProvider));
  }
}
