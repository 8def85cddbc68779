/*
 * Creates CrmNavigator through ApplicationModule, taking the Context from its provider each time
 * get() is called.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.ma.android.issues.CrmNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCrmNavigatorFactory implements Factory<CrmNavigator> {
	private final ApplicationModule module;

	private final Provider<Context> contextProvider;

	public ApplicationModule_ProvideCrmNavigatorFactory(
			ApplicationModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	@Override
	public CrmNavigator get() {
		// The Context is fetched before the module call, so a failing Context provider stops
		// creation before the navigator is built.
		return provideCrmNavigator(module, contextProvider.get());
	}

	public static ApplicationModule_ProvideCrmNavigatorFactory create(
			ApplicationModule module, Provider<Context> contextProvider) {
		return new ApplicationModule_ProvideCrmNavigatorFactory(module, contextProvider);
	}

	public static CrmNavigator provideCrmNavigator(ApplicationModule instance, Context context) {
		// A null navigator from the module raises NullPointerException here.
		return Preconditions.checkNotNullFromProvides(instance.provideCrmNavigator(context));
	}
}
