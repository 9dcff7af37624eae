/*
 * Dagger factory for FacilityCtaProvider that resolves the tracker and the bus from their
 * providers and passes them to the injected constructor. No instance is kept, so each get call
 * builds a new FacilityCtaProvider.
 */
package finder.cta2;

import dagger.internal.Factory;

import javax.inject.Provider;

import analytics2.AnalyticsTracker2;

public final class FacilityCtaProviderFactory implements Factory<FacilityCtaProvider> {
  private final Provider<AnalyticsTracker2> actionLocationTrackerProvider;

  private final Provider<com.squareup.otto.Bus> busProvider;

  public FacilityCtaProviderFactory(
      Provider<AnalyticsTracker2> actionLocationTrackerProvider, Provider<com.squareup.otto.Bus> busProvider) {
    this.actionLocationTrackerProvider = actionLocationTrackerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public FacilityCtaProvider get() {
    // The tracker is resolved before the bus, following Java's left-to-right argument order.
    return newInstance(actionLocationTrackerProvider.get(), busProvider.get());
  }

  public static FacilityCtaProviderFactory create(
      Provider<AnalyticsTracker2> actionLocationTrackerProvider, Provider<com.squareup.otto.Bus> busProvider) {
    return new FacilityCtaProviderFactory(actionLocationTrackerProvider, busProvider);
  }

  /**
   * Builds the provider straight from ready values, skipping the providers.
   */
  public static FacilityCtaProvider newInstance(AnalyticsTracker2 facilityUIAnalyticsTracker,
      com.squareup.otto.Bus bus) {
    return new FacilityCtaProvider(facilityUIAnalyticsTracker, bus);
  }
}
