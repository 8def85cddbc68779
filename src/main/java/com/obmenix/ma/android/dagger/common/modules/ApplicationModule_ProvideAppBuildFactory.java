/*
 * Builds AppBuild by fetching BuildInfo, Context and the application preferences from their
 * providers and passing them to ApplicationModule.provideAppBuild, rejecting a null result.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.service.AppBuild;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppBuildFactory implements Factory<AppBuild> {
	private final ApplicationModule module;

	private final Provider<BuildInfo> buildInfoProvider;

	private final Provider<Context> contextProvider;

	/**
	 * Must supply the application_preference file. The qualifier is not part of this field's type,
	 * so any SharedPreferences provider would be accepted here.
	 */
	private final Provider<SharedPreferences> applicationPreferencesProvider;

	public ApplicationModule_ProvideAppBuildFactory(ApplicationModule module,
	                                                Provider<BuildInfo> buildInfoProvider,
	                                                Provider<Context> contextProvider,
	                                                Provider<SharedPreferences> applicationPreferencesProvider) {
		this.module = module;
		this.buildInfoProvider = buildInfoProvider;
		this.contextProvider = contextProvider;
		this.applicationPreferencesProvider = applicationPreferencesProvider;
	}

	@Override
	public AppBuild get() {
		// Each get() asks all three providers again and calls the module method again. This
		// factory keeps no instance, so single-instance behaviour depends on whatever wraps it.
		return provideAppBuild(
				module,
				buildInfoProvider.get(),
				contextProvider.get(),
				applicationPreferencesProvider.get());
	}

	public static ApplicationModule_ProvideAppBuildFactory create(
			ApplicationModule module,
			Provider<BuildInfo> buildInfoProvider,
			Provider<Context> contextProvider,
			Provider<SharedPreferences> applicationPreferencesProvider) {
		return new ApplicationModule_ProvideAppBuildFactory(
				module, buildInfoProvider, contextProvider, applicationPreferencesProvider);
	}

	/**
	 * Static entry point, usable without a factory instance when the arguments are already at
	 * hand.
	 */
	public static AppBuild provideAppBuild(
			ApplicationModule instance,
			BuildInfo buildInfo,
			Context context,
			SharedPreferences applicationPreferences) {
		return Preconditions.checkNotNullFromProvides(
				instance.provideAppBuild(buildInfo, context, applicationPreferences));
	}
}
