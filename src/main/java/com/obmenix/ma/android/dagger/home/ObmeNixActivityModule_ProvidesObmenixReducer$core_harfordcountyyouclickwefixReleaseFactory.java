/*
 * Builds the activity's ReduxMachine over ObmenixState and PresenterAction. It resolves eight
 * collaborators from their providers and hands them to the module's reducer method. The machine
 * type produced here matches the reducer input that the store factory in this package takes. None
 * of the eight dependencies is resolved until get() runs, and every get() resolves all of them
 * again and calls the module anew.
 */
package com.obmenix.ma.android.dagger.home;

import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.api.OAuthService;
import com.obmenix.base.api.SCFService;
import com.obmenix.base.data.LabelRepository;
import com.obmenix.base.data.SearchFilterRepository;
import com.obmenix.base.location.GeocoderRepository;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.ma.android.ObmenixState;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ObmeNixActivityModule_ProvidesObmenixReducer$core_harfordcountyyouclickwefixReleaseFactory implements Factory<ReduxMachine<ObmenixState, PresenterAction>> {
  private final ObmeNixActivityModule module;

  /**
   * Each provider field is read only inside get(). The constructor merely stores them, so creating
   * this factory triggers no dependency construction.
   */
  private final Provider<AuthManagerHelper> authManagerHelperProvider;

  private final Provider<GeocoderRepository> geocoderRepositoryProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  /**
   * Despite its name, this field holds a Provider<PlaceProvider>. Calling get() on it yields a
   * PlaceProvider instance, which is passed on as the fourth collaborator.
   */
  private final Provider<PlaceProvider> placeProvider;

  private final Provider<SCFService> scfServiceProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<LabelRepository> labelRepositoryProvider;

  public ObmeNixActivityModule_ProvidesObmenixReducer$core_harfordcountyyouclickwefixReleaseFactory(
      ObmeNixActivityModule module, Provider<AuthManagerHelper> authManagerHelperProvider,
      Provider<GeocoderRepository> geocoderRepositoryProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<PlaceProvider> placeProvider, Provider<SCFService> scfServiceProvider,
      Provider<OAuthService> oAuthServiceProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<LabelRepository> labelRepositoryProvider) {
    this.module = module;
    this.authManagerHelperProvider = authManagerHelperProvider;
    this.geocoderRepositoryProvider = geocoderRepositoryProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.placeProvider = placeProvider;
    this.scfServiceProvider = scfServiceProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.labelRepositoryProvider = labelRepositoryProvider;
  }

  @Override
  public ReduxMachine<ObmenixState, PresenterAction> get() {
    // Arguments are resolved left to right in this order: auth helper, geocoder, search filter,
    // place, SCF service, OAuth service, event tracker, label repository. That order must match
    // the static helper's parameters, because several of them could not be told apart by position
    // if their types were widened.
    return providesObmenixReducer$core_harfordcountyyouclickwefixRelease(module, authManagerHelperProvider.get(), geocoderRepositoryProvider.get(), searchFilterRepositoryProvider.get(), placeProvider.get(), scfServiceProvider.get(), oAuthServiceProvider.get(), eventTrackerProvider.get(), labelRepositoryProvider.get());
  }

  public static ObmeNixActivityModule_ProvidesObmenixReducer$core_harfordcountyyouclickwefixReleaseFactory create(
      ObmeNixActivityModule module, Provider<AuthManagerHelper> authManagerHelperProvider,
      Provider<GeocoderRepository> geocoderRepositoryProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<PlaceProvider> placeProvider, Provider<SCFService> scfServiceProvider,
      Provider<OAuthService> oAuthServiceProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<LabelRepository> labelRepositoryProvider) {
    // Only wraps the constructor. The providers are kept unresolved, just as with direct
    // construction.
    return new ObmeNixActivityModule_ProvidesObmenixReducer$core_harfordcountyyouclickwefixReleaseFactory(module, authManagerHelperProvider, geocoderRepositoryProvider, searchFilterRepositoryProvider, placeProvider, scfServiceProvider, oAuthServiceProvider, eventTrackerProvider, labelRepositoryProvider);
  }

  /**
   * Lets code that already holds all eight instances reach the module's reducer method without
   * going through providers.
   */
  public static ReduxMachine<ObmenixState, PresenterAction> providesObmenixReducer$core_harfordcountyyouclickwefixRelease(
      ObmeNixActivityModule instance, AuthManagerHelper authManagerHelper,
      GeocoderRepository geocoderRepository, SearchFilterRepository searchFilterRepository,
      PlaceProvider placeProvider, SCFService scfService, OAuthService oAuthService,
      EventTracker eventTracker, LabelRepository labelRepository) {
    // If the module's reducer method returns null, this throws NullPointerException instead of
    // handing a null machine to the store factory or to any other consumer.
    return Preconditions.checkNotNullFromProvides(instance.providesObmenixReducer$core_harfordcountyyouclickwefixRelease(authManagerHelper, geocoderRepository, searchFilterRepository, placeProvider, scfService, oAuthService, eventTracker, labelRepository));
  }
}
