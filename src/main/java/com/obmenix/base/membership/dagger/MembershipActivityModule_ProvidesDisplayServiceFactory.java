/*
 * Supplies a DisplayService by calling the module's providesDisplayService. It needs no other
 * dependencies, so it holds only the module.
 */
package com.obmenix.base.membership.dagger;

import com.obmenix.base.service.DisplayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MembershipActivityModule_ProvidesDisplayServiceFactory implements Factory<DisplayService> {
  private final MembershipActivityModule module;

  public MembershipActivityModule_ProvidesDisplayServiceFactory(MembershipActivityModule module) {
    this.module = module;
  }

  @Override
  public DisplayService get() {
    return providesDisplayService(module);
  }

  public static MembershipActivityModule_ProvidesDisplayServiceFactory create(
      MembershipActivityModule module) {
    return new MembershipActivityModule_ProvidesDisplayServiceFactory(module);
  }

  public static DisplayService providesDisplayService(MembershipActivityModule instance) {
    // Throws when the module returns null instead of passing null into the graph.
    return Preconditions.checkNotNullFromProvides(instance.providesDisplayService());
  }
}
