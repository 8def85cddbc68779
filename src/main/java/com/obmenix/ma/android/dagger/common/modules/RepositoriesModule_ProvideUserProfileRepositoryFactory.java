/*
 * Supplies a UserProfileRepository by resolving ApiV2 from its provider and handing it to the
 * module's provider method. The result is then checked for null.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.base.login.UserProfileRepository;
import com.obmenix.base.repository.ApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideUserProfileRepositoryFactory implements Factory<UserProfileRepository> {
  private final RepositoriesModule module;

  private final Provider<ApiV2> apiv2Provider;

  public RepositoriesModule_ProvideUserProfileRepositoryFactory(RepositoriesModule module,
      Provider<ApiV2> apiv2Provider) {
    this.module = module;
    this.apiv2Provider = apiv2Provider;
  }

  @Override
  public UserProfileRepository get() {
    // ApiV2 is looked up on each call and no repository is kept, so repeated get() calls go back
    // to the module each time.
    return provideUserProfileRepository(module, apiv2Provider.get());
  }

  public static RepositoriesModule_ProvideUserProfileRepositoryFactory create(
      RepositoriesModule module, Provider<ApiV2> apiv2Provider) {
    return new RepositoriesModule_ProvideUserProfileRepositoryFactory(module, apiv2Provider);
  }

  public static UserProfileRepository provideUserProfileRepository(RepositoriesModule instance,
      ApiV2 apiv2) {
    // A null return from the module method ends in NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUserProfileRepository(apiv2));
  }
}
