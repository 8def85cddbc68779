/*
 * Supplies a StatusMap by fetching the Application from its provider and passing it to
 * FragmentModule.provideStatusMap, which constructs a new StatusMap on every call. This class adds
 * no caching of its own, so each get() produces a separate object.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.app.Application;

import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideStatusMapFactory implements Factory<StatusMap> {
  private final FragmentModule module;

  private final Provider<Application> applicationProvider;

  public FragmentModule_ProvideStatusMapFactory(FragmentModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StatusMap get() {
    return provideStatusMap(module, applicationProvider.get());
  }

  public static FragmentModule_ProvideStatusMapFactory create(FragmentModule module,
      Provider<Application> applicationProvider) {
    return new FragmentModule_ProvideStatusMapFactory(module, applicationProvider);
  }

  public static StatusMap provideStatusMap(FragmentModule instance, Application appContext) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStatusMap(appContext));
  }
}
