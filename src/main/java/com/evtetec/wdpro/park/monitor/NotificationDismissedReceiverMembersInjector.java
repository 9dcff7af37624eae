package com.evtetec.wdpro.park.monitor;

import analytics4.NotificationTracker;

import dagger.MembersInjector;

/**
 * Sets the package-private tracker field directly, so the receiver must stay in this package.
 */
public final class NotificationDismissedReceiverMembersInjector implements MembersInjector<NotificationDismissedReceiver> {
  public static void injectAdobeNotificationTrackingHelper(NotificationDismissedReceiver receiver,
      NotificationTracker adobeNotificationTrackingHelper) {
    receiver.adobeNotificationTrackingHelper = adobeNotificationTrackingHelper;
  }
}
