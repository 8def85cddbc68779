/*
 * Supplies a StringRef.Resolver by passing the Context from its provider to
 * ApplicationModule.provideResolver. The static provideResolver lets callers build the resolver
 * directly from a module and a Context without creating a factory. get() is a thin wrapper that
 * resolves the Context first.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.base.util.StringRef;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideResolverFactory implements Factory<StringRef.Resolver> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideResolverFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StringRef.Resolver get() {
    return provideResolver(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideResolverFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideResolverFactory(module, contextProvider);
  }

  public static StringRef.Resolver provideResolver(ApplicationModule instance, Context context) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideResolver(context));
  }
}
