/*
 * Creates the Context binding by calling ApplicationModule.context(). get() forwards to the static
 * method, which throws NullPointerException if the module returns null.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ContextFactory implements Factory<Context> {
	private final ApplicationModule module;

	public ApplicationModule_ContextFactory(ApplicationModule module) {
		this.module = module;
	}

	@Override
	public Context get() {
		return context(module);
	}

	/**
	 * Returns a new factory on every call; the factory holds no cached value.
	 */
	public static ApplicationModule_ContextFactory create(ApplicationModule module) {
		return new ApplicationModule_ContextFactory(module);
	}

	public static Context context(ApplicationModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.context());
	}
}
