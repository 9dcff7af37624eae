/*
 * Declares the subcomponent whose Builder is seeded with a ParkLibMessagingService instance and
 * then injects that service's declared members into it.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.park.monitor.ParkLibMessagingService;

import dagger.android.AndroidInjector;

public abstract class ParkLibUIBindingModule_ContributeParkLibMessagingService {
  public interface ParkLibMessagingServiceSubcomponent extends AndroidInjector<ParkLibMessagingService> {
    abstract class Builder extends AndroidInjector.Builder<ParkLibMessagingService> {}
  }
}
