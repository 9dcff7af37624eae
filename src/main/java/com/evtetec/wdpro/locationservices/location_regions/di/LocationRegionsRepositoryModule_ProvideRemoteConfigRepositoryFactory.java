/*
 * Supplies a RemoteConfigRepository to a Dagger graph by taking five dependencies from their
 * providers and passing them to LocationRegionsRepositoryModule.provideRemoteConfigRepository. The
 * only way to build an instance is create, which stores the module and the providers. get then
 * resolves each provider and delegates to the static provideRemoteConfigRepository, which other
 * code can also call directly with objects it already holds. Nothing is cached, so every get call
 * queries all five providers again and calls the module method again; a null result from the
 * module is rejected with a NullPointerException.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.RemoteConfigRepository;
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.mapper.RemoteConfigDTOMapper;
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.mapper.SourceMapper;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.RemoteConfigDataMapper;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.data_access.RemoteConfigSharedPrefs;
import com.evtetec.wdpro.locationservices.location_regions.services.client.LocationRegionsApiClient;

public final class LocationRegionsRepositoryModule_ProvideRemoteConfigRepositoryFactory implements Factory<RemoteConfigRepository> {
    /**
     * Module instance whose provideRemoteConfigRepository does the actual construction. It is
     * stored as given, so a null module only fails once get runs.
     */
    private final LocationRegionsRepositoryModule module;

    /**
     * Source of the API client. The module receives whatever instance this provider yields on each
     * get, so whether one client is shared is up to this provider.
     */
    private final Provider<com.evtetec.wdpro.locationservices.location_regions.services.client.LocationRegionsApiClient> apiClientProvider;

    private final Provider<com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.mapper.RemoteConfigDTOMapper> remoteConfigDTOMapperProvider;

    private final Provider<com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.data_access.RemoteConfigSharedPrefs> sharedPrefsProvider;

    private final Provider<com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.RemoteConfigDataMapper> mapperProvider;

    private final Provider<com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.mapper.SourceMapper> sourceMapperProvider;

    @Override
    public RemoteConfigRepository get() {
        // Java evaluates arguments left to right, so the providers are resolved in this order: API
        // client, DTO mapper, shared prefs, data mapper, source mapper. If one of them throws, the
        // later ones are never queried and no repository is built.
        return provideRemoteConfigRepository(module, apiClientProvider.get(), remoteConfigDTOMapperProvider.get(), sharedPrefsProvider.get(), mapperProvider.get(), sourceMapperProvider.get());
    }

    /**
     * Private, so create is the single entry point. It only stores references and does no null
     * checks.
     */
    private LocationRegionsRepositoryModule_ProvideRemoteConfigRepositoryFactory(LocationRegionsRepositoryModule module,
            Provider<com.evtetec.wdpro.locationservices.location_regions.services.client.LocationRegionsApiClient> apiClientProvider,
            Provider<com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.mapper.RemoteConfigDTOMapper> remoteConfigDTOMapperProvider,
            Provider<com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.data_access.RemoteConfigSharedPrefs> sharedPrefsProvider,
            Provider<com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.RemoteConfigDataMapper> mapperProvider,
            Provider<com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.mapper.SourceMapper> sourceMapperProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.remoteConfigDTOMapperProvider = remoteConfigDTOMapperProvider;
        this.sharedPrefsProvider = sharedPrefsProvider;
        this.mapperProvider = mapperProvider;
        this.sourceMapperProvider = sourceMapperProvider;
    }

    public static LocationRegionsRepositoryModule_ProvideRemoteConfigRepositoryFactory create(
            LocationRegionsRepositoryModule module,
            Provider<com.evtetec.wdpro.locationservices.location_regions.services.client.LocationRegionsApiClient> apiClientProvider,
            Provider<com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.mapper.RemoteConfigDTOMapper> remoteConfigDTOMapperProvider,
            Provider<com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.data_access.RemoteConfigSharedPrefs> sharedPrefsProvider,
            Provider<com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.RemoteConfigDataMapper> mapperProvider,
            Provider<com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.mapper.SourceMapper> sourceMapperProvider) {
        return new LocationRegionsRepositoryModule_ProvideRemoteConfigRepositoryFactory(module, apiClientProvider, remoteConfigDTOMapperProvider, sharedPrefsProvider, mapperProvider, sourceMapperProvider);
    }

    /**
     * Static path that skips the providers. It passes the five objects straight to the module, and
     * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
     * never receive a null repository.
     */
    public static RemoteConfigRepository provideRemoteConfigRepository(LocationRegionsRepositoryModule instance,
            LocationRegionsApiClient apiClient,
            RemoteConfigDTOMapper remoteConfigDTOMapper,
            RemoteConfigSharedPrefs remoteConfigSharedPrefs,
            RemoteConfigDataMapper mapper,
            SourceMapper sourceMapper) {
        return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigRepository(apiClient, remoteConfigDTOMapper, remoteConfigSharedPrefs, mapper, sourceMapper));
    }
}
