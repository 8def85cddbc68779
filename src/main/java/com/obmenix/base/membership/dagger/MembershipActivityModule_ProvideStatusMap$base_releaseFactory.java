/*
 * Supplies a StatusMap from MembershipActivityModule. get reads the Application from its provider
 * and the static helper passes it to the module's provide method. The module instance is held for
 * the factory's lifetime, so every call goes through the same module.
 */
package com.obmenix.base.membership.dagger;

import android.app.Application;

import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MembershipActivityModule_ProvideStatusMap$base_releaseFactory implements Factory<StatusMap> {
  private final MembershipActivityModule module;

  private final Provider<Application> applicationProvider;

  public MembershipActivityModule_ProvideStatusMap$base_releaseFactory(
      MembershipActivityModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StatusMap get() {
    // The Application is read from its provider on each get call, not once at construction.
    return provideStatusMap$core_harfordcountyyouclickwefixRelease(module, applicationProvider.get());
  }

  public static MembershipActivityModule_ProvideStatusMap$base_releaseFactory create(
      MembershipActivityModule module, Provider<Application> applicationProvider) {
    return new MembershipActivityModule_ProvideStatusMap$base_releaseFactory(module, applicationProvider);
  }

  public static StatusMap provideStatusMap$core_harfordcountyyouclickwefixRelease(MembershipActivityModule instance,
      Application application) {
    // checkNotNullFromProvides throws if the module method returns null, so a null StatusMap never
    // reaches the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideStatusMap$core_harfordcountyyouclickwefixRelease(application));
  }
}
