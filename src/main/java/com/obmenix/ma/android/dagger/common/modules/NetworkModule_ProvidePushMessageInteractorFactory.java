/*
 * Supplies PushMessageInteractor objects for injection by handing a PushMessageRenderers to
 * NetworkModule.providePushMessageInteractor and null-checking what comes back. The get() method
 * does this through the injected provider, while the static create and
 * providePushMessageInteractor methods let a caller build the factory or obtain an interactor
 * directly.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.ma.android.notices.PushMessageInteractor;
import com.obmenix.ma.android.notices.PushMessageRenderers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidePushMessageInteractorFactory implements Factory<PushMessageInteractor> {
  private final NetworkModule module;

  private final Provider<PushMessageRenderers> messageRenderersProvider;

  public NetworkModule_ProvidePushMessageInteractorFactory(NetworkModule module,
      Provider<PushMessageRenderers> messageRenderersProvider) {
    this.module = module;
    this.messageRenderersProvider = messageRenderersProvider;
  }

  @Override
  public PushMessageInteractor get() {
    // The renderers are fetched again on every call, and nothing is stored here, so any reuse of
    // one interactor must come from whatever wraps this factory.
    return providePushMessageInteractor(module, messageRenderersProvider.get());
  }

  public static NetworkModule_ProvidePushMessageInteractorFactory create(NetworkModule module,
      Provider<PushMessageRenderers> messageRenderersProvider) {
    return new NetworkModule_ProvidePushMessageInteractorFactory(module, messageRenderersProvider);
  }

  public static PushMessageInteractor providePushMessageInteractor(NetworkModule instance,
      PushMessageRenderers messageRenderers) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of letting null reach an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePushMessageInteractor(messageRenderers));
  }
}
