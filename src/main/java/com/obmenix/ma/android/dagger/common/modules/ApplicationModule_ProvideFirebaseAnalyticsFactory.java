/*
 * Supplies FirebaseAnalytics from ApplicationModule, which obtains it with
 * FirebaseAnalytics.getInstance on the application.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideFirebaseAnalyticsFactory
		implements Factory<FirebaseAnalytics> {
	private final ApplicationModule module;

	public ApplicationModule_ProvideFirebaseAnalyticsFactory(ApplicationModule module) {
		this.module = module;
	}

	@Override
	public FirebaseAnalytics get() {
		// get() holds no state beyond the module reference, so every call goes back to the module.
		return provideFirebaseAnalytics(module);
	}

	public static ApplicationModule_ProvideFirebaseAnalyticsFactory create(
			ApplicationModule module) {
		return new ApplicationModule_ProvideFirebaseAnalyticsFactory(module);
	}

	public static FirebaseAnalytics provideFirebaseAnalytics(ApplicationModule instance) {
		// The non-null check turns a null from the module into a NullPointerException.
		return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytics());
	}
}
