/*
 * Sets the tokenManager and pushMessageInteractor fields of an SCFFirebaseMessagingService from
 * two providers kept since construction. injectMembers calls get on each provider once, token
 * manager first, and passes each value to a static setter that writes the field directly. The
 * static setters can also be called alone to set a single field.
 */
package com.obmenix.ma.android;

import com.obmenix.base.pushNotification.PushTokenManager;
import com.obmenix.ma.android.notices.PushMessageInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SCFFirebaseMessagingService_MembersInjector implements MembersInjector<SCFFirebaseMessagingService> {
  private final Provider<PushTokenManager> tokenManagerProvider;

  private final Provider<PushMessageInteractor> pushMessageInteractorProvider;

  public SCFFirebaseMessagingService_MembersInjector(
      Provider<PushTokenManager> tokenManagerProvider,
      Provider<PushMessageInteractor> pushMessageInteractorProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.pushMessageInteractorProvider = pushMessageInteractorProvider;
  }

  public static MembersInjector<SCFFirebaseMessagingService> create(
      Provider<PushTokenManager> tokenManagerProvider,
      Provider<PushMessageInteractor> pushMessageInteractorProvider) {
    return new SCFFirebaseMessagingService_MembersInjector(tokenManagerProvider, pushMessageInteractorProvider);
  }

  /**
   * The service reads both fields in its message and token callbacks, so this must run before
   * those callbacks. If the token manager provider throws, pushMessageInteractor is left
   * unassigned.
   */
  @Override
  public void injectMembers(SCFFirebaseMessagingService instance) {
    injectTokenManager(instance, tokenManagerProvider.get());
    injectPushMessageInteractor(instance, pushMessageInteractorProvider.get());
  }

  public static void injectTokenManager(SCFFirebaseMessagingService instance,
      PushTokenManager tokenManager) {
    instance.tokenManager = tokenManager;
  }

  public static void injectPushMessageInteractor(SCFFirebaseMessagingService instance,
      PushMessageInteractor pushMessageInteractor) {
    instance.pushMessageInteractor = pushMessageInteractor;
  }
}
