/*
 * Yields the DisplayService by calling the instance method providesDisplayService on a held
 * FilterIssuesActivityModule. Because the method is an instance method, its result can depend on
 * state the module was built with.
 */
package com.obmenix.base.issues.filter.dagger;

import com.obmenix.base.service.DisplayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterIssuesActivityModule_ProvidesDisplayServiceFactory implements Factory<DisplayService> {
  private final FilterIssuesActivityModule module;

  public FilterIssuesActivityModule_ProvidesDisplayServiceFactory(FilterIssuesActivityModule module) {
    this.module = module;
  }

  @Override
  public DisplayService get() {
    return providesDisplayService(module);
  }

  public static FilterIssuesActivityModule_ProvidesDisplayServiceFactory create(
      FilterIssuesActivityModule module) {
    return new FilterIssuesActivityModule_ProvidesDisplayServiceFactory(module);
  }

  public static DisplayService providesDisplayService(FilterIssuesActivityModule instance) {
    // Unlike the Companion-based factories, this one needs the module object itself. A null return
    // throws NullPointerException rather than reaching callers.
    return Preconditions.checkNotNull(instance.providesDisplayService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
