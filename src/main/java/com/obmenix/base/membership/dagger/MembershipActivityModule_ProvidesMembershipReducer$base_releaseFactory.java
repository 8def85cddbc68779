/*
 * Supplies the membership ReduxMachine, typed on MembershipState and PresenterAction, from
 * MembershipActivityModule. It holds one provider for each of the five services the module's
 * reducer method takes. get reads all five, and the static helper passes them with the module to
 * that method and rejects a null result. The store factory in this package takes a ReduxMachine of
 * this same type as its reducer input, so building a store can trigger this factory and its five
 * services.
 */
package com.obmenix.base.membership.dagger;

import com.obmenix.base.api.OAuthService;
import com.obmenix.base.api.SCFService;
import com.obmenix.base.data.SearchFilterRepository;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.membership.MembershipState;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The factory keeps no instance of its own; each get call asks the module again, and any sharing
 * depends on the scope applied to the binding.
 */
public final class MembershipActivityModule_ProvidesMembershipReducer$base_releaseFactory implements Factory<ReduxMachine<MembershipState, PresenterAction>> {
  private final MembershipActivityModule module;

  /**
   * Each provider is read once per get call, so the module method receives whatever instance that
   * binding's scope yields at that moment.
   */
  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<SCFService> scfServiceProvider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  public MembershipActivityModule_ProvidesMembershipReducer$base_releaseFactory(
      MembershipActivityModule module, Provider<AuthManagerHelper> authManagerProvider,
      Provider<SCFService> scfServiceProvider, Provider<PlaceProvider> placeProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    this.module = module;
    this.authManagerProvider = authManagerProvider;
    this.scfServiceProvider = scfServiceProvider;
    this.placeProvider = placeProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
  }

  @Override
  public ReduxMachine<MembershipState, PresenterAction> get() {
    // Providers are read in the order of the module method's parameters; because all five types
    // differ, a reordering mistake would fail to compile rather than pass the wrong service.
    return providesMembershipReducer$core_harfordcountyyouclickwefixRelease(module, authManagerProvider.get(), scfServiceProvider.get(), placeProvider.get(), searchFilterRepositoryProvider.get(), oAuthServiceProvider.get());
  }

  public static MembershipActivityModule_ProvidesMembershipReducer$base_releaseFactory create(
      MembershipActivityModule module, Provider<AuthManagerHelper> authManagerProvider,
      Provider<SCFService> scfServiceProvider, Provider<PlaceProvider> placeProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    // Only wires the providers together; no service is built until get is called.
    return new MembershipActivityModule_ProvidesMembershipReducer$base_releaseFactory(module, authManagerProvider, scfServiceProvider, placeProvider, searchFilterRepositoryProvider, oAuthServiceProvider);
  }

  public static ReduxMachine<MembershipState, PresenterAction> providesMembershipReducer$core_harfordcountyyouclickwefixRelease(
      MembershipActivityModule instance, AuthManagerHelper authManagerHelper,
      SCFService scfService, PlaceProvider placeProvider,
      SearchFilterRepository searchFilterRepository, OAuthService oAuthService) {
    // Throws if the module's reducer method returns null, so callers never receive a null machine.
    return Preconditions.checkNotNullFromProvides(instance.providesMembershipReducer$core_harfordcountyyouclickwefixRelease(authManagerHelper, scfService, placeProvider, searchFilterRepository, oAuthService));
  }
}
