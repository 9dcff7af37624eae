/*
 * Declares the subcomponent whose Builder is seeded with a NotificationOpenedReceiver instance and
 * then injects that broadcast receiver's declared members.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.park.monitor.NotificationOpenedReceiver;

import dagger.android.AndroidInjector;

public abstract class ParkLibUIBindingModule_ContributeNotificationOpenedReceiver {
  public interface NotificationOpenedReceiverSubcomponent extends AndroidInjector<NotificationOpenedReceiver> {
    abstract class Builder extends AndroidInjector.Builder<NotificationOpenedReceiver> {}
  }
}
