/*
 * Supplies a BootApplicationInteractor to Dagger by holding the module and one Provider for each
 * of the six collaborators the module's method takes. Each get call resolves every Provider in
 * field order and passes the values to the static helper, which calls the module method and
 * rejects a null return through Preconditions.checkNotNullFromProvides. The static create method
 * and helper let callers build the factory, or get an interactor, without calling get. This class
 * caches nothing, and the module method builds a new BootApplicationInteractorImpl on every call,
 * so every get makes a new interactor.
 */
package com.obmenix.ma.android.dagger.boot;

import android.content.SharedPreferences;

import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.repository.ScfDiscoveryRepo;
import com.obmenix.ma.android.boot.domain.BootApplicationInteractor;
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository;
import com.obmenix.ma.android.providers.OptionsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BootActivityModule_ProvideBootApplicationInteractorFactory implements Factory<BootApplicationInteractor> {
  private final BootActivityModule module;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<ScfDiscoveryRepo> scfDiscoveryRepoProvider;

  private final Provider<ApplicationConfigRepository> applicationConfigRepositoryProvider;

  /**
   * Feeds the sharedPreferences argument; the caller must pass the provider for the preferences
   * named mobile_config_options, since this factory carries no qualifier.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<OptionsProvider> optionsProvider;

  public BootActivityModule_ProvideBootApplicationInteractorFactory(BootActivityModule module,
      Provider<EventTracker> eventTrackerProvider, Provider<PlaceProvider> placeProvider,
      Provider<ScfDiscoveryRepo> scfDiscoveryRepoProvider,
      Provider<ApplicationConfigRepository> applicationConfigRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OptionsProvider> optionsProvider) {
    this.module = module;
    this.eventTrackerProvider = eventTrackerProvider;
    this.placeProvider = placeProvider;
    this.scfDiscoveryRepoProvider = scfDiscoveryRepoProvider;
    this.applicationConfigRepositoryProvider = applicationConfigRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public BootApplicationInteractor get() {
    // Calls get on every Provider here, so a provider that builds lazily does that work each time
    // an interactor is requested.
    return provideBootApplicationInteractor(module, eventTrackerProvider.get(), placeProvider.get(), scfDiscoveryRepoProvider.get(), applicationConfigRepositoryProvider.get(), sharedPreferencesProvider.get(), optionsProvider.get());
  }

  public static BootActivityModule_ProvideBootApplicationInteractorFactory create(BootActivityModule module, Provider<EventTracker> eventTrackerProvider, Provider<PlaceProvider> placeProvider, Provider<ScfDiscoveryRepo> scfDiscoveryRepoProvider, Provider<ApplicationConfigRepository> applicationConfigRepositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<OptionsProvider> optionsProvider) {
    return new BootActivityModule_ProvideBootApplicationInteractorFactory(module, eventTrackerProvider, placeProvider, scfDiscoveryRepoProvider, applicationConfigRepositoryProvider, sharedPreferencesProvider, optionsProvider);
  }

  public static BootApplicationInteractor provideBootApplicationInteractor(BootActivityModule instance, EventTracker eventTracker, PlaceProvider placeProvider, ScfDiscoveryRepo scfDiscoveryRepo, ApplicationConfigRepository applicationConfigRepository, SharedPreferences sharedPreferences, OptionsProvider optionsProvider) {
    // Throws NullPointerException if the module method returns null, so null never enters the
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.provideBootApplicationInteractor(eventTracker, placeProvider, scfDiscoveryRepo, applicationConfigRepository, sharedPreferences, optionsProvider));
  }
}
