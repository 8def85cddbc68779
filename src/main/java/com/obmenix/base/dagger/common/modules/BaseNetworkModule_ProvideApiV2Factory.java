/*
 * Builds the ApiV2 repository from seven collaborators: the discovery repository, the auth helper,
 * SCFServiceV2, SCFServiceV3, SCFOrgServiceV2, a Gson instance and a place provider. The
 * constructor and create() only keep the providers. get() resolves all seven, and the static
 * helper forwards them to BaseNetworkModule.provideApiV2, throwing if that returns null. Because
 * the auth helper comes from a provider, building ApiV2 also obtains an AuthManagerHelper,
 * together with everything that binding needs.
 */
package com.obmenix.base.dagger.common.modules;

import com.google.gson.Gson;
import com.obmenix.base.api.SCFOrgServiceV2;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.api.SCFServiceV3;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.repository.ApiV2;
import com.obmenix.base.repository.ScfDiscoveryRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseNetworkModule_ProvideApiV2Factory implements Factory<ApiV2> {
  private final BaseNetworkModule module;

  private final Provider<ScfDiscoveryRepo> discoveryProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<SCFServiceV2> serviceV2Provider;

  private final Provider<SCFServiceV3> scfServiceV3Provider;

  private final Provider<SCFOrgServiceV2> scfOrgServiceV2Provider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PlaceProvider> placeProvider;

  public BaseNetworkModule_ProvideApiV2Factory(
      BaseNetworkModule module,
      Provider<ScfDiscoveryRepo> discoveryProvider,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<SCFServiceV2> serviceV2Provider,
      Provider<SCFServiceV3> scfServiceV3Provider,
      Provider<SCFOrgServiceV2> scfOrgServiceV2Provider,
      Provider<Gson> gsonProvider,
      Provider<PlaceProvider> placeProvider) {
    this.module = module;
    this.discoveryProvider = discoveryProvider;
    this.authManagerProvider = authManagerProvider;
    this.serviceV2Provider = serviceV2Provider;
    this.scfServiceV3Provider = scfServiceV3Provider;
    this.scfOrgServiceV2Provider = scfOrgServiceV2Provider;
    this.gsonProvider = gsonProvider;
    this.placeProvider = placeProvider;
  }

  @Override
  public ApiV2 get() {
    // Resolution follows the argument list, with discovery first and the place provider last. If
    // any provider throws, the later ones are never asked and the module is not called. No
    // instance is kept between calls.
    return provideApiV2(
        module,
        discoveryProvider.get(),
        authManagerProvider.get(),
        serviceV2Provider.get(),
        scfServiceV3Provider.get(),
        scfOrgServiceV2Provider.get(),
        gsonProvider.get(),
        placeProvider.get());
  }

  public static BaseNetworkModule_ProvideApiV2Factory create(
      BaseNetworkModule module,
      Provider<ScfDiscoveryRepo> discoveryProvider,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<SCFServiceV2> serviceV2Provider,
      Provider<SCFServiceV3> scfServiceV3Provider,
      Provider<SCFOrgServiceV2> scfOrgServiceV2Provider,
      Provider<Gson> gsonProvider,
      Provider<PlaceProvider> placeProvider) {
    return new BaseNetworkModule_ProvideApiV2Factory(
        module,
        discoveryProvider,
        authManagerProvider,
        serviceV2Provider,
        scfServiceV3Provider,
        scfOrgServiceV2Provider,
        gsonProvider,
        placeProvider);
  }

  public static ApiV2 provideApiV2(
      BaseNetworkModule instance,
      ScfDiscoveryRepo scfDiscovery,
      AuthManagerHelper authManager,
      SCFServiceV2 scfServiceV2,
      SCFServiceV3 scfServiceV3,
      SCFOrgServiceV2 scFOrgServiceV2,
      Gson gson,
      PlaceProvider placeProvider) {
    // SCFServiceV2, SCFServiceV3 and SCFOrgServiceV2 are distinct types, so the compiler rejects
    // any reordering of those arguments. How they are combined is decided only by the module
    // method.
    return Preconditions.checkNotNullFromProvides(
        instance.provideApiV2(
            scfDiscovery,
            authManager,
            scfServiceV2,
            scfServiceV3,
            scFOrgServiceV2,
            gson,
            placeProvider));
  }
}
