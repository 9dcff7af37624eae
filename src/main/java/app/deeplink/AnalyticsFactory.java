/*
 * Supplies BranchDeepLinkHandler objects to Dagger from five providers: crash reporting, push
 * identity, the park library config, energy state tracking and an Android Context. The constructor
 * and create only store the providers, and nothing is resolved until get runs. get resolves each
 * provider once per call and hands the values to newInstance, which forwards them in the same
 * order to the handler's constructor.
 */
package app.deeplink;

import android.content.Context;

import dagger.internal.Factory;
import app.marketing.PushIdentifier;
import app.tracking.CrashHelper;
import app.dashboard3.ParkLibSecretConfig;
import app.core.EnergyStateTracker;

import javax.inject.Provider;

public final class AnalyticsFactory implements Factory<BranchDeepLinkHandler> {
  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<PushIdentifier> mobileAdobeIdentityProvider;

  private final Provider<ParkLibSecretConfig> parkLibSecretConfigProvider;

  private final Provider<EnergyStateTracker> performanceTrackingUtilProvider;

  private final Provider<Context> contextProvider;

  public AnalyticsFactory(Provider<CrashHelper> crashHelperProvider, Provider<PushIdentifier> mobileAdobeIdentityProvider, Provider<ParkLibSecretConfig> parkLibSecretConfigProvider, Provider<EnergyStateTracker> performanceTrackingUtilProvider, Provider<Context> contextProvider) {
    this.crashHelperProvider = crashHelperProvider;
    this.mobileAdobeIdentityProvider = mobileAdobeIdentityProvider;
    this.parkLibSecretConfigProvider = parkLibSecretConfigProvider;
    this.performanceTrackingUtilProvider = performanceTrackingUtilProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BranchDeepLinkHandler get() {
    // Each call resolves all five providers, so two calls give two separate handlers, and a
    // provider that is not scoped gives a new dependency each time.
    return newInstance(crashHelperProvider.get(), mobileAdobeIdentityProvider.get(), parkLibSecretConfigProvider.get(), performanceTrackingUtilProvider.get(), contextProvider.get());
  }

  public static AnalyticsFactory create(Provider<CrashHelper> crashHelperProvider, Provider<PushIdentifier> mobileAdobeIdentityProvider, Provider<ParkLibSecretConfig> parkLibSecretConfigProvider, Provider<EnergyStateTracker> performanceTrackingUtilProvider, Provider<Context> contextProvider) {
    return new AnalyticsFactory(crashHelperProvider, mobileAdobeIdentityProvider, parkLibSecretConfigProvider, performanceTrackingUtilProvider, contextProvider);
  }

  /**
   * Static, so a handler can be built from concrete values without any providers.
   */
  public static BranchDeepLinkHandler newInstance(CrashHelper crashHelper, PushIdentifier mobileAdobeIdentity, ParkLibSecretConfig parkLibSecretConfig, EnergyStateTracker performanceTrackingUtil, Context context) {
    return new BranchDeepLinkHandler(crashHelper, mobileAdobeIdentity, parkLibSecretConfig, performanceTrackingUtil, context);
  }
}
