/*
 * Supplies the intClientId String by reading a string resource through the Application given by
 * its provider.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideIntClientIdFactory implements Factory<String> {
	private final ApplicationModule module;

	/**
	 * This Provider<Application> is unqualified. It must resolve to the app's Application so that
	 * the string lookup uses the app's resources.
	 */
	private final Provider<Application> applicationProvider;

	public ApplicationModule_ProvideIntClientIdFactory(
			ApplicationModule module, Provider<Application> applicationProvider) {
		this.module = module;
		this.applicationProvider = applicationProvider;
	}

	@Override
	public String get() {
		return provideIntClientId(module, applicationProvider.get());
	}

	public static ApplicationModule_ProvideIntClientIdFactory create(
			ApplicationModule module, Provider<Application> applicationProvider) {
		return new ApplicationModule_ProvideIntClientIdFactory(module, applicationProvider);
	}

	public static String provideIntClientId(ApplicationModule instance, Application application) {
		// getString throws Resources.NotFoundException for a missing resource id before the null
		// check is reached. A null result would throw NullPointerException.
		return Preconditions.checkNotNullFromProvides(instance.provideIntClientId(application));
	}
}
