/*
 * Produces LocationRegionsAnalytics by giving the analytics module a Guava Optional of
 * LocationRegionsAnalyticsProvider, resolved through a provider at get time. The Optional lets the
 * graph supply either a present provider or an absent one. The module method alone decides what
 * analytics object to return in each case. checkNotNull then rejects a null result, so the module
 * must return a non-null object even when the Optional is absent.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.evtetec.wdpro.locationservices.location_regions.analytics.LocationRegionsAnalytics;
import com.evtetec.wdpro.locationservices.location_regions.analytics.LocationRegionsAnalyticsProvider;
import com.google.common.base.Optional;

public final class LocationRegionsAnalyticsModule_ProvideLocationRegionAnalyticsFactory implements Factory<LocationRegionsAnalytics> {
  private final LocationRegionsAnalyticsModule module;

  private final Provider<Optional<LocationRegionsAnalyticsProvider>> locationRegionsAnalyticsProvider;

  private LocationRegionsAnalyticsModule_ProvideLocationRegionAnalyticsFactory(
      LocationRegionsAnalyticsModule module,
      Provider<Optional<LocationRegionsAnalyticsProvider>> locationRegionsAnalyticsProvider) {
    this.module = module;
    this.locationRegionsAnalyticsProvider = locationRegionsAnalyticsProvider;
  }

  @Override
  public LocationRegionsAnalytics get() {
    // The Optional is resolved fresh on every call and passed on without being inspected.
    return provideLocationRegionAnalytics(module, locationRegionsAnalyticsProvider.get());
  }

  public static LocationRegionsAnalyticsModule_ProvideLocationRegionAnalyticsFactory create(
      LocationRegionsAnalyticsModule module,
      Provider<Optional<LocationRegionsAnalyticsProvider>> locationRegionsAnalyticsProvider) {
    return new LocationRegionsAnalyticsModule_ProvideLocationRegionAnalyticsFactory(module, locationRegionsAnalyticsProvider);
  }

  public static LocationRegionsAnalytics provideLocationRegionAnalytics(
      LocationRegionsAnalyticsModule instance,
      Optional<LocationRegionsAnalyticsProvider> provider) {
    // An absent Optional is passed through unchanged, because the factory never unwraps it.
    return Preconditions.checkNotNull(instance.provideLocationRegionAnalytics(provider));
  }
}
