/*
 * Wraps the contentResId provider as a factory of Integer; the int is boxed when get() returns it.
 */
package com.obmenix.ma.android.dagger.common.modules;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideContentResIdFactory implements Factory<Integer> {
	private final ApplicationModule module;

	public ApplicationModule_ProvideContentResIdFactory(ApplicationModule module) {
		this.module = module;
	}

	@Override
	public Integer get() {
		return provideContentResId(module);
	}

	public static ApplicationModule_ProvideContentResIdFactory create(ApplicationModule module) {
		return new ApplicationModule_ProvideContentResIdFactory(module);
	}

	/**
	 * No null check is needed, because the module returns a primitive int that cannot be null.
	 */
	public static int provideContentResId(ApplicationModule instance) {
		return instance.provideContentResId();
	}
}
