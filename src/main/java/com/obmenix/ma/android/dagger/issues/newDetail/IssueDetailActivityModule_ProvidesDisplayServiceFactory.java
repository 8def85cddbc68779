/*
 * Supplies a DisplayService by calling providesDisplayService on the IssueDetailActivityModule
 * instance passed in at creation, so the result depends on that module object. A null return
 * throws a NullPointerException.
 */
package com.obmenix.ma.android.dagger.issues.newDetail;

import com.obmenix.base.service.DisplayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssueDetailActivityModule_ProvidesDisplayServiceFactory implements Factory<DisplayService> {
  /**
   * Unlike the status-map factories, this one keeps the module object, because its provider method
   * is an instance method.
   */
  private final IssueDetailActivityModule module;

  public IssueDetailActivityModule_ProvidesDisplayServiceFactory(
      IssueDetailActivityModule module) {
    this.module = module;
  }

  @Override
  public DisplayService get() {
    return providesDisplayService(module);
  }

  public static IssueDetailActivityModule_ProvidesDisplayServiceFactory create(
      IssueDetailActivityModule module) {
    return new IssueDetailActivityModule_ProvidesDisplayServiceFactory(module);
  }

  public static DisplayService providesDisplayService(IssueDetailActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDisplayService());
  }
}
