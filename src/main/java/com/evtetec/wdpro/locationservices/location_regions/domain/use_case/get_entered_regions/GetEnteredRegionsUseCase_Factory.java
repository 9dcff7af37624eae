/*
 * Wires GetEnteredRegionsUseCase into Dagger's object graph from five providers: saved
 * user-entered regions, the location manager, the available-regions manager, the event logger and
 * the region mapper. The factory holds only these providers, which the private constructor sets
 * once through create(). Each get() call resolves all five in constructor order and passes them to
 * newInstance(), so every call makes a new use case. Whether the dependencies are shared depends
 * on how each provider is scoped.
 */
package com.evtetec.wdpro.locationservices.location_regions.domain.use_case.get_entered_regions;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.wdpro.locationservices.location_core.DisneyLocationManager;
import com.evtetec.wdpro.locationservices.location_regions.commons.models.RegionMapper;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.UsersEnteredRegionsSavedPrefs;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.AvailableRegionsManager;
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventLogger;

public final class GetEnteredRegionsUseCase_Factory implements Factory<GetEnteredRegionsUseCase> {
  /**
   * The five provider fields are final and set only in the constructor, so a factory's sources
   * never change after create().
   */
  private final Provider<UsersEnteredRegionsSavedPrefs> enteredRegionsSavedPrefsProvider;

  private final Provider<DisneyLocationManager> disneyLocationManagerProvider;

  private final Provider<AvailableRegionsManager> availableRegionsManagerProvider;

  private final Provider<DisneyLocationEventLogger> eventLoggerProvider;

  private final Provider<RegionMapper> regionMapperProvider;

  @Override
  public GetEnteredRegionsUseCase get() {
    // No provider result is cached here, so calling get() twice asks every provider twice.
    return newInstance(enteredRegionsSavedPrefsProvider.get(), disneyLocationManagerProvider.get(), availableRegionsManagerProvider.get(), eventLoggerProvider.get(), regionMapperProvider.get());
  }

  /**
   * Private, which leaves create() as the single entry point. The providers are stored without
   * null checks, so a missing one only shows up when get() runs.
   */
  private GetEnteredRegionsUseCase_Factory(
      Provider<UsersEnteredRegionsSavedPrefs> enteredRegionsSavedPrefsProvider,
      Provider<DisneyLocationManager> disneyLocationManagerProvider,
      Provider<AvailableRegionsManager> availableRegionsManagerProvider,
      Provider<DisneyLocationEventLogger> eventLoggerProvider,
      Provider<RegionMapper> regionMapperProvider) {
    this.enteredRegionsSavedPrefsProvider = enteredRegionsSavedPrefsProvider;
    this.disneyLocationManagerProvider = disneyLocationManagerProvider;
    this.availableRegionsManagerProvider = availableRegionsManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.regionMapperProvider = regionMapperProvider;
  }

  public static GetEnteredRegionsUseCase_Factory create(
      Provider<UsersEnteredRegionsSavedPrefs> enteredRegionsSavedPrefsProvider,
      Provider<DisneyLocationManager> disneyLocationManagerProvider,
      Provider<AvailableRegionsManager> availableRegionsManagerProvider,
      Provider<DisneyLocationEventLogger> eventLoggerProvider,
      Provider<RegionMapper> regionMapperProvider) {
    return new GetEnteredRegionsUseCase_Factory(enteredRegionsSavedPrefsProvider, disneyLocationManagerProvider, availableRegionsManagerProvider, eventLoggerProvider, regionMapperProvider);
  }

  /**
   * Can be used without a factory, for example where all five dependencies are built by hand; it
   * does nothing except call the constructor.
   */
  public static GetEnteredRegionsUseCase newInstance(
      UsersEnteredRegionsSavedPrefs enteredRegionsSavedPrefs,
      DisneyLocationManager disneyLocationManager,
      AvailableRegionsManager availableRegionsManager, DisneyLocationEventLogger eventLogger,
      RegionMapper regionMapper) {
    return new GetEnteredRegionsUseCase(enteredRegionsSavedPrefs, disneyLocationManager, availableRegionsManager, eventLogger, regionMapper);
  }
}
