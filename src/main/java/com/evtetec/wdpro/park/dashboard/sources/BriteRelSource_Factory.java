/*
 * Supplies BriteRelSource objects through Dagger's Factory contract, holding providers for a
 * BriteRelManager and a PerformanceTrackingUtil. The instance method get() hands both providers to
 * the static provideInstance, which pulls one value from each and passes them to the
 * BriteRelSource constructor, so every call to get() builds a new source.
 */
package com.evtetec.wdpro.park.dashboard.sources;

import com.evtetec.wdpro.park.dashboard.manager.BriteRelManager;
import com.evtetec.wdpro.park.util.PerformanceTrackingUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wires a BriteRelSource to its manager and performance tracker. Neither is touched until get()
 * runs.
 */
public final class BriteRelSource_Factory implements Factory<BriteRelSource> {
  /**
   * Queried only inside provideInstance, once for each source that is built.
   */
  private final Provider<BriteRelManager> briteRelManagerProvider;

  private final Provider<PerformanceTrackingUtil> performanceTrackingUtilProvider;

  public BriteRelSource_Factory(Provider<BriteRelManager> briteRelManagerProvider,
      Provider<PerformanceTrackingUtil> performanceTrackingUtilProvider) {
    this.briteRelManagerProvider = briteRelManagerProvider;
    this.performanceTrackingUtilProvider = performanceTrackingUtilProvider;
  }

  @Override
  public BriteRelSource get() {
    return provideInstance(briteRelManagerProvider, performanceTrackingUtilProvider);
  }

  /**
   * Static, so callers holding bare providers can build a source without a factory; the manager is
   * fetched before the tracker.
   */
  public static BriteRelSource provideInstance(Provider<BriteRelManager> briteRelManagerProvider,
      Provider<PerformanceTrackingUtil> performanceTrackingUtilProvider) {
    return new BriteRelSource(briteRelManagerProvider.get(), performanceTrackingUtilProvider.get());
  }

  public static BriteRelSource_Factory create(
      Provider<BriteRelManager> briteRelManagerProvider,
      Provider<PerformanceTrackingUtil> performanceTrackingUtilProvider) {
    return new BriteRelSource_Factory(briteRelManagerProvider, performanceTrackingUtilProvider);
  }
}
