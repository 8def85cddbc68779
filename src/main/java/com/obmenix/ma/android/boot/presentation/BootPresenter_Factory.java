/*
 * Builds a BootPresenter in two steps: the no-argument constructor, then the interactor setter.
 * Each get call takes an interactor from the provider.
 */
package com.obmenix.ma.android.boot.presentation;

import com.obmenix.ma.android.boot.domain.BootApplicationInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BootPresenter_Factory implements Factory<BootPresenter> {
  private final Provider<BootApplicationInteractor> interactorProvider;

  public BootPresenter_Factory(Provider<BootApplicationInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BootPresenter get() {
    // newInstance alone leaves the interactor unset; the injection on the next line is what makes
    // configurationComplete usable.
    BootPresenter instance = newInstance();
    BootPresenter_MembersInjector.injectSetBootApplicationInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static BootPresenter_Factory create(Provider<BootApplicationInteractor> interactorProvider) {
    return new BootPresenter_Factory(interactorProvider);
  }

  public static BootPresenter newInstance() {
    return new BootPresenter();
  }
}
