/*
 * Dagger factory that builds the report ReduxStore<ReportState, PresenterAction> from a
 * ReduxMachine plus five services. All of them are fetched from providers inside get() and passed,
 * with the ReportActivityModule instance, to the module's store method. The machine parameter has
 * the same type the ReportMachine factory in this package produces, so the store sits on top of
 * the reducer, effects and machine types defined alongside it.
 */
package com.obmenix.ma.android.dagger.report;

import com.obmenix.base.api.OAuthService;
import com.obmenix.base.api.SCFService;
import com.obmenix.base.data.SearchFilterRepository;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;
import com.obmenix.ma.android.report.ReportState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportActivityModule_ProvidesReduxStore$core_harfordcountyyouclickwefixReleaseFactory implements Factory<ReduxStore<ReportState, PresenterAction>> {
  private final ReportActivityModule module;

  /**
   * This provider is resolved on every get(). If its binding is unscoped, each store receives its
   * own machine.
   */
  private final Provider<ReduxMachine<ReportState, PresenterAction>> machineProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<SCFService> scfServiceProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  /**
   * Despite its name, this field is a Provider of PlaceProvider, and get() calls it to obtain the
   * PlaceProvider instance.
   */
  private final Provider<PlaceProvider> placeProvider;

  public ReportActivityModule_ProvidesReduxStore$core_harfordcountyyouclickwefixReleaseFactory(
      ReportActivityModule module,
      Provider<ReduxMachine<ReportState, PresenterAction>> machineProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<SCFService> scfServiceProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<OAuthService> oAuthServiceProvider, Provider<PlaceProvider> placeProvider) {
    this.module = module;
    this.machineProvider = machineProvider;
    this.authManagerProvider = authManagerProvider;
    this.scfServiceProvider = scfServiceProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
    this.placeProvider = placeProvider;
  }

  @Override
  public ReduxStore<ReportState, PresenterAction> get() {
    // Providers are resolved left to right in parameter order. A failure in any of them propagates
    // out of get() before the module method runs.
    return providesReduxStore$core_harfordcountyyouclickwefixRelease(module, machineProvider.get(), authManagerProvider.get(), scfServiceProvider.get(), searchFilterRepositoryProvider.get(), oAuthServiceProvider.get(), placeProvider.get());
  }

  public static ReportActivityModule_ProvidesReduxStore$core_harfordcountyyouclickwefixReleaseFactory create(
      ReportActivityModule module,
      Provider<ReduxMachine<ReportState, PresenterAction>> machineProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<SCFService> scfServiceProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<OAuthService> oAuthServiceProvider, Provider<PlaceProvider> placeProvider) {
    return new ReportActivityModule_ProvidesReduxStore$core_harfordcountyyouclickwefixReleaseFactory(module, machineProvider, authManagerProvider, scfServiceProvider, searchFilterRepositoryProvider, oAuthServiceProvider, placeProvider);
  }

  /**
   * This static form is for callers with concrete arguments, in this order: machine, auth helper,
   * SCF service, search filter, OAuth service, place provider.
   */
  public static ReduxStore<ReportState, PresenterAction> providesReduxStore$core_harfordcountyyouclickwefixRelease(
      ReportActivityModule instance, ReduxMachine<ReportState, PresenterAction> machine,
      AuthManagerHelper authManager, SCFService scfService,
      SearchFilterRepository searchFilterRepository, OAuthService oAuthService,
      PlaceProvider placeProvider) {
    // A null store from the module throws a NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providesReduxStore$core_harfordcountyyouclickwefixRelease(machine, authManager, scfService, searchFilterRepository, oAuthService, placeProvider));
  }
}
