/*
 * Supplies LabelRepository to Dagger from the stored RepositoriesModule alone, since
 * provideLabelRepository takes no dependencies.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.base.data.LabelRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoriesModule_ProvideLabelRepositoryFactory implements Factory<LabelRepository> {
  private final RepositoriesModule module;

  public RepositoriesModule_ProvideLabelRepositoryFactory(RepositoriesModule module) {
    this.module = module;
  }

  @Override
  public LabelRepository get() {
    return provideLabelRepository(module);
  }

  public static RepositoriesModule_ProvideLabelRepositoryFactory create(RepositoriesModule module) {
    return new RepositoriesModule_ProvideLabelRepositoryFactory(module);
  }

  public static LabelRepository provideLabelRepository(RepositoriesModule instance) {
    // The module is called again on every get(), and a null return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLabelRepository());
  }
}
