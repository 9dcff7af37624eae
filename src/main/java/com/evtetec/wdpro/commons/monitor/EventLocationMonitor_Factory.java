/*
 * Dagger factory for EventLocationMonitor. get() builds the monitor from a bus and a
 * LocationManager fetched fresh from their providers. It then runs the members injector on the
 * finished object, so any injected fields or methods are filled in only after the constructor has
 * passed its listener to LocationMonitor.
 */
package com.evtetec.wdpro.commons.monitor;

import android.location.LocationManager;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventLocationMonitor_Factory implements Factory<EventLocationMonitor> {
  private final MembersInjector<EventLocationMonitor> membersInjector;
  private final Provider<Bus> busProvider;
  private final Provider<LocationManager> mgrProvider;

  public EventLocationMonitor_Factory(MembersInjector<EventLocationMonitor> membersInjector, Provider<Bus> busProvider, Provider<LocationManager> mgrProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert mgrProvider != null;
    this.mgrProvider = mgrProvider;
  }

  @Override
  public EventLocationMonitor get() {    
    EventLocationMonitor instance = new EventLocationMonitor(busProvider.get(), mgrProvider.get());
    // Member injection must follow construction, so the constructor cannot rely on injected
    // fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EventLocationMonitor> create(MembersInjector<EventLocationMonitor> membersInjector, Provider<Bus> busProvider, Provider<LocationManager> mgrProvider) {   
    return new EventLocationMonitor_Factory(membersInjector, busProvider, mgrProvider);
  }
}
