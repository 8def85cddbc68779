/*
 * Supplies the AccountManager binding from ApplicationModule and checks that the system service
 * lookup did not return null.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.accounts.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAccountManagerServiceFactory
		implements Factory<AccountManager> {
	private final ApplicationModule module;

	public ApplicationModule_ProvideAccountManagerServiceFactory(ApplicationModule module) {
		this.module = module;
	}

	@Override
	public AccountManager get() {
		return provideAccountManagerService(module);
	}

	public static ApplicationModule_ProvideAccountManagerServiceFactory create(
			ApplicationModule module) {
		return new ApplicationModule_ProvideAccountManagerServiceFactory(module);
	}

	public static AccountManager provideAccountManagerService(ApplicationModule instance) {
		// If ACCOUNT_SERVICE is unavailable and getSystemService returns null,
		// checkNotNullFromProvides throws NullPointerException instead of handing null to the
		// consumer.
		return Preconditions.checkNotNullFromProvides(instance.provideAccountManagerService());
	}
}
