/*
 * Exposes ApplicationModule.provideBuildInfo as a factory: get() calls the module each time and
 * throws NullPointerException if it returns null.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.base.config.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideBuildInfoFactory implements Factory<BuildInfo> {
	private final ApplicationModule module;

	public ApplicationModule_ProvideBuildInfoFactory(ApplicationModule module) {
		this.module = module;
	}

	@Override
	public BuildInfo get() {
		return provideBuildInfo(module);
	}

	public static ApplicationModule_ProvideBuildInfoFactory create(ApplicationModule module) {
		return new ApplicationModule_ProvideBuildInfoFactory(module);
	}

	/**
	 * The module method takes no arguments, so this factory needs only the module.
	 */
	public static BuildInfo provideBuildInfo(ApplicationModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.provideBuildInfo());
	}
}
