/*
 * Assembles a PushMessageRenderers from an InvalidMessageRenderer and a NoticeMessageRenderer
 * taken from their providers, through the module's provideMessageRenderers. get() resolves the
 * invalid-message renderer first and the notice renderer second, then the module combines them and
 * the result is checked for null. Every get() repeats both resolutions and the module call, since
 * nothing is cached.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.ma.android.notices.InvalidMessageRenderer;
import com.obmenix.ma.android.notices.NoticeMessageRenderer;
import com.obmenix.ma.android.notices.PushMessageRenderers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideMessageRenderersFactory implements Factory<PushMessageRenderers> {
  private final NetworkModule module;

  /**
   * Supplies the renderer passed as the first argument to the module.
   */
  private final Provider<InvalidMessageRenderer> invalidMessageRendererProvider;

  /**
   * Supplies the renderer passed as the second argument to the module.
   */
  private final Provider<NoticeMessageRenderer> noticeMessageRendererProvider;

  public NetworkModule_ProvideMessageRenderersFactory(NetworkModule module,
      Provider<InvalidMessageRenderer> invalidMessageRendererProvider,
      Provider<NoticeMessageRenderer> noticeMessageRendererProvider) {
    this.module = module;
    this.invalidMessageRendererProvider = invalidMessageRendererProvider;
    this.noticeMessageRendererProvider = noticeMessageRendererProvider;
  }

  @Override
  public PushMessageRenderers get() {
    // The two renderers have different types, so the compiler keeps them from being swapped; the
    // invalid-message provider is still asked first.
    return provideMessageRenderers(module, invalidMessageRendererProvider.get(), noticeMessageRendererProvider.get());
  }

  public static NetworkModule_ProvideMessageRenderersFactory create(NetworkModule module,
      Provider<InvalidMessageRenderer> invalidMessageRendererProvider,
      Provider<NoticeMessageRenderer> noticeMessageRendererProvider) {
    return new NetworkModule_ProvideMessageRenderersFactory(module, invalidMessageRendererProvider, noticeMessageRendererProvider);
  }

  public static PushMessageRenderers provideMessageRenderers(NetworkModule instance,
      InvalidMessageRenderer invalidMessageRenderer, NoticeMessageRenderer noticeMessageRenderer) {
    // Throws NullPointerException if the module returns null, so callers always get a
    // PushMessageRenderers.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageRenderers(invalidMessageRenderer, noticeMessageRenderer));
  }
}
