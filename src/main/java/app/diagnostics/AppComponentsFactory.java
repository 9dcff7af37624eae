/*
 * Dagger factory that, despite its name, builds a LocationReporter from five dependencies: a
 * Context, a BrazeService, an AnalyticsHelper, a CrashHelper and a LocationMonitor. It keeps one
 * provider per dependency. Each get call reads all five providers and hands the values to
 * newInstance, which constructs a fresh reporter.
 */
package app.diagnostics;

import android.content.Context;

import analytics3.BrazeService;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

import com.evtetec.wdpro.commons.monitor.LocationMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The produced type is LocationReporter; the class name does not describe it.
 */
public final class AppComponentsFactory implements Factory<LocationReporter> {
  private final Provider<Context> appContextProvider;

  private final Provider<BrazeService> brazeHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<LocationMonitor> locationMonitorProvider;

  public AppComponentsFactory(
      Provider<Context> appContextProvider,
      Provider<BrazeService> brazeHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<LocationMonitor> locationMonitorProvider) {
    this.appContextProvider = appContextProvider;
    this.brazeHelperProvider = brazeHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.locationMonitorProvider = locationMonitorProvider;
  }

  @Override
  public LocationReporter get() {
    // Providers are read in the order the LocationReporter constructor expects them, and each get
    // call reads all five anew.
    return newInstance(appContextProvider.get(), brazeHelperProvider.get(), analyticsHelperProvider.get(), crashHelperProvider.get(), locationMonitorProvider.get());
  }

  /**
   * The numbered parameter names map by position: provider is the Context, provider2 the analytics
   * helper, provider3 the crash helper and provider4 the location monitor.
   */
  public static AppComponentsFactory create(Provider<Context> provider,
      Provider<BrazeService> brazeHelperProvider,
      Provider<AnalyticsHelper> provider2,
      Provider<CrashHelper> provider3,
      Provider<LocationMonitor> provider4
      ) {
    return new AppComponentsFactory(provider, brazeHelperProvider, provider2, provider3, provider4);
  }

  /**
   * Arguments are forwarded positionally, so swapping two of the same type would still compile;
   * keep this order in line with LocationReporter's constructor.
   */
  public static LocationReporter newInstance(Context context, BrazeService b, AnalyticsHelper p, CrashHelper q, LocationMonitor mon) {
    return new LocationReporter(context, b, p, q, mon);
  }
}
