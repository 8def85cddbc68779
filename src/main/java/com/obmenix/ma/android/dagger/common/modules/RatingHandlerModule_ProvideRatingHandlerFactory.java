/*
 * Builds RatingHandler instances by resolving SharedPreferences and BuildInfo from two providers
 * and passing them to RatingHandlerModule.provideRatingHandler. The module method expects the
 * preferences qualified as "ratings", so the SharedPreferences provider handed to create or the
 * constructor has to be that binding. The static provideRatingHandler method runs the call and the
 * null check without any providers.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.SharedPreferences;

import com.obmenix.base.config.BuildInfo;
import com.obmenix.ma.android.rating.RatingHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RatingHandlerModule_ProvideRatingHandlerFactory implements Factory<RatingHandler> {
  private final RatingHandlerModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  public RatingHandlerModule_ProvideRatingHandlerFactory(RatingHandlerModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public RatingHandler get() {
    // Both providers are read on every call, preferences first, then build info; this factory
    // itself keeps no handler, so single-instance reuse depends on the wrapper around it.
    return provideRatingHandler(module, sharedPreferencesProvider.get(), buildInfoProvider.get());
  }

  public static RatingHandlerModule_ProvideRatingHandlerFactory create(
      RatingHandlerModule module, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BuildInfo> buildInfoProvider) {
    return new RatingHandlerModule_ProvideRatingHandlerFactory(module, sharedPreferencesProvider, buildInfoProvider);
  }

  public static RatingHandler provideRatingHandler(RatingHandlerModule instance,
      SharedPreferences sharedPreferences, BuildInfo buildInfo) {
    // Rejects a null handler with a NullPointerException so no consumer receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideRatingHandler(sharedPreferences, buildInfo));
  }
}
