/*
 * Builds AppEventHub objects from four injected providers: an AnalyticsHelper, a CrashHelper, a
 * BandwidthSampler and an Android Context. The constructor only stores the providers. get()
 * resolves each one in turn and passes the results to newInstance, which calls the AppEventHub
 * constructor with them in the same order. No instance is cached here, so each get() call yields a
 * separate hub.
 */
package app.analytics;

import android.content.Context;

import app.diagnostics.BandwidthSampler;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkAnalyticsFactory implements Factory<AppEventHub> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<BandwidthSampler> networkSpeedMonitorProvider;

  private final Provider<Context> contextProvider;

  public NetworkAnalyticsFactory(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<BandwidthSampler> networkSpeedMonitorProvider, Provider<Context> contextProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.networkSpeedMonitorProvider = networkSpeedMonitorProvider;
    this.contextProvider = contextProvider;
  }

  public static NetworkAnalyticsFactory create(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<BandwidthSampler> networkSpeedMonitorProvider, Provider<Context> contextProvider) {
    return new NetworkAnalyticsFactory(analyticsHelperProvider, crashHelperProvider, networkSpeedMonitorProvider, contextProvider);
  }

  public static AppEventHub newInstance(AnalyticsHelper analyticsHelper, CrashHelper crashHelper,
      BandwidthSampler networkSpeedMonitor, Context context) {
    return new AppEventHub(analyticsHelper, crashHelper, networkSpeedMonitor, context);
  }

  @Override
  public AppEventHub get() {
    // Resolution follows the constructor signature: analytics helper, crash helper, bandwidth
    // sampler, then context.
    return newInstance(analyticsHelperProvider.get(), crashHelperProvider.get(), networkSpeedMonitorProvider.get(), contextProvider.get());
  }
}
