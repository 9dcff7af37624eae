/*
 * Declares the subcomponent whose Builder is seeded with a NotificationDismissedReceiver instance
 * and then injects that broadcast receiver's declared members into it.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.park.monitor.NotificationDismissedReceiver;

import dagger.android.AndroidInjector;

public abstract class ParkLibUIBindingModule_ContributeNotificationDismissedReceiver {
  public interface NotificationDismissedReceiverSubcomponent extends AndroidInjector<NotificationDismissedReceiver> {
    abstract class Builder extends AndroidInjector.Builder<NotificationDismissedReceiver> {}
  }
}
