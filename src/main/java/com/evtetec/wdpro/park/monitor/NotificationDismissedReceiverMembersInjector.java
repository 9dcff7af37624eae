/*
 * Sets the receiver's tracker field for Dagger. injectMembers takes a value from the provider on
 * every call and passes it to the static setter, which is public so it can also be called
 * directly.
 */
package com.evtetec.wdpro.park.monitor;

import analytics4.NotificationTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationDismissedReceiverMembersInjector implements MembersInjector<NotificationDismissedReceiver> {
  private final Provider<NotificationTracker> adobeNotificationTrackingHelperProvider;

  public NotificationDismissedReceiverMembersInjector(
      Provider<NotificationTracker> adobeNotificationTrackingHelperProvider) {
    this.adobeNotificationTrackingHelperProvider = adobeNotificationTrackingHelperProvider;
  }

  @Override
  public void injectMembers(NotificationDismissedReceiver instance) {
    injectAdobeNotificationTrackingHelper(instance, adobeNotificationTrackingHelperProvider.get());
  }
  public static void injectAdobeNotificationTrackingHelper(NotificationDismissedReceiver receiver,
      NotificationTracker adobeNotificationTrackingHelper) {
    // This is a direct field write, so the field must stay non-private and this class must stay in
    // the receiver's package.
    receiver.adobeNotificationTrackingHelper = adobeNotificationTrackingHelper;
  }
}
