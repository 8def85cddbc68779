/*
 * Contract for registering this device for push messages; the call takes no arguments and reports
 * no result.
 */
package com.obmenix.base.pushNotification;

public interface PushTokenManager {
  void registerPushEndpoint();
}
