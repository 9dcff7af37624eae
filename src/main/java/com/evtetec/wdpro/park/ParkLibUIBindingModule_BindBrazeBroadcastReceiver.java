/*
 * Declares a subcomponent that injects members into the named broadcast receiver, built through a
 * Builder seeded with that receiver instance.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.park.braze.BrazeBroadcastReceiver;

import dagger.android.AndroidInjector;

public abstract class ParkLibUIBindingModule_BindBrazeBroadcastReceiver {
  public interface BrazeBroadcastReceiverSubcomponent extends AndroidInjector<BrazeBroadcastReceiver> {
    abstract class Builder extends AndroidInjector.Builder<BrazeBroadcastReceiver> {}
  }
}
