/*
 * Factory for LocationPermissionPrompt that always calls AppModule.provideDefaultLocationSettings,
 * so it yields the prompt built with false and never the onboarding variant built with true. get()
 * pulls a LocationPermissionHelper and an AnalyticsHelper from their providers, and
 * provideInstance rejects a null module result with NullPointerException.
 */
package app.di2;

import javax.inject.Provider;

import app.permissions2.LocationPermissionHelper;
import app.permissions2.LocationPermissionPrompt;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationSettingsFactory implements Factory<LocationPermissionPrompt> {
  private final AppModule module;

  private final Provider<LocationPermissionHelper> permissionsUtilProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public LocationSettingsFactory(AppModule module,
      Provider<LocationPermissionHelper> permissionsUtilProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.module = module;
    this.permissionsUtilProvider = permissionsUtilProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static LocationSettingsFactory create(AppModule module,
      Provider<LocationPermissionHelper> permissionsUtilProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new LocationSettingsFactory(module, permissionsUtilProvider, analyticsHelperProvider);
  }

  /**
   * Static, so a caller holding both dependencies can get the default prompt without creating a
   * factory. The result is a new prompt on each call.
   */
  public static LocationPermissionPrompt provideInstance(AppModule module,
      LocationPermissionHelper permissionsHelper, AnalyticsHelper analyticsHelper) {
    return Preconditions.checkNotNullFromProvides(module.provideDefaultLocationSettings(permissionsHelper, analyticsHelper));
  }

  /**
   * Providers are read on every call, and nothing is cached between calls.
   */
  @Override
  public LocationPermissionPrompt get() {
    return provideInstance(module, permissionsUtilProvider.get(), analyticsHelperProvider.get());
  }
}
