/*
 * Dagger factory for StringRefResolver: get() asks the Context provider on every call and
 * constructs a new resolver each time, while newInstance builds one straight from a Context and
 * create wraps a provider.
 */
package com.obmenix.base.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringRefResolver_Factory implements Factory<StringRefResolver> {
  private final Provider<Context> contextProvider;

  public StringRefResolver_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StringRefResolver get() {
    return newInstance(contextProvider.get());
  }

  public static StringRefResolver_Factory create(Provider<Context> contextProvider) {
    return new StringRefResolver_Factory(contextProvider);
  }

  public static StringRefResolver newInstance(Context context) {
    return new StringRefResolver(context);
  }
}
