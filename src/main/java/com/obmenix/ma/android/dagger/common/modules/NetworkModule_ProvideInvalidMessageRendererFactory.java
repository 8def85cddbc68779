/*
 * Hands out the InvalidMessageRenderer that the module creates without inputs. Each get() calls
 * the module again, since no renderer is stored, and a null renderer is turned into a
 * NullPointerException.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.ma.android.notices.InvalidMessageRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideInvalidMessageRendererFactory implements Factory<InvalidMessageRenderer> {
  private final NetworkModule module;

  public NetworkModule_ProvideInvalidMessageRendererFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public InvalidMessageRenderer get() {
    // No providers are involved, so the result depends only on the module instance given at
    // construction.
    return provideInvalidMessageRenderer(module);
  }

  public static NetworkModule_ProvideInvalidMessageRendererFactory create(NetworkModule module) {
    return new NetworkModule_ProvideInvalidMessageRendererFactory(module);
  }

  public static InvalidMessageRenderer provideInvalidMessageRenderer(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInvalidMessageRenderer());
  }
}
