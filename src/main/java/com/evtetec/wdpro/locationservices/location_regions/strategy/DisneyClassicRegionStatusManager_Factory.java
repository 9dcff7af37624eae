/*
 * Builds the classic region status manager from eight collaborators: the core location manager,
 * the available-regions manager, the remote-config manager, the signed-in guest's auth, the
 * geofence-event upload use case, the region feature flags, the event logger and the saved prefs
 * of regions the user has entered. Every collaborator sits behind a provider and is resolved only
 * inside get. get resolves them in constructor order and then passes them to newInstance, which
 * calls the constructor. The sibling factory in this package takes these same eight in the same
 * order and adds a ninth, the last-saved geofence prefs.
 */
package com.evtetec.wdpro.locationservices.location_regions.strategy;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.wdpro.locationservices.location_core.DisneyLocationManager;
import com.evtetec.wdpro.locationservices.location_regions.DisneyLocationRegionFeatureFlags;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.UsersEnteredRegionsSavedPrefs;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.AvailableRegionsManager;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.RemoteConfigManager;
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.input_resource.UploadGeofenceEventUseCase;
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventLogger;

import auth.MagicAccessAuth;

public final class DisneyClassicRegionStatusManager_Factory implements Factory<DisneyClassicRegionStatusManager> {
  private final Provider<DisneyLocationManager> disneyLocationManagerProvider;

  /**
   * Source of the regions the manager works with, resolved anew on each get like every other
   * provider here.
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
   * Saved record of the regions the user has entered; this is the only prefs store this manager
   * receives.
   */
  private final Provider<UsersEnteredRegionsSavedPrefs> enteredRegionsSavedPrefsProvider;

  /**
   * Private, so instances exist only through create, which forwards its providers in this same
   * order.
   */
  private DisneyClassicRegionStatusManager_Factory(
      Provider<DisneyLocationManager> disneyLocationManagerProvider,
      Provider<AvailableRegionsManager> regionsManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider, Provider<MagicAccessAuth> magicAccessAuthProvider,
      Provider<UploadGeofenceEventUseCase> uploadGeofenceEventUseCaseProvider,
      Provider<DisneyLocationRegionFeatureFlags> disneyLocationFeatureFlagsProvider,
      Provider<DisneyLocationEventLogger> disneyLocationEventLoggerProvider,
      Provider<UsersEnteredRegionsSavedPrefs> enteredRegionsSavedPrefsProvider) {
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
    // Queries all eight providers in declaration order on each call, so every call yields a new
    // manager. Two managers share a collaborator only where its provider returns the same object
    // both times.
    return newInstance(disneyLocationManagerProvider.get(), regionsManagerProvider.get(), remoteConfigManagerProvider.get(), magicAccessAuthProvider.get(), uploadGeofenceEventUseCaseProvider.get(), disneyLocationFeatureFlagsProvider.get(), disneyLocationEventLoggerProvider.get(), enteredRegionsSavedPrefsProvider.get());
  }

  public static DisneyClassicRegionStatusManager_Factory create(
      Provider<DisneyLocationManager> disneyLocationManagerProvider,
      Provider<AvailableRegionsManager> regionsManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider, Provider<MagicAccessAuth> magicAccessAuthProvider,
      Provider<UploadGeofenceEventUseCase> uploadGeofenceEventUseCaseProvider,
      Provider<DisneyLocationRegionFeatureFlags> disneyLocationFeatureFlagsProvider,
      Provider<DisneyLocationEventLogger> disneyLocationEventLoggerProvider,
      Provider<UsersEnteredRegionsSavedPrefs> enteredRegionsSavedPrefsProvider) {
    // create keeps the providers themselves rather than their values, so nothing is resolved until
    // get is called.
    return new DisneyClassicRegionStatusManager_Factory(disneyLocationManagerProvider, regionsManagerProvider, remoteConfigManagerProvider, magicAccessAuthProvider, uploadGeofenceEventUseCaseProvider, disneyLocationFeatureFlagsProvider, disneyLocationEventLoggerProvider, enteredRegionsSavedPrefsProvider);
  }

  /**
   * Builds the manager directly from objects that are already resolved. The argument order here
   * must match the manager's constructor, because get relies on this method rather than calling
   * the constructor itself.
   */
  public static DisneyClassicRegionStatusManager newInstance(
      DisneyLocationManager disneyLocationManager, AvailableRegionsManager regionsManager,
      RemoteConfigManager remoteConfigManager, MagicAccessAuth magicAccessAuth,
      UploadGeofenceEventUseCase uploadGeofenceEventUseCase,
      DisneyLocationRegionFeatureFlags disneyLocationFeatureFlags,
      DisneyLocationEventLogger disneyLocationEventLogger,
      UsersEnteredRegionsSavedPrefs enteredRegionsSavedPrefs) {
    return new DisneyClassicRegionStatusManager(disneyLocationManager, regionsManager, remoteConfigManager, magicAccessAuth, uploadGeofenceEventUseCase, disneyLocationFeatureFlags, disneyLocationEventLogger, enteredRegionsSavedPrefs);
  }
}
