/*
 * Dagger factory that hands out the DisplayService from an instance method of the
 * ReportActivityModule it was created with.
 */
package com.obmenix.ma.android.dagger.report;

import com.obmenix.base.service.DisplayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportActivityModule_ProvidesDisplayServiceFactory implements Factory<DisplayService> {
  /**
   * The factory holds this module instance for its whole life, and every get() delegates to it.
   */
  private final ReportActivityModule module;

  public ReportActivityModule_ProvidesDisplayServiceFactory(ReportActivityModule module) {
    this.module = module;
  }

  @Override
  public DisplayService get() {
    return providesDisplayService(module);
  }

  public static ReportActivityModule_ProvidesDisplayServiceFactory create(
      ReportActivityModule module) {
    return new ReportActivityModule_ProvidesDisplayServiceFactory(module);
  }

  public static DisplayService providesDisplayService(ReportActivityModule instance) {
    // A null DisplayService from the module throws a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesDisplayService());
  }
}
