/*
 * Sets the interactor on an existing BootPresenter by calling its setter, which lets the
 * interactor field stay private. BootPresenter_Factory uses the static method after construction,
 * and injectMembers uses it too.
 */
package com.obmenix.ma.android.boot.presentation;

import com.obmenix.ma.android.boot.domain.BootApplicationInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootPresenter_MembersInjector implements MembersInjector<BootPresenter> {
  private final Provider<BootApplicationInteractor> interactorProvider;

  public BootPresenter_MembersInjector(Provider<BootApplicationInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<BootPresenter> create(
      Provider<BootApplicationInteractor> interactorProvider) {
    return new BootPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(BootPresenter instance) {
    // The provider is queried on each call, so injecting the same presenter twice may replace its
    // interactor with a different instance.
    injectSetBootApplicationInteractor(instance, interactorProvider.get());
  }

  public static void injectSetBootApplicationInteractor(BootPresenter instance,
      BootApplicationInteractor bootApplicationInteractor) {
    instance.setBootApplicationInteractor(bootApplicationInteractor);
  }
}
