/*
 * Creates FileService through ApplicationModule.provideFileService, passing the Context obtained
 * from the provider.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.ma.android.net.retrofit.api.FileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFileServiceFactory implements Factory<FileService> {
	private final ApplicationModule module;

	private final Provider<Context> contextProvider;

	public ApplicationModule_ProvideFileServiceFactory(
			ApplicationModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	@Override
	public FileService get() {
		// Fetches the Context on every call and builds a new FileService each time. Reuse depends
		// on the caller, since this class caches nothing.
		return provideFileService(module, contextProvider.get());
	}

	public static ApplicationModule_ProvideFileServiceFactory create(
			ApplicationModule module, Provider<Context> contextProvider) {
		return new ApplicationModule_ProvideFileServiceFactory(module, contextProvider);
	}

	public static FileService provideFileService(ApplicationModule instance, Context context) {
		// Throws NullPointerException rather than returning null if the module yields no service.
		return Preconditions.checkNotNullFromProvides(instance.provideFileService(context));
	}
}
