/*
 * Supplies the TokenRepository by taking the Context from its provider and handing it to
 * AuthModule's provider method. The static helper does the delegation and the null check.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.Context;

import com.obmenix.base.login.TokenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideTokenRepository$base_releaseFactory
    implements Factory<TokenRepository> {
  private final AuthModule module;

  private final Provider<Context> contextProvider;

  public AuthModule_ProvideTokenRepository$base_releaseFactory(
      AuthModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenRepository get() {
    // The context is fetched again on each call and no repository is kept, so any single-instance
    // behaviour has to come from outside this class.
    return provideTokenRepository$core_harfordcountyyouclickwefixRelease(module, contextProvider.get());
  }

  public static AuthModule_ProvideTokenRepository$base_releaseFactory create(
      AuthModule module, Provider<Context> contextProvider) {
    return new AuthModule_ProvideTokenRepository$base_releaseFactory(module, contextProvider);
  }

  public static TokenRepository provideTokenRepository$core_harfordcountyyouclickwefixRelease(
      AuthModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideTokenRepository$core_harfordcountyyouclickwefixRelease(context));
  }
}
