package com.evtetec.wdpro.locationservices.location_regions.strategy;

import cc0.e_2;
import cc0.j_2;

import com.evtetec.wdpro.locationservices.location_core.DisneyLocationManager;
import com.evtetec.wdpro.locationservices.location_regions.DisneyLocationRegionFeatureFlags;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.UsersEnteredRegionsSavedPrefs;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.AvailableRegionsManager;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.RemoteConfigManager;
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.input_resource.UploadGeofenceEventUseCase;
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventLogger;

import cp.b_2;

/**
 * Builds DisneyClassicRegionStatusManager from eight dependencies. It takes the same set as the
 * Uber factory, except that it has no LastSavedGeofencePrefs.
 */
public final class DisneyClassicRegionStatusManager_Factory implements e_2<DisneyClassicRegionStatusManager> {
  private final j_2<DisneyLocationManager> disneyLocationManagerProvider;

  private final j_2<AvailableRegionsManager> regionsManagerProvider;

  private final j_2<RemoteConfigManager> remoteConfigManagerProvider;

  /**
   * Here b_2 is the cp.b_2 import, which differs from the ac0.b_2 used by the receiver injector.
   */
  private final j_2<b_2> magicAccessAuthProvider;

  private final j_2<UploadGeofenceEventUseCase> uploadGeofenceEventUseCaseProvider;

  private final j_2<DisneyLocationRegionFeatureFlags> disneyLocationFeatureFlagsProvider;

  private final j_2<DisneyLocationEventLogger> disneyLocationEventLoggerProvider;

  private final j_2<UsersEnteredRegionsSavedPrefs> enteredRegionsSavedPrefsProvider;

  private DisneyClassicRegionStatusManager_Factory(
      j_2<DisneyLocationManager> disneyLocationManagerProvider,
      j_2<AvailableRegionsManager> regionsManagerProvider,
      j_2<RemoteConfigManager> remoteConfigManagerProvider, j_2<b_2> magicAccessAuthProvider,
      j_2<UploadGeofenceEventUseCase> uploadGeofenceEventUseCaseProvider,
      j_2<DisneyLocationRegionFeatureFlags> disneyLocationFeatureFlagsProvider,
      j_2<DisneyLocationEventLogger> disneyLocationEventLoggerProvider,
      j_2<UsersEnteredRegionsSavedPrefs> enteredRegionsSavedPrefsProvider) {
    this.disneyLocationManagerProvider = disneyLocationManagerProvider;
    this.regionsManagerProvider = regionsManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.magicAccessAuthProvider = magicAccessAuthProvider;
    this.uploadGeofenceEventUseCaseProvider = uploadGeofenceEventUseCaseProvider;
    this.disneyLocationFeatureFlagsProvider = disneyLocationFeatureFlagsProvider;
    this.disneyLocationEventLoggerProvider = disneyLocationEventLoggerProvider;
    this.enteredRegionsSavedPrefsProvider = enteredRegionsSavedPrefsProvider;
  }

  @Override
  public DisneyClassicRegionStatusManager get() {
    // The eight lookups run in argument order on every request. A dependency that throws stops
    // construction before any manager exists, so no partly built manager is returned.
    return newInstance(disneyLocationManagerProvider.get(), regionsManagerProvider.get(), remoteConfigManagerProvider.get(), magicAccessAuthProvider.get(), uploadGeofenceEventUseCaseProvider.get(), disneyLocationFeatureFlagsProvider.get(), disneyLocationEventLoggerProvider.get(), enteredRegionsSavedPrefsProvider.get());
  }

  public static DisneyClassicRegionStatusManager_Factory create(
      j_2<DisneyLocationManager> disneyLocationManagerProvider,
      j_2<AvailableRegionsManager> regionsManagerProvider,
      j_2<RemoteConfigManager> remoteConfigManagerProvider, j_2<b_2> magicAccessAuthProvider,
      j_2<UploadGeofenceEventUseCase> uploadGeofenceEventUseCaseProvider,
      j_2<DisneyLocationRegionFeatureFlags> disneyLocationFeatureFlagsProvider,
      j_2<DisneyLocationEventLogger> disneyLocationEventLoggerProvider,
      j_2<UsersEnteredRegionsSavedPrefs> enteredRegionsSavedPrefsProvider) {
    return new DisneyClassicRegionStatusManager_Factory(disneyLocationManagerProvider, regionsManagerProvider, remoteConfigManagerProvider, magicAccessAuthProvider, uploadGeofenceEventUseCaseProvider, disneyLocationFeatureFlagsProvider, disneyLocationEventLoggerProvider, enteredRegionsSavedPrefsProvider);
  }

  /**
   * The parameter order must match the DisneyClassicRegionStatusManager constructor. A new
   * dependency needs the same position in the fields, the constructor, create and both calls.
   */
  public static DisneyClassicRegionStatusManager newInstance(
      DisneyLocationManager disneyLocationManager, AvailableRegionsManager regionsManager,
      RemoteConfigManager remoteConfigManager, b_2 magicAccessAuth,
      UploadGeofenceEventUseCase uploadGeofenceEventUseCase,
      DisneyLocationRegionFeatureFlags disneyLocationFeatureFlags,
      DisneyLocationEventLogger disneyLocationEventLogger,
      UsersEnteredRegionsSavedPrefs enteredRegionsSavedPrefs) {
    return new DisneyClassicRegionStatusManager(disneyLocationManager, regionsManager, remoteConfigManager, magicAccessAuth, uploadGeofenceEventUseCase, disneyLocationFeatureFlags, disneyLocationEventLogger, enteredRegionsSavedPrefs);
  }
}
