/*
 * Supplies NoticeViewModel instances for Dagger, taking the authentication helper and the V2
 * service from their providers. create wraps the providers in a factory, and newInstance builds a
 * view model directly from values already resolved.
 */
package com.obmenix.ma.android.notices;

import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.login.AuthManagerHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class NoticeViewModel_Factory implements Factory<NoticeViewModel> {
  private final Provider<AuthManagerHelper> authManagerHelperProvider;

  private final Provider<SCFServiceV2> scfServiceV2Provider;

  public NoticeViewModel_Factory(Provider<AuthManagerHelper> authManagerHelperProvider,
      Provider<SCFServiceV2> scfServiceV2Provider) {
    this.authManagerHelperProvider = authManagerHelperProvider;
    this.scfServiceV2Provider = scfServiceV2Provider;
  }

  @Override
  public NoticeViewModel get() {
    // The providers are read on each call, so each get builds a new NoticeViewModel from whatever
    // they return at that moment.
    return newInstance(authManagerHelperProvider.get(), scfServiceV2Provider.get());
  }

  public static NoticeViewModel_Factory create(
      Provider<AuthManagerHelper> authManagerHelperProvider,
      Provider<SCFServiceV2> scfServiceV2Provider) {
    return new NoticeViewModel_Factory(authManagerHelperProvider, scfServiceV2Provider);
  }

  public static NoticeViewModel newInstance(AuthManagerHelper authManagerHelper,
      SCFServiceV2 scfServiceV2) {
    return new NoticeViewModel(authManagerHelper, scfServiceV2);
  }
}
