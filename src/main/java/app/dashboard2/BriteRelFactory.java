/*
 * Wires a BriteRelCardSource for injection. Providers are stored at construction, and both are
 * resolved only when get() is called, which hands their values to newInstance.
 */
package app.dashboard2;

import app.core.EnergyStateTracker;
import dagger.internal.Factory;
import javax.inject.Provider;
import briteRel.BriteRelLoader;

/**
 * Supplies BriteRelCardSource from a BriteRelLoader and an EnergyStateTracker. The tracker is
 * held under the name performanceTrackingUtilProvider.
 */
public final class BriteRelFactory implements Factory<BriteRelCardSource> {
  private final Provider<BriteRelLoader> briteRelManagerProvider;

  private final Provider<EnergyStateTracker> performanceTrackingUtilProvider;

  public BriteRelFactory(Provider<BriteRelLoader> briteRelManagerProvider,
      Provider<EnergyStateTracker> performanceTrackingUtilProvider) {
    this.briteRelManagerProvider = briteRelManagerProvider;
    this.performanceTrackingUtilProvider = performanceTrackingUtilProvider;
  }

  public static BriteRelFactory create(Provider<BriteRelLoader> briteRelManagerProvider,
      Provider<EnergyStateTracker> performanceTrackingUtilProvider) {
    return new BriteRelFactory(briteRelManagerProvider, performanceTrackingUtilProvider);
  }

  public static BriteRelCardSource newInstance(BriteRelLoader briteRelManager,
      EnergyStateTracker performanceTrackingUtil) {
    // The loader comes first and the tracker second, matching the BriteRelCardSource constructor
    // call.
    return new BriteRelCardSource(briteRelManager, performanceTrackingUtil);
  }

  @Override
  public BriteRelCardSource get() {
    // A new BriteRelCardSource is built on every call, and this factory keeps no instance between
    // calls.
    return newInstance(briteRelManagerProvider.get(), performanceTrackingUtilProvider.get());
  }
}
