/*
 * Supplies BubbleFactory, built by AppModule.provideDispatcher from four inputs: an
 * AnalyticsTracker2, an Otto Bus, a FacetCatalog and LiveConfigurations. get() resolves each
 * provider once per call, in that order, and forwards them unchanged through the static
 * provideDispatcher. Nothing is cached here, so each get() calls the module again, and whether the
 * four inputs are shared depends on their own providers' scoping.
 */
package app.di;

import javax.inject.Provider;

import com.squareup.otto.Bus;
import analytics2.AnalyticsTracker2;
import app.facility.FacetCatalog;
import app.facility.map2.BubbleFactory;
import app.facility4.LiveConfigurations;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FacilityUIFactory implements Factory<BubbleFactory> {
  private final AppModule module;

  /**
   * This AnalyticsTracker2 is the analytics2 type, not the app.tracking type that
   * AnalyticsListenerFactory produces.
   */
  private final Provider<AnalyticsTracker2> facilityUIAnalyticsTrackerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<FacetCatalog> facetCategoryConfigProvider;

  private final Provider<LiveConfigurations> liveConfigurationsProvider;

  public FacilityUIFactory(
      AppModule module,
      Provider<AnalyticsTracker2> facilityUIAnalyticsTrackerProvider,
      Provider<Bus> busProvider,
      Provider<FacetCatalog> facetCategoryConfigProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider) {
    this.module = module;
    this.facilityUIAnalyticsTrackerProvider = facilityUIAnalyticsTrackerProvider;
    this.busProvider = busProvider;
    this.facetCategoryConfigProvider = facetCategoryConfigProvider;
    this.liveConfigurationsProvider = liveConfigurationsProvider;
  }

  @Override
  public BubbleFactory get() {
    return provideDispatcher(
        module,
        facilityUIAnalyticsTrackerProvider.get(),
        busProvider.get(),
        facetCategoryConfigProvider.get(),
        liveConfigurationsProvider.get());
  }

  public static FacilityUIFactory create(
      AppModule module,
      Provider<AnalyticsTracker2> facilityUIAnalyticsTrackerProvider,
      Provider<Bus> busProvider,
      Provider<FacetCatalog> facetCategoryConfigProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider) {
    return new FacilityUIFactory(
        module,
        facilityUIAnalyticsTrackerProvider,
        busProvider,
        facetCategoryConfigProvider,
        liveConfigurationsProvider);
  }

  public static BubbleFactory provideDispatcher(
      AppModule module,
      AnalyticsTracker2 facilityUIAnalyticsTracker,
      Bus bus,
      FacetCatalog facetCategoryConfig,
      LiveConfigurations liveConfigurations) {
    // The module method receives the arguments in the same order as this method's parameters; a
    // null result throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDispatcher(
            facilityUIAnalyticsTracker, bus, facetCategoryConfig, liveConfigurations));
  }
}
