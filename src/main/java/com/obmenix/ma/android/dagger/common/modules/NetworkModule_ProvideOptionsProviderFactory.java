/*
 * Provides an OptionsProvider built by the module from an ApplicationConfigRepository. get()
 * resolves the repository from its provider, hands it to provideOptionsProvider, and rejects a
 * null result with a NullPointerException. No OptionsProvider is stored, so each get() resolves
 * the repository again and calls the module again.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository;
import com.obmenix.ma.android.providers.OptionsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideOptionsProviderFactory implements Factory<OptionsProvider> {
  private final NetworkModule module;

  /**
   * The only dependency; it is asked once per get() call.
   */
  private final Provider<ApplicationConfigRepository> applicationConfigRepositoryProvider;

  public NetworkModule_ProvideOptionsProviderFactory(NetworkModule module,
      Provider<ApplicationConfigRepository> applicationConfigRepositoryProvider) {
    this.module = module;
    this.applicationConfigRepositoryProvider = applicationConfigRepositoryProvider;
  }

  @Override
  public OptionsProvider get() {
    // The repository is resolved before the module runs, so a failure there means
    // provideOptionsProvider is not called.
    return provideOptionsProvider(module, applicationConfigRepositoryProvider.get());
  }

  public static NetworkModule_ProvideOptionsProviderFactory create(NetworkModule module,
      Provider<ApplicationConfigRepository> applicationConfigRepositoryProvider) {
    // Only stores its arguments; neither the module nor the repository provider is used until
    // get().
    return new NetworkModule_ProvideOptionsProviderFactory(module, applicationConfigRepositoryProvider);
  }

  public static OptionsProvider provideOptionsProvider(NetworkModule instance,
      ApplicationConfigRepository applicationConfigRepository) {
    // checkNotNullFromProvides returns the module's value unchanged when it is non-null and throws
    // NullPointerException when it is null.
    return Preconditions.checkNotNullFromProvides(instance.provideOptionsProvider(applicationConfigRepository));
  }
}
