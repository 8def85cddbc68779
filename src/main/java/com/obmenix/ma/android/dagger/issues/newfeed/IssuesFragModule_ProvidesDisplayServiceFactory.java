/*
 * Supplies a DisplayService by calling providesDisplayService on an IssuesFragModule instance that
 * the factory holds, not through a static module method. For that reason, create takes the module
 * object itself instead of a provider.
 */
package com.obmenix.ma.android.dagger.issues.newfeed;

import com.obmenix.base.service.DisplayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A creator is used to invoke
 * [IssuesFragModule.providesDisplayService]
 * on an instance of [IssuesFragModule].
 */
public final class IssuesFragModule_ProvidesDisplayServiceFactory implements Factory<DisplayService> {
  /**
   * The same module instance serves every get() call.
   */
  private final IssuesFragModule module;

  public IssuesFragModule_ProvidesDisplayServiceFactory(IssuesFragModule module) {
    this.module = module;
  }

  @Override
  public DisplayService get() {
    return providesDisplayService(module);
  }

  public static IssuesFragModule_ProvidesDisplayServiceFactory create(IssuesFragModule module) {
    return new IssuesFragModule_ProvidesDisplayServiceFactory(module);
  }

  public static DisplayService providesDisplayService(IssuesFragModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesDisplayService());
  }
}
