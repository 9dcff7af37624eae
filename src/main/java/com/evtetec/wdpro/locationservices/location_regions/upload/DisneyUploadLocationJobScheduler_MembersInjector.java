/*
 * Fills the seven injectable fields of an upload job scheduler that is constructed elsewhere,
 * taking each value from a javax.inject Provider. create stores the seven providers in a new
 * injector. injectMembers then calls get() on each provider once, in a fixed order, and passes
 * each result to a static inject method that assigns one field on the instance. The static inject
 * methods also accept a value directly, without going through any provider. Because the fields are
 * assigned from another class in the same package, the scheduler's fields cannot be private.
 */
package com.evtetec.wdpro.locationservices.location_regions.upload;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.evtetec.wdpro.locationservices.location_regions.DisneyLocationRegionFeatureFlags;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.AnonymousConfigurationSavedPrefs;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.GPSPointsCacheManager;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.RemoteConfigManager;
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.input_resource.UploadSingleGuestGPSLocationsUseCase;
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventLogger;

import auth.MagicAccessAuth;

public final class DisneyUploadLocationJobScheduler_MembersInjector implements MembersInjector<DisneyUploadLocationJobScheduler> {
    /**
     * The providers are read only inside injectMembers, so each injection asks them again; whether
     * that returns the same object or a new one depends on how each binding is set up.
     */
    private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

    private final Provider<GPSPointsCacheManager> gpsPointsCacheManagerProvider;

    private final Provider<UploadSingleGuestGPSLocationsUseCase> uploadGPSUseCaseProvider;

    private final Provider<DisneyLocationEventLogger> disneyLocationEventLoggerProvider;

    private final Provider<DisneyLocationRegionFeatureFlags> disneyLocationRegionFeatureFlagsProvider;

    private final Provider<MagicAccessAuth> disneyMagicAccessAuthProvider;

    private final Provider<AnonymousConfigurationSavedPrefs> anonymousConfigurationSavedPrefsProvider;

    /**
     * If a provider's get() throws, the fields assigned before it stay set and the later ones keep
     * their previous values, so the instance can be left partly injected.
     */
    public void injectMembers(DisneyUploadLocationJobScheduler instance) {
        injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
        injectGpsPointsCacheManager(instance, gpsPointsCacheManagerProvider.get());
        injectUploadGPSUseCase(instance, uploadGPSUseCaseProvider.get());
        injectDisneyLocationEventLogger(instance, disneyLocationEventLoggerProvider.get());
        injectDisneyLocationRegionFeatureFlags(instance, disneyLocationRegionFeatureFlagsProvider.get());
        injectDisneyMagicAccessAuth(instance, disneyMagicAccessAuthProvider.get());
        injectAnonymousConfigurationSavedPrefs(instance, anonymousConfigurationSavedPrefsProvider.get());
    }

    /**
     * Private, so instances come only from create; no provider is checked for null here, so a null
     * provider fails only when injectMembers calls get() on it.
     */
    private DisneyUploadLocationJobScheduler_MembersInjector(Provider<RemoteConfigManager> remoteConfigManagerProvider,
            Provider<GPSPointsCacheManager> gpsPointsCacheManagerProvider,
            Provider<UploadSingleGuestGPSLocationsUseCase> uploadGPSUseCaseProvider,
            Provider<DisneyLocationEventLogger> disneyLocationEventLoggerProvider,
            Provider<DisneyLocationRegionFeatureFlags> disneyLocationRegionFeatureFlagsProvider,
            Provider<MagicAccessAuth> disneyMagicAccessAuthProvider,
            Provider<AnonymousConfigurationSavedPrefs> anonymousConfigurationSavedPrefsProvider) {
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.gpsPointsCacheManagerProvider = gpsPointsCacheManagerProvider;
        this.uploadGPSUseCaseProvider = uploadGPSUseCaseProvider;
        this.disneyLocationEventLoggerProvider = disneyLocationEventLoggerProvider;
        this.disneyLocationRegionFeatureFlagsProvider = disneyLocationRegionFeatureFlagsProvider;
        this.disneyMagicAccessAuthProvider = disneyMagicAccessAuthProvider;
        this.anonymousConfigurationSavedPrefsProvider = anonymousConfigurationSavedPrefsProvider;
    }

    /**
     * Takes the providers in the same order that injectMembers reads them and returns the injector
     * behind the Dagger MembersInjector interface.
     */
    public static MembersInjector<DisneyUploadLocationJobScheduler> create(
            Provider<RemoteConfigManager> remoteConfigManagerProvider,
            Provider<GPSPointsCacheManager> gpsPointsCacheManagerProvider,
            Provider<UploadSingleGuestGPSLocationsUseCase> uploadGPSUseCaseProvider,
            Provider<DisneyLocationEventLogger> disneyLocationEventLoggerProvider,
            Provider<DisneyLocationRegionFeatureFlags> disneyLocationRegionFeatureFlagsProvider,
            Provider<MagicAccessAuth> disneyMagicAccessAuthProvider,
            Provider<AnonymousConfigurationSavedPrefs> anonymousConfigurationSavedPrefsProvider) {
        return new DisneyUploadLocationJobScheduler_MembersInjector(remoteConfigManagerProvider,
                gpsPointsCacheManagerProvider, uploadGPSUseCaseProvider, disneyLocationEventLoggerProvider,
                disneyLocationRegionFeatureFlagsProvider, disneyMagicAccessAuthProvider,
                anonymousConfigurationSavedPrefsProvider);
    }

    /**
     * Each static inject method assigns its field with no null check, so passing null overwrites
     * any value the field already holds.
     */
    public static void injectAnonymousConfigurationSavedPrefs(DisneyUploadLocationJobScheduler instance,
            AnonymousConfigurationSavedPrefs anonymousConfigurationSavedPrefs) {
        instance.anonymousConfigurationSavedPrefs = anonymousConfigurationSavedPrefs;
    }

    public static void injectDisneyLocationEventLogger(DisneyUploadLocationJobScheduler instance,
            DisneyLocationEventLogger disneyLocationEventLogger) {
        instance.disneyLocationEventLogger = disneyLocationEventLogger;
    }

    public static void injectDisneyLocationRegionFeatureFlags(DisneyUploadLocationJobScheduler instance,
            DisneyLocationRegionFeatureFlags disneyLocationRegionFeatureFlags) {
        instance.disneyLocationRegionFeatureFlags = disneyLocationRegionFeatureFlags;
    }

    public static void injectDisneyMagicAccessAuth(DisneyUploadLocationJobScheduler instance,
            MagicAccessAuth disneyMagicAccessAuth) {
        instance.disneyMagicAccessAuth = disneyMagicAccessAuth;
    }

    public static void injectGpsPointsCacheManager(DisneyUploadLocationJobScheduler instance,
            GPSPointsCacheManager gpsPointsCacheManager) {
        instance.gpsPointsCacheManager = gpsPointsCacheManager;
    }

    public static void injectRemoteConfigManager(DisneyUploadLocationJobScheduler instance,
            RemoteConfigManager remoteConfigManager) {
        instance.remoteConfigManager = remoteConfigManager;
    }

    /**
     * The last inject method has the same shape, and it lets a caller set the use case on an
     * existing scheduler without building the injector.
     */
    public static void injectUploadGPSUseCase(DisneyUploadLocationJobScheduler instance,
            UploadSingleGuestGPSLocationsUseCase uploadGPSUseCase) {
        instance.uploadGPSUseCase = uploadGPSUseCase;
    }
}
