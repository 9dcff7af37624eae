/*
 * Builds the other region status manager in this package from nine collaborators. These are the
 * eight the classic manager takes, in the same order: core location manager, available regions,
 * remote config, guest auth, event upload use case, feature flags, event logger and entered-region
 * prefs. The ninth is the last-saved geofence prefs from the location core package, passed last.
 * Every collaborator is held as a provider and resolved only when get runs, and the resolved
 * values then flow through newInstance into the constructor. Adding or reordering a dependency
 * means changing the fields, both constructors, create, get and newInstance together.
 */
package com.evtetec.wdpro.locationservices.location_regions.strategy;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.wdpro.locationservices.location_core.DisneyLocationManager;
import com.evtetec.wdpro.locationservices.location_core.data.storage.LastSavedGeofencePrefs;
import com.evtetec.wdpro.locationservices.location_regions.DisneyLocationRegionFeatureFlags;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.UsersEnteredRegionsSavedPrefs;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.AvailableRegionsManager;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.RemoteConfigManager;
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.input_resource.UploadGeofenceEventUseCase;
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventLogger;

import auth.MagicAccessAuth;

public final class DisneyUberRegionStatusManager_Factory implements Factory<DisneyUberRegionStatusManager> {
  private final Provider<DisneyLocationManager> disneyLocationManagerProvider;

  /**
   * Source of the regions the manager can act on, resolved anew on each get.
   */
  private final Provider<AvailableRegionsManager> regionsManagerProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  /**
   * The signed-in guest, whose SWID names them in the geofence events the manager uploads.
   */
  private final Provider<MagicAccessAuth> magicAccessAuthProvider;

  private final Provider<UploadGeofenceEventUseCase> uploadGeofenceEventUseCaseProvider;

  private final Provider<DisneyLocationRegionFeatureFlags> disneyLocationFeatureFlagsProvider;

  private final Provider<DisneyLocationEventLogger> disneyLocationEventLoggerProvider;

  /**
   * Saved record of the regions the user has entered; this is one of the two prefs stores this
   * manager receives.
   */
  private final Provider<UsersEnteredRegionsSavedPrefs> enteredRegionsSavedPrefsProvider;

  /**
   * The one dependency this manager has beyond the classic variant: the prefs holding the last
   * saved geofence, resolved last and passed as the constructor's final argument.
   */
  private final Provider<LastSavedGeofencePrefs> lastSavedGeofenceEventPrefsProvider;

  /**
   * Private, so instances come only through create, which forwards all nine providers in this
   * order.
   */
  private DisneyUberRegionStatusManager_Factory(
      Provider<DisneyLocationManager> disneyLocationManagerProvider,
      Provider<AvailableRegionsManager> regionsManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider, Provider<MagicAccessAuth> magicAccessAuthProvider,
      Provider<UploadGeofenceEventUseCase> uploadGeofenceEventUseCaseProvider,
      Provider<DisneyLocationRegionFeatureFlags> disneyLocationFeatureFlagsProvider,
      Provider<DisneyLocationEventLogger> disneyLocationEventLoggerProvider,
      Provider<UsersEnteredRegionsSavedPrefs> enteredRegionsSavedPrefsProvider,
      Provider<LastSavedGeofencePrefs> lastSavedGeofenceEventPrefsProvider) {
    this.disneyLocationManagerProvider = disneyLocationManagerProvider;
    this.regionsManagerProvider = regionsManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.magicAccessAuthProvider = magicAccessAuthProvider;
    this.uploadGeofenceEventUseCaseProvider = uploadGeofenceEventUseCaseProvider;
    this.disneyLocationFeatureFlagsProvider = disneyLocationFeatureFlagsProvider;
    this.disneyLocationEventLoggerProvider = disneyLocationEventLoggerProvider;
    this.enteredRegionsSavedPrefsProvider = enteredRegionsSavedPrefsProvider;
    this.lastSavedGeofenceEventPrefsProvider = lastSavedGeofenceEventPrefsProvider;
  }

  @Override
  public DisneyUberRegionStatusManager get() {
    // Queries all nine providers in declaration order on each call, so every call builds a new
    // manager. Two managers share a collaborator only where its provider hands back the same
    // object both times. A provider that does work when queried therefore does that work once per
    // manager built.
    return newInstance(disneyLocationManagerProvider.get(), regionsManagerProvider.get(), remoteConfigManagerProvider.get(), magicAccessAuthProvider.get(), uploadGeofenceEventUseCaseProvider.get(), disneyLocationFeatureFlagsProvider.get(), disneyLocationEventLoggerProvider.get(), enteredRegionsSavedPrefsProvider.get(), lastSavedGeofenceEventPrefsProvider.get());
  }

  public static DisneyUberRegionStatusManager_Factory create(
      Provider<DisneyLocationManager> disneyLocationManagerProvider,
      Provider<AvailableRegionsManager> regionsManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider, Provider<MagicAccessAuth> magicAccessAuthProvider,
      Provider<UploadGeofenceEventUseCase> uploadGeofenceEventUseCaseProvider,
      Provider<DisneyLocationRegionFeatureFlags> disneyLocationFeatureFlagsProvider,
      Provider<DisneyLocationEventLogger> disneyLocationEventLoggerProvider,
      Provider<UsersEnteredRegionsSavedPrefs> enteredRegionsSavedPrefsProvider,
      Provider<LastSavedGeofencePrefs> lastSavedGeofenceEventPrefsProvider) {
    // The providers are stored unresolved; no collaborator is created until get runs.
    return new DisneyUberRegionStatusManager_Factory(disneyLocationManagerProvider, regionsManagerProvider, remoteConfigManagerProvider, magicAccessAuthProvider, uploadGeofenceEventUseCaseProvider, disneyLocationFeatureFlagsProvider, disneyLocationEventLoggerProvider, enteredRegionsSavedPrefsProvider, lastSavedGeofenceEventPrefsProvider);
  }

  /**
   * Builds the manager from objects the caller has already resolved. get delegates here, so this
   * parameter order must stay in step with the manager's constructor, and the last-saved geofence
   * prefs must stay last.
   */
  public static DisneyUberRegionStatusManager newInstance(
      DisneyLocationManager disneyLocationManager, AvailableRegionsManager regionsManager,
      RemoteConfigManager remoteConfigManager, MagicAccessAuth magicAccessAuth,
      UploadGeofenceEventUseCase uploadGeofenceEventUseCase,
      DisneyLocationRegionFeatureFlags disneyLocationFeatureFlags,
      DisneyLocationEventLogger disneyLocationEventLogger,
      UsersEnteredRegionsSavedPrefs enteredRegionsSavedPrefs,
      LastSavedGeofencePrefs lastSavedGeofenceEventPrefs) {
    return new DisneyUberRegionStatusManager(disneyLocationManager, regionsManager, remoteConfigManager, magicAccessAuth, uploadGeofenceEventUseCase, disneyLocationFeatureFlags, disneyLocationEventLogger, enteredRegionsSavedPrefs, lastSavedGeofenceEventPrefs);
  }
}
