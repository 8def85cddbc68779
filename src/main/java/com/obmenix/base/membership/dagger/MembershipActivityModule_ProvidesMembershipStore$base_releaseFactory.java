/*
 * Supplies the membership ReduxStore by combining a ReduxMachine with an AuthManagerHelper through
 * MembershipActivityModule's store method. The reducer comes from its own provider, so building a
 * store can also build the machine and the services that machine needs, unless a scope already
 * holds one.
 */
package com.obmenix.base.membership.dagger;

import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.membership.MembershipState;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MembershipActivityModule_ProvidesMembershipStore$base_releaseFactory implements Factory<ReduxStore<MembershipState, PresenterAction>> {
  private final MembershipActivityModule module;

  /**
   * The reducer and the store both take an AuthManagerHelper, each through its own provider, so
   * the two may or may not share an instance depending on that binding's scope.
   */
  private final Provider<ReduxMachine<MembershipState, PresenterAction>> reducerProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  public MembershipActivityModule_ProvidesMembershipStore$base_releaseFactory(
      MembershipActivityModule module,
      Provider<ReduxMachine<MembershipState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public ReduxStore<MembershipState, PresenterAction> get() {
    // reducerProvider is read before authManagerProvider, so the machine and its dependencies are
    // built first.
    return providesMembershipStore$core_harfordcountyyouclickwefixRelease(module, reducerProvider.get(), authManagerProvider.get());
  }

  public static MembershipActivityModule_ProvidesMembershipStore$base_releaseFactory create(
      MembershipActivityModule module,
      Provider<ReduxMachine<MembershipState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    return new MembershipActivityModule_ProvidesMembershipStore$base_releaseFactory(module, reducerProvider, authManagerProvider);
  }

  public static ReduxStore<MembershipState, PresenterAction> providesMembershipStore$core_harfordcountyyouclickwefixRelease(
      MembershipActivityModule instance,
      ReduxMachine<MembershipState, PresenterAction> reducer,
      AuthManagerHelper authManagerHelper) {
    // Throws when the module returns null, keeping a null store out of the graph.
    return Preconditions.checkNotNullFromProvides(instance.providesMembershipStore$core_harfordcountyyouclickwefixRelease(reducer, authManagerHelper));
  }
}
