/*
 * Creates the NoticeMessageRenderer that the module builds from the Application. get() resolves
 * the Application, passes it to provideNoticeMessageRenderer, and a null renderer results in a
 * NullPointerException. Each get() calls the module again, since no renderer is stored.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.app.Application;

import com.obmenix.ma.android.notices.NoticeMessageRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNoticeMessageRendererFactory implements Factory<NoticeMessageRenderer> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvideNoticeMessageRendererFactory(NetworkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NoticeMessageRenderer get() {
    // The Application is resolved first, so a failing provider means the module is never called.
    return provideNoticeMessageRenderer(module, applicationProvider.get());
  }

  public static NetworkModule_ProvideNoticeMessageRendererFactory create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideNoticeMessageRendererFactory(module, applicationProvider);
  }

  public static NoticeMessageRenderer provideNoticeMessageRenderer(NetworkModule instance,
      Application application) {
    // A null from the module throws here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideNoticeMessageRenderer(application));
  }
}
