/*
 * Turns the analytics module's provideAnalyticEventHandler method into a Factory for the log
 * package's event handler type. get resolves a LocationRegionsAnalyticsEventHandler and gives it
 * to the module, which returns the object exposed under the handler type. checkNotNull rejects a
 * null return with a NullPointerException.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.evtetec.wdpro.locationservices.location_regions.analytics.LocationRegionsAnalyticsEventHandler;
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventHandler;

public final class LocationRegionsAnalyticsModule_ProvideAnalyticEventHandlerFactory implements Factory<DisneyLocationEventHandler> {
  private final LocationRegionsAnalyticsModule module;

  private final Provider<LocationRegionsAnalyticsEventHandler> disneyAnalyticsEventHandlerProvider;

  private LocationRegionsAnalyticsModule_ProvideAnalyticEventHandlerFactory(
      LocationRegionsAnalyticsModule module,
      Provider<LocationRegionsAnalyticsEventHandler> disneyAnalyticsEventHandlerProvider) {
    this.module = module;
    this.disneyAnalyticsEventHandlerProvider = disneyAnalyticsEventHandlerProvider;
  }

  @Override
  public DisneyLocationEventHandler get() {
    // One analytics handler is resolved per call. Any caching lives in the provider or the module,
    // not here.
    return provideAnalyticEventHandler(module, disneyAnalyticsEventHandlerProvider.get());
  }

  public static LocationRegionsAnalyticsModule_ProvideAnalyticEventHandlerFactory create(
      LocationRegionsAnalyticsModule module,
      Provider<LocationRegionsAnalyticsEventHandler> disneyAnalyticsEventHandlerProvider) {
    return new LocationRegionsAnalyticsModule_ProvideAnalyticEventHandlerFactory(module, disneyAnalyticsEventHandlerProvider);
  }

  public static DisneyLocationEventHandler provideAnalyticEventHandler(
      LocationRegionsAnalyticsModule instance,
      LocationRegionsAnalyticsEventHandler disneyAnalyticsEventHandler) {
    // The module receives the concrete analytics handler and decides what object to return under
    // the handler type.
    return Preconditions.checkNotNull(instance.provideAnalyticEventHandler(disneyAnalyticsEventHandler));
  }
}
