/*
 * Declares the subcomponent whose Builder is seeded with a PackageRemovedReceiver instance and
 * then injects that broadcast receiver's declared members.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.park.monitor.PackageRemovedReceiver;

import dagger.android.AndroidInjector;

public abstract class ParkLibUIBindingModule_ContributePackageRemovedReceiver {
  public interface PackageRemovedReceiverSubcomponent extends AndroidInjector<PackageRemovedReceiver> {
    abstract class Builder extends AndroidInjector.Builder<PackageRemovedReceiver> {}
  }
}
