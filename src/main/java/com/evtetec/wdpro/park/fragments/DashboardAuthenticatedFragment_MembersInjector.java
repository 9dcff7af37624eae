/*
 * Fills the injectable fields of a DashboardAuthenticatedFragment as a Dagger MembersInjector. The
 * constructor stores one Provider per field, along with the injector for ProfileBaseFragment.
 * injectMembers rejects a null target, lets the base-class injector fill inherited fields, and
 * then pulls one value from each Provider into the matching field. The static create method builds
 * an injector from the same arguments as the constructor.
 */
package com.evtetec.wdpro.park.fragments;

import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.park.TicketSalesGeolocationConfiguration;
import com.evtetec.wdpro.park.settings.Settings;
import com.evtetec.wdpro.photopasslib.host.PPFeatureOptionsProvider;
import com.evtetec.wdpro.photopasslib.util.PPCachedMediaProvider;
import com.evtetec.wdpro.profile_ui.ui.fragments.ProfileBaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardAuthenticatedFragment_MembersInjector implements MembersInjector<DashboardAuthenticatedFragment> {
  private final MembersInjector<ProfileBaseFragment> supertypeInjector;
  private final Provider<FacilityUIManager> facilityManagerProvider;
  private final Provider<LocationMonitor> locationMonitorProvider;
  private final Provider<MapConfiguration> mapConfigurationProvider;
  private final Provider<TicketSalesGeolocationConfiguration> ticketSalesGeolocationConfigurationProvider;
  private final Provider<PPCachedMediaProvider> ppCachedMediaProvider;
  private final Provider<PPFeatureOptionsProvider> ppFeatureOptionsProvider;
  private final Provider<Settings> settingsProvider;
  
  /**
   * The assert statements check for null arguments only when the JVM runs with assertions enabled.
   * Otherwise a null provider surfaces later as a NullPointerException inside injectMembers.
   */
  public DashboardAuthenticatedFragment_MembersInjector(MembersInjector<ProfileBaseFragment> supertypeInjector, Provider<FacilityUIManager> facilityManagerProvider, Provider<LocationMonitor> locationMonitorProvider, Provider<MapConfiguration> mapConfigurationProvider, Provider<TicketSalesGeolocationConfiguration> ticketSalesGeolocationConfigurationProvider, Provider<PPCachedMediaProvider> ppCachedMediaProvider, Provider<PPFeatureOptionsProvider> ppFeatureOptionsProvider, Provider<Settings> settingsProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert facilityManagerProvider != null;
    this.facilityManagerProvider = facilityManagerProvider;
    assert locationMonitorProvider != null;
    this.locationMonitorProvider = locationMonitorProvider;
    assert mapConfigurationProvider != null;
    this.mapConfigurationProvider = mapConfigurationProvider;
    assert ticketSalesGeolocationConfigurationProvider != null;
    this.ticketSalesGeolocationConfigurationProvider = ticketSalesGeolocationConfigurationProvider;
    assert ppCachedMediaProvider != null;
    this.ppCachedMediaProvider = ppCachedMediaProvider;
    assert ppFeatureOptionsProvider != null;
    this.ppFeatureOptionsProvider = ppFeatureOptionsProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;  
  }
  
  @Override
  public void injectMembers(DashboardAuthenticatedFragment instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    // Inherited fields are filled first, and then the seven fields this fragment declares, each
    // from its own Provider.
    supertypeInjector.injectMembers(instance);  
    // Each get() runs on every injection, so scoping, whether one shared instance or a fresh one,
    // is decided by the provider, not here.
    instance.facilityManager = facilityManagerProvider.get();  
    instance.locationMonitor = locationMonitorProvider.get();  
    instance.mapConfiguration = mapConfigurationProvider.get();  
    instance.ticketSalesGeolocationConfiguration = ticketSalesGeolocationConfigurationProvider.get();  
    instance.ppCachedMediaProvider = ppCachedMediaProvider.get();  
    instance.ppFeatureOptionsProvider = ppFeatureOptionsProvider.get();  
    instance.settings = settingsProvider.get();  
  }

  /**
   * The static factory does the same as the constructor, so callers can obtain an injector without
   * naming the class's constructor.
   */
  public static MembersInjector<DashboardAuthenticatedFragment> create(MembersInjector<ProfileBaseFragment> supertypeInjector, Provider<FacilityUIManager> facilityManagerProvider, Provider<LocationMonitor> locationMonitorProvider, Provider<MapConfiguration> mapConfigurationProvider, Provider<TicketSalesGeolocationConfiguration> ticketSalesGeolocationConfigurationProvider, Provider<PPCachedMediaProvider> ppCachedMediaProvider, Provider<PPFeatureOptionsProvider> ppFeatureOptionsProvider, Provider<Settings> settingsProvider) {  
    return new DashboardAuthenticatedFragment_MembersInjector(supertypeInjector, facilityManagerProvider, locationMonitorProvider, mapConfigurationProvider, ticketSalesGeolocationConfigurationProvider, ppCachedMediaProvider, ppFeatureOptionsProvider, settingsProvider);
  }
}
