/*
 * Produces a UserProfileRepository from an ApiV2 instance by calling
 * BaseRepositoriesModule.provideUserProfileRepository. get() reads apiV2Provider and then
 * delegates to the static method, which rejects a null module result with a NullPointerException.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.login.UserProfileRepository;
import com.obmenix.base.repository.ApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseRepositoriesModule_ProvideUserProfileRepositoryFactory implements Factory<UserProfileRepository> {
  private final BaseRepositoriesModule module;

  private final Provider<ApiV2> apiV2Provider;

  public BaseRepositoriesModule_ProvideUserProfileRepositoryFactory(
      BaseRepositoriesModule module, Provider<ApiV2> apiV2Provider) {
    this.module = module;
    this.apiV2Provider = apiV2Provider;
  }

  @Override
  public UserProfileRepository get() {
    // Each get() makes a fresh module call; whether the same ApiV2 comes back each time depends on
    // apiV2Provider.
    return provideUserProfileRepository(module, apiV2Provider.get());
  }

  public static BaseRepositoriesModule_ProvideUserProfileRepositoryFactory create(
      BaseRepositoriesModule module, Provider<ApiV2> apiV2Provider) {
    return new BaseRepositoriesModule_ProvideUserProfileRepositoryFactory(module, apiV2Provider);
  }

  public static UserProfileRepository provideUserProfileRepository(BaseRepositoriesModule instance,
      ApiV2 apiV2) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserProfileRepository(apiV2));
  }
}
