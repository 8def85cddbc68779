/*
 * Supplies a LabelRepository by calling BaseRepositoriesModule.provideLabelRepository, which takes
 * no dependencies. get() delegates to the static provideLabelRepository, which throws a
 * NullPointerException through checkNotNullFromProvides if the module returns null.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.data.LabelRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseRepositoriesModule_ProvideLabelRepositoryFactory implements Factory<LabelRepository> {
  private final BaseRepositoriesModule module;

  public BaseRepositoriesModule_ProvideLabelRepositoryFactory(BaseRepositoriesModule module) {
    this.module = module;
  }

  @Override
  public LabelRepository get() {
    // Nothing is cached here, so each call reaches the module again.
    return provideLabelRepository(module);
  }

  public static BaseRepositoriesModule_ProvideLabelRepositoryFactory create(
      BaseRepositoriesModule module) {
    return new BaseRepositoriesModule_ProvideLabelRepositoryFactory(module);
  }

  public static LabelRepository provideLabelRepository(BaseRepositoriesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLabelRepository());
  }
}
