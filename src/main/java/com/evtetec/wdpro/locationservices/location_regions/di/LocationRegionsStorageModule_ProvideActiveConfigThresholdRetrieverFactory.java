/*
 * Supplies an ActiveConfigThresholdManager by resolving a ClientConfigThresholdDTORetriever and a
 * DisneyLocationEventLogger and passing both to
 * LocationRegionsStorageModule.provideActiveConfigThresholdRetriever. The methods are named for a
 * retriever, but the bound and returned type is ActiveConfigThresholdManager. get queries the
 * retriever provider first, then the logger provider, and calls the module on every invocation
 * without caching.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.ActiveConfigThresholdManager;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.retriever.ClientConfigThresholdDTORetriever;
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventLogger;

public final class LocationRegionsStorageModule_ProvideActiveConfigThresholdRetrieverFactory implements Factory<ActiveConfigThresholdManager> {
    private final LocationRegionsStorageModule module;

    /**
     * Resolved before the logger in get, so if this provider throws, the logger provider is never
     * asked.
     */
    private final Provider<com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.retriever.ClientConfigThresholdDTORetriever> clientConfigThresholdDTORetrieverProvider;

    private final Provider<com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventLogger> disneyLocationEventLoggerProvider;

    /**
     * Each call yields whatever the module builds from freshly resolved dependencies. Reuse of a
     * single manager therefore depends on the providers and the module, not on this class.
     */
    @Override
    public ActiveConfigThresholdManager get() {
        return provideActiveConfigThresholdRetriever(module, clientConfigThresholdDTORetrieverProvider.get(), disneyLocationEventLoggerProvider.get());
    }

    /**
     * Private, so instances come only from create; the constructor does no validation.
     */
    private LocationRegionsStorageModule_ProvideActiveConfigThresholdRetrieverFactory(
            LocationRegionsStorageModule module,
            Provider<com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.retriever.ClientConfigThresholdDTORetriever> clientConfigThresholdDTORetrieverProvider,
            Provider<com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventLogger> disneyLocationEventLoggerProvider) {
        this.module = module;
        this.clientConfigThresholdDTORetrieverProvider = clientConfigThresholdDTORetrieverProvider;
        this.disneyLocationEventLoggerProvider = disneyLocationEventLoggerProvider;
    }

    public static LocationRegionsStorageModule_ProvideActiveConfigThresholdRetrieverFactory create(
            LocationRegionsStorageModule module,
            Provider<com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.retriever.ClientConfigThresholdDTORetriever> clientConfigThresholdDTORetrieverProvider,
            Provider<com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventLogger> disneyLocationEventLoggerProvider) {
        return new LocationRegionsStorageModule_ProvideActiveConfigThresholdRetrieverFactory(module, clientConfigThresholdDTORetrieverProvider, disneyLocationEventLoggerProvider);
    }

    /**
     * Lets callers that already hold both objects build the manager directly. The module's result
     * goes through checkNotNullFromProvides, which throws NullPointerException if it is null.
     */
    public static ActiveConfigThresholdManager provideActiveConfigThresholdRetriever(
            LocationRegionsStorageModule instance,
            ClientConfigThresholdDTORetriever clientConfigThresholdDTORetriever,
            DisneyLocationEventLogger disneyLocationEventLogger) {
        return Preconditions.checkNotNullFromProvides(instance.provideActiveConfigThresholdRetriever(clientConfigThresholdDTORetriever, disneyLocationEventLogger));
    }
}
